package brameno.library.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import brameno.library.R;

/**
 * Library layouts inflated and bound by their binding classes, as DataBindingUtil does through the
 * mapper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryBindingsTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light_NoActionBar);

    private View inflate(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    @Test
    public void exoplayerLayoutBindsTheViewsExoPlayerViewReads() {
        View root = inflate(R.layout.layout_exoplayer);
        assertEquals("layout/layout_exoplayer_0", root.getTag());

        LayoutExoplayerBinding binding = new LayoutExoplayerBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertEquals(R.id.controlsLayout, binding.controlsLayout.getId());
        assertEquals(R.id.volumeLayout, binding.volumeLayout.getId());
        assertEquals(R.id.volumeImageView, binding.volumeImageView.getId());
        assertEquals(R.id.volumeProgressBar, binding.volumeProgressBar.getId());
        assertEquals(R.id.brightnessLayout, binding.brightnessLayout.getId());
        assertEquals(R.id.brightnessImageView, binding.brightnessImageView.getId());
        assertEquals(R.id.brightnessProgressBar, binding.brightnessProgressBar.getId());
        // The layout tag is replaced by the binding, so the view cannot be bound twice from it.
        assertNull(root.getTag());
        assertSame(binding, root.getTag(R.id.dataBinding));
    }

    @Test
    public void informationBannerBindsPictureTextsAndButtons() {
        // Fresco's image pipeline cannot start here; the picture view only needs a controller
        // builder supplier to be inflated.
        SimpleDraweeView.initialize(() -> null);
        View root = inflate(R.layout.layout_information_banner);

        LayoutInformationBannerBinding binding = new LayoutInformationBannerBindingImpl(null, root);

        assertEquals(R.id.imgPicture, binding.imgPicture.getId());
        assertEquals(R.id.txtTitle, binding.txtTitle.getId());
        assertEquals(R.id.txtMessage, binding.txtMessage.getId());
        assertEquals(R.id.btnAction, binding.btnAction.getId());
        assertEquals(R.id.btnClose, binding.btnClose.getId());
    }

    @Test
    public void dialogToolbarHoldsTheTitleViewsBaseDialogFragmentLooksUp() {
        View root = inflate(R.layout.toolbar_dialog);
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
