/*
 * Inflates library layouts under a Material Components theme and drives them through the code that
 * reads them. One test stores a target message whose information banner has a title, message and
 * action text, then builds the card that shows it and closes it. The close must both hide the card
 * and clear the stored banner. The other tests build each binding on its inflated root and check
 * that the ids the library's code looks up are there.
 */
package brameno.library.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brameno.library.R;
import brameno.library.dao.TargetMessageDAO;
import brameno.library.network.model.TargetMessage;
import brameno.library.widget.helper.InformationBannerCardViewHelper;

/**
 * Library layouts through the code that uses them (every layout's binding: AllLayoutsBindTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryBindingsTest {

    /**
     * Material Components widgets in the layouts fail to inflate unless the context carries a
     * Material Components theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light_NoActionBar);

    private View inflate(int layoutId) {
        // No parent, so the root takes no layout params from one; the tests only look views up.
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    @Test
    public void informationBannerCardShowsTheStoredBannerAndCloseClearsIt() {
        TargetMessage message = new Gson().fromJson("{\"activated\":true,\"informationBanner\":"
                + "{\"title\":\"New songs\",\"message\":\"Fifty new songs this week\",\"actionText\":\"Open\"}}",
                TargetMessage.class);
        // Stored first, since the card reads the stored message when it is built.
        TargetMessageDAO.saveTargetMessage(context, message);

        InformationBannerCardViewHelper card = new InformationBannerCardViewHelper(context);

        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("New songs", ((TextView) card.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Fifty new songs this week", ((TextView) card.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals("Open", ((TextView) card.findViewById(R.id.btnAction)).getText().toString());
        // The message has no picture, so the picture view is gone.
        assertEquals(View.GONE, card.findViewById(R.id.imgPicture).getVisibility());

        // Close must do two things: hide this card and remove the banner from the stored message.
        card.findViewById(R.id.btnClose).performClick();

        assertEquals(View.GONE, card.getVisibility());
        assertNull(TargetMessageDAO.getTargetMessage(context).getInformationBanner());
        // A new card built after closing finds no banner and hides itself.
        assertEquals(View.GONE, new InformationBannerCardViewHelper(context).getVisibility());
    }

    @Test
    public void dialogToolbarHoldsTheTitleViewsBaseDialogFragmentLooksUp() {
        View root = inflate(R.layout.toolbar_dialog);
        // Building the binding with no component must not fail on this root.
        new ToolbarDialogBindingImpl(null, root);

        assertNotNull(root.findViewById(R.id.toolbar));
        assertNotNull(root.findViewById(R.id.txtTitle));
        assertNotNull(root.findViewById(R.id.txtSubTitle));
    }

    @Test
    public void navigationAdLayoutHoldsBothAdSlots() {
        View root = inflate(R.layout.layout_navigation_ad_2);
        new LayoutNavigationAd2BindingImpl(null, root);

        // MainNavigationView schedules ads only when it finds customLayout.
        assertEquals(R.id.customLayout, root.getId());
        assertNotNull(root.findViewById(R.id.layoutAd_1));
        assertNotNull(root.findViewById(R.id.layoutAd_2));
    }
}
