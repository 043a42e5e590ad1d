/*
 * Static factories that each build a new IconicsDrawable from MyApplication.appContext, a
 * CommunityMaterial or Ionicons glyph and a color resource. Sizes come from a dimension resource,
 * a fixed 14dp, or actionBar(). Every call returns a fresh drawable, so a caller that recolors or
 * resizes one does not affect others. appContext must already be set before any of these methods
 * runs.
 */
package com.jalnorex.karaoke.debug.ui.helper;

import com.jalnorex.karaoke.debug.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.ionicons_typeface_library.Ionicons;

import brameno.library.base.MyApplication;

/**
 * Extends the library IconsHelper, so its static members are also reachable through this class.
 */
public class IconsHelper extends brameno.library.helper.IconsHelper {

    public static IconicsDrawable getAndroidIcon() {
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon.cmd_android).colorRes(R.color.colorNavigationText).sizeRes(R.dimen.icon_player_size);
    }

    public static IconicsDrawable getDeleteIcon() {
        // actionBar() sizes the icon for toolbar use instead of a dimension resource.
        return new IconicsDrawable(MyApplication.appContext, Ionicons.Icon.ion_android_delete).colorRes(R.color.textViewHeaderColor).actionBar();
    }

    public static IconicsDrawable getDownloadIcon() {
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon.cmd_download).colorRes(R.color.colorNavigationText).sizeRes(R.dimen.icon_player_size);
    }

    public static IconicsDrawable getFemaleIcon() {
        // The three gender icons share a fixed 14dp size and the colorItemSongSub color, so they
        // match each other.
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon.cmd_gender_female).colorRes(R.color.colorItemSongSub).sizeDp(14);
    }

    public static IconicsDrawable getMaleIcon() {
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon.cmd_gender_male).colorRes(R.color.colorItemSongSub).sizeDp(14);
    }

    public static IconicsDrawable getMaleFemaleIcon() {
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon.cmd_gender_male_female).colorRes(R.color.colorItemSongSub).sizeDp(14);
    }

    public static IconicsDrawable getHeadsetIcon() {
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon2.cmd_headset).colorRes(R.color.colorNavigationText).sizeRes(R.dimen.icon_player_size);
    }

    public static IconicsDrawable getMoreVerticalIcon() {
        // White action-bar icons are used for the overflow, search, share and settings glyphs.
        return new IconicsDrawable(MyApplication.appContext, Ionicons.Icon.ion_android_more_vertical).colorRes(R.color.white).actionBar();
    }

    public static IconicsDrawable getSaveIcon() {
        // Only the save icon uses icon_player_bigger_size; the other player-style icons use
        // icon_player_size.
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon.cmd_content_save).colorRes(R.color.colorNavigationText).sizeRes(R.dimen.icon_player_bigger_size);
    }

    public static IconicsDrawable getSearchIcon() {
        return new IconicsDrawable(MyApplication.appContext, Ionicons.Icon.ion_ios_search_strong).colorRes(R.color.white).actionBar();
    }

    public static IconicsDrawable getShareIcon() {
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon2.cmd_share_variant).colorRes(R.color.white).actionBar();
    }

    public static IconicsDrawable getVolumeHighIcon() {
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon2.cmd_volume_high).colorRes(R.color.colorNavigationText).sizeRes(R.dimen.icon_player_size);
    }

    public static IconicsDrawable getSettingsIcon() {
        return new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon2.cmd_settings).colorRes(R.color.white).actionBar();
    }
}
