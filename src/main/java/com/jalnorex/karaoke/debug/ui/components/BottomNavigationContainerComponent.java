/*
 * Drives the home screen's bottom navigation bar. The constructor takes the bottom-bar binding out
 * of the main activity binding and registers this object as the click listener on five buttons.
 * onClick maps each button to a position from 0 to 4 and logs an analytics event. selectTab first
 * resets every icon and label to gray, then highlights the chosen item in yellow, except position
 * 2, and for positions 1 to 4 swaps the activity's fragment through replaceFragment. Position 0
 * instead scrolls to the top when asked and may switch a tab inside a MusicFragment; any other
 * position, such as -1, only resets the colors.
 */
package com.jalnorex.karaoke.debug.ui.components;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.databinding.ActivityMainBinding;
import com.jalnorex.karaoke.debug.databinding.LayoutBottomNavigationBinding;
import com.jalnorex.karaoke.debug.ui.fragments.ListSongFragment;
import com.jalnorex.karaoke.debug.ui.fragments.MenuFragment;
import com.jalnorex.karaoke.debug.ui.fragments.MenuFragmentBuilder;
import com.jalnorex.karaoke.debug.ui.fragments.MusicFragment;
import com.jalnorex.karaoke.debug.ui.fragments.SingerFragment;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import brameno.library.base.BaseFragmentActivity;
import brameno.library.base.MyApplication;
import brameno.library.firebase.FirebaseAnalyticsUtil;

/**
 * The gray and the selected drawables are built once per instance when the fields are initialized,
 * so MyApplication.appContext must already be set before this class is constructed. Changing an
 * icon later is only a setIcon call with one of these prebuilt drawables.
 */
