/*
 * Builds icon drawables from the Google Material and Community Material icon fonts. Each call
 * creates a new drawable with the application context, a colour resource and a size.
 * MyApplication.appContext must already hold a context before any of these are called.
 */
package brameno.library.helper;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import brameno.library.R;
import brameno.library.base.MyApplication;

public class IconsHelper {
    public static IconicsDrawable getEqualizerIcon() {
        // actionBar() sizes the icon for an action bar, as does the error icon; the other four use
        // a fixed 24dp.
        return new IconicsDrawable(MyApplication.appContext, GoogleMaterial.Icon.gmd_equalizer).colorRes(R.color.white).actionBar();
    }

    public static IconicsDrawable getErrorIcon() {
        return new IconicsDrawable(MyApplication.appContext, GoogleMaterial.Icon.gmd_error_outline).colorRes(R.color.yellowLight).actionBar();
    }

    public static IconicsDrawable getFeedbackIcon() {
        return new IconicsDrawable(MyApplication.appContext, GoogleMaterial.Icon.gmd_feedback).colorRes(R.color.colorNavigationText).sizeDp(24);
    }

    public static IconicsDrawable getLinkIcon() {
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon2.cmd_link).colorRes(R.color.yellowLight).sizeDp(24);
    }

    public static IconicsDrawable getBackIcon() {
        return new IconicsDrawable(MyApplication.appContext, GoogleMaterial.Icon.gmd_arrow_back).colorRes(R.color.white).sizeDp(24);
    }

    public static IconicsDrawable getMenuIcon() {
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon2.cmd_menu).colorRes(R.color.white).sizeDp(24);
    }
}