public class BottomNavigationContainerComponent
        implements View.OnClickListener {
    private BaseFragmentActivity activity;
    private LayoutBottomNavigationBinding binding;
    /**
     * These are resource ids, not resolved colors: they go to colorRes, and ContextCompat.getColor
     * resolves them against the activity each time a label is recolored.
     */
    private int grayColor = R.color.gray;
    private int yellowColor = R.color.yellowLight;
    private int iconSize = R.dimen.bottom_navigation_icon_height;
    private IconicsDrawable musicIcon =
            new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon2.cmd_music)
                    .colorRes(grayColor)
                    .sizeRes(iconSize);
    private IconicsDrawable albumIcon =
            new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon.cmd_album)
                    .colorRes(grayColor)
                    .sizeRes(iconSize);
    private IconicsDrawable microphoneIcon =
            new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon2.cmd_microphone_variant)
                    .colorRes(grayColor)
                    .sizeRes(iconSize);
    private IconicsDrawable downloadIcon =
            new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon.cmd_download)
                    .colorRes(grayColor)
                    .sizeRes(iconSize);


    /**
     * Same glyphs and size as the four gray icons above, colored yellow for the highlighted item.
     */
    private IconicsDrawable selectedMusicIcon =
            new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon2.cmd_music)
                    .colorRes(yellowColor)
                    .sizeRes(iconSize);
    private IconicsDrawable selectedAlbumIcon =
            new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon.cmd_album)
                    .colorRes(yellowColor)
                    .sizeRes(iconSize);
    private IconicsDrawable selectedMicrophoneIcon =
            new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon2.cmd_microphone_variant)
                    .colorRes(yellowColor)
                    .sizeRes(iconSize);
    private IconicsDrawable selectedDownloadIcon =
            new IconicsDrawable(MyApplication.appContext, CommunityMaterial.Icon.cmd_download)
                    .colorRes(yellowColor)
                    .sizeRes(iconSize);

    public BottomNavigationContainerComponent(BaseFragmentActivity activity, ActivityMainBinding binding) {
        this.activity = activity;
        this.binding = binding.layoutMain.layoutBottomNavigation;
        bindClickListeners();
    }

    /**
     * Puts every item back to its unselected look, and each selectTab branch calls it first so
     * that only one item stays highlighted. imageDownload gets the microphone glyph and
     * imagePlaylist the download glyph, which matches the recorded (3) and downloaded (4)
     * positions in selectTab.
     */
    private void resetNavigationColors() {
        binding.imageMusic.setIcon(musicIcon);
        binding.imageAlbum.setIcon(albumIcon);
        binding.imageDownload.setIcon(microphoneIcon);
        binding.imagePlaylist.setIcon(downloadIcon);

        binding.txtNavTitleMusic.setTextColor(ContextCompat.getColor(activity, grayColor));
        binding.txtNavTitleAlbum.setTextColor(ContextCompat.getColor(activity, grayColor));
        binding.txtNavTitleDownload.setTextColor(ContextCompat.getColor(activity, grayColor));
        binding.txtNavTitlePlaylist.setTextColor(ContextCompat.getColor(activity, grayColor));
    }

    /**
     * Only the five nav buttons get listeners; the images and labels inside them are changed from
     * selectTab.
     */
    private void bindClickListeners() {
        binding.btnNavMusic.setOnClickListener(this);
        binding.btnNavAlbum.setOnClickListener(this);
        binding.btnNavMenu.setOnClickListener(this);
        binding.btnNavDownloaded.setOnClickListener(this);
        binding.btnNavRecorded.setOnClickListener(this);

        binding.imageMenu.setImageURI("");
    }

    public LayoutBottomNavigationBinding getBinding() {
        return binding;
    }

    @Override
    public void onClick(View view) {
        // Ids map to positions as Music 0, Album 1, Menu 2, Recorded 3 and Downloaded 4. Each
        // click asks to scroll to top and passes no page tag. Album is logged as 'Singer' because
        // position 1 opens SingerFragment.
        switch (view.getId()) {
            case R.id.btnNavAlbum:
                selectTab(1, true);
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on navigation 'Singer'");
                break;
            case R.id.btnNavDownloaded:
                selectTab(4, true);
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on navigation 'Downloaded'");
                break;
            case R.id.btnNavMenu:
                selectTab(2, true);
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on navigation 'Menu'");
                break;
            case R.id.btnNavMusic:
                selectTab(0, true);
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on navigation 'Music'");
                break;
            case R.id.btnNavRecorded:
                selectTab(3, true);
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on navigation 'Recorded'");
                break;
        }
    }

    /**
     * Passes a null page tag, so neither the inner-tab routing nor the menu-page routing runs.
     */
    public void selectTab(int position, boolean isScrollToTop) {
        selectTab(position, isScrollToTop, null);
    }

    /**
     * Does not check whether the position changed: selecting the active item again still resets
     * the colors and, for positions 1 to 4, builds and installs a fresh fragment.
     */
    public void selectTab(int position, boolean isScrollToTop, @Nullable String pageTag) {
        switch (position) {
            case 0:
                resetNavigationColors();
                binding.imageMusic.setIcon(selectedMusicIcon);
                binding.txtNavTitleMusic.setTextColor(ContextCompat.getColor(activity, yellowColor));
                // Position 0 never replaces the fragment; it only scrolls whatever is currently
                // shown.
                if (isScrollToTop) {
                    activity.scrollToTop();
                }
                // A tag is used only when the current fragment is a MusicFragment:
                // "PAGE_MIX_KARAOKE" selects its inner tab 1, and any other tag or fragment type
                // is ignored.
                if (!TextUtils.isEmpty(pageTag)) {
                    Fragment fragment = activity.currentFragment;
                    if (fragment != null && fragment instanceof MusicFragment) {
                        switch (pageTag) {
                            case "PAGE_MIX_KARAOKE":
                                ((MusicFragment) activity.currentFragment).selectTab(1);
                                break;
                        }
                    }
                }
                break;
            case 1:
                resetNavigationColors();
                binding.imageAlbum.setIcon(selectedAlbumIcon);
                binding.txtNavTitleAlbum.setTextColor(ContextCompat.getColor(activity, yellowColor));
                SingerFragment singerFragment = SingerFragment.newInstance();
                activity.replaceFragment(singerFragment, "PAGE_SINGER", true);
                break;
            // This branch sets no icon or label color after the reset, so every nav item stays
            // gray while the menu is open.
            case 2:
                resetNavigationColors();
                // notification pages open the menu on its second page; a notification link also opens the link
                int menuPage = 0;
                boolean openLink = false;
                if (!TextUtils.isEmpty(pageTag)) {
                    switch (pageTag) {
                        case "PAGE_NOTIFICATION_LINK":
                            openLink = true;
                            menuPage = 1;
                            break;
                        case "PAGE_MENU_NOTIFICATION":
                        case "PAGE_NOTIFICATION_SONG":
                            menuPage = 1;
                            break;
                    }
                }
                // A null or unlisted tag keeps menuPage 0 and openLink false.
                MenuFragment menuFragment = MenuFragmentBuilder.newInstance(menuPage, openLink);
                activity.replaceFragment(menuFragment, "PAGE_MENU", true);
                break;
            case 3:
                resetNavigationColors();
                binding.imageDownload.setIcon(selectedMicrophoneIcon);
                binding.txtNavTitleDownload.setTextColor(ContextCompat.getColor(activity, yellowColor));
                // Positions 3 and 4 use the same ListSongFragment class; the string passed to
                // newInstance is also the tag given to replaceFragment.
                ListSongFragment recordedSongFragment = ListSongFragment.newInstance("PAGE_RECORDED");
                activity.replaceFragment(recordedSongFragment, "PAGE_RECORDED", true);
                break;
            case 4:
                resetNavigationColors();
                binding.imagePlaylist.setIcon(selectedDownloadIcon);
                binding.txtNavTitlePlaylist.setTextColor(ContextCompat.getColor(activity, yellowColor));
                ListSongFragment downloadedSongFragment = ListSongFragment.newInstance("PAGE_DOWNLOADED_SONG");
                activity.replaceFragment(downloadedSongFragment, "PAGE_DOWNLOADED_SONG", true);
                break;
            // MenuContainerComponent reaches this with -1, which clears the highlight and leaves
            // the fragment unchanged.
            default:
                resetNavigationColors();
                break;

        }
    }
}
