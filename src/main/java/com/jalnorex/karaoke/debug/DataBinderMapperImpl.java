/*
 * Picks and builds the view-binding class for an inflated layout, covering 27 layouts of the app.
 * A layout resource id is first turned into a dense index from 1 to 27 through a static table.
 * That index picks a switch branch, which checks the root view's tag string before constructing
 * the matching binding from the given component and view. getLayoutId works the other way, from a
 * tag string back to the resource id, using a separate map held in a nested class.
 * collectDependencies gives the data binding library two further mappers to consult.
 */
package com.jalnorex.karaoke.debug;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.databinding.ActivityMainBindingImpl;
import com.jalnorex.karaoke.debug.databinding.ActivitySingleFragmentBindingImpl;
import com.jalnorex.karaoke.debug.databinding.ActivitySplashscreenBindingImpl;
import com.jalnorex.karaoke.debug.databinding.DialogPrepareKaraokeBindingImpl;
import com.jalnorex.karaoke.debug.databinding.DialogRatingBindingImpl;
import com.jalnorex.karaoke.debug.databinding.FragmentListSongBindingImpl;
import com.jalnorex.karaoke.debug.databinding.FragmentMusicBindingImpl;
import com.jalnorex.karaoke.debug.databinding.FragmentNewAppBindingImpl;
import com.jalnorex.karaoke.debug.databinding.FragmentNotificationBindingImpl;
import com.jalnorex.karaoke.debug.databinding.FragmentPreviewBindingImpl;
import com.jalnorex.karaoke.debug.databinding.FragmentRecordingBindingImpl;
import com.jalnorex.karaoke.debug.databinding.FragmentRequestSongBindingImpl;
import com.jalnorex.karaoke.debug.databinding.FragmentSearchBindingImpl;
import com.jalnorex.karaoke.debug.databinding.FragmentSettingBindingImpl;
import com.jalnorex.karaoke.debug.databinding.ItemRecordedBindingImpl;
import com.jalnorex.karaoke.debug.databinding.ItemSingerBindingImpl;
import com.jalnorex.karaoke.debug.databinding.ItemSongBindingImpl;
import com.jalnorex.karaoke.debug.databinding.LayoutBottomNavigationBindingImpl;
import com.jalnorex.karaoke.debug.databinding.LayoutMainBindingImpl;
import com.jalnorex.karaoke.debug.databinding.LayoutMenuBindingImpl;
import com.jalnorex.karaoke.debug.databinding.LayoutNotificationLinkBindingImpl;
import com.jalnorex.karaoke.debug.databinding.LayoutPlayerTimerBindingImpl;
import com.jalnorex.karaoke.debug.databinding.LayoutPlayerVolumeBindingImpl;
import com.jalnorex.karaoke.debug.databinding.LayoutRecorderBindingImpl;
import com.jalnorex.karaoke.debug.databinding.LayoutSupportBindingImpl;
import com.jalnorex.karaoke.debug.databinding.LayoutWaterMarkBindingImpl;
import com.jalnorex.karaoke.debug.databinding.NotificationVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinding Class
 * Used in DataBinding
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a switch index in getDataBinder. The indexes run from 1 to 27 and
   * none is 0, because SparseIntArray.get returns 0 for a key it lacks and getDataBinder reads 0
   * as "not one of these layouts". The capacity of 27 matches the number of puts below, so the
   * array does not need to grow.
   */
  private static final SparseIntArray layoutIdIndex = new SparseIntArray(27);
  static {
    // The index given here must equal the case number that builds this layout's binding; changing
    // one without the other makes getDataBinder compare against the wrong tag and throw.
    layoutIdIndex.put(R.layout.activity_main, 1);
    layoutIdIndex.put(R.layout.activity_single_fragment, 2);
    layoutIdIndex.put(R.layout.activity_splashscreen, 3);
    layoutIdIndex.put(R.layout.dialog_prepare_karaoke, 4);
    layoutIdIndex.put(R.layout.dialog_rating, 5);
    layoutIdIndex.put(R.layout.fragment_list_song, 6);
    layoutIdIndex.put(R.layout.fragment_music, 7);
    layoutIdIndex.put(R.layout.fragment_new_app, 8);
    layoutIdIndex.put(R.layout.fragment_notification, 9);
    layoutIdIndex.put(R.layout.fragment_preview, 10);
    layoutIdIndex.put(R.layout.fragment_recording, 11);
    layoutIdIndex.put(R.layout.fragment_request_song, 12);
    layoutIdIndex.put(R.layout.fragment_search, 13);
    layoutIdIndex.put(R.layout.fragment_setting, 14);
    layoutIdIndex.put(R.layout.item_recorded, 15);
    layoutIdIndex.put(R.layout.item_singer, 16);
    layoutIdIndex.put(R.layout.item_song, 17);
    layoutIdIndex.put(R.layout.layout_bottom_navigation, 18);
    layoutIdIndex.put(R.layout.layout_main, 19);
    layoutIdIndex.put(R.layout.layout_menu, 20);
    layoutIdIndex.put(R.layout.layout_notification_link, 21);
    layoutIdIndex.put(R.layout.layout_player_timer, 22);
    layoutIdIndex.put(R.layout.layout_player_volume, 23);
    layoutIdIndex.put(R.layout.layout_recorder, 24);
    layoutIdIndex.put(R.layout.layout_support, 25);
    layoutIdIndex.put(R.layout.layout_water_mark, 26);
    layoutIdIndex.put(R.layout.notification_video, 27);
  }

  /**
   * Builds the binding for a single root view. The layout id picks the branch, and the view's tag
   * must equal the expected string exactly under String.equals, so a tag of another type or for
   * another layout fails. For example, R.layout.dialog_rating gives index 5, and a view tagged
   * "layout/dialog_rating_0" yields a DialogRatingBindingImpl, while any other non-null tag throws
   * IllegalArgumentException naming the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0 here.
    int localizedLayoutId = layoutIdIndex.get(layoutId);
    // An unknown layout id skips every check, even the null-tag check, and goes straight to the
    // final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view without a tag is an error only when its
      // layout id is in the table.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is thrown before the switch, so a null tag raises RuntimeException rather than the
        // IllegalArgumentException the cases use for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through to the next, and the cases
      // cover every index the table can produce, 1 to 27.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message joins the received tag by string concatenation, so a tag that is not a
          // String appears through its toString.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_single_fragment_0".equals(tag)) {
            return new ActivitySingleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_splashscreen_0".equals(tag)) {
            return new ActivitySplashscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/dialog_prepare_karaoke_0".equals(tag)) {
            return new DialogPrepareKaraokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prepare_karaoke is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_list_song_0".equals(tag)) {
            return new FragmentListSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_song is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_new_app_0".equals(tag)) {
            return new FragmentNewAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_app is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_preview_0".equals(tag)) {
            return new FragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_recording_0".equals(tag)) {
            return new FragmentRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recording is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_request_song_0".equals(tag)) {
            return new FragmentRequestSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_song is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_recorded_0".equals(tag)) {
            return new ItemRecordedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recorded is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_singer_0".equals(tag)) {
            return new ItemSingerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singer is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_song_0".equals(tag)) {
            return new ItemSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/layout_bottom_navigation_0".equals(tag)) {
            return new LayoutBottomNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_navigation is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/layout_main_0".equals(tag)) {
            return new LayoutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/layout_menu_0".equals(tag)) {
            return new LayoutMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/layout_notification_link_0".equals(tag)) {
            return new LayoutNotificationLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_link is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/layout_player_timer_0".equals(tag)) {
            return new LayoutPlayerTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_timer is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/layout_player_volume_0".equals(tag)) {
            return new LayoutPlayerVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_volume is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/layout_recorder_0".equals(tag)) {
            return new LayoutRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recorder is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/layout_support_0".equals(tag)) {
            return new LayoutSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_support is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/layout_water_mark_0".equals(tag)) {
            return new LayoutWaterMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_water_mark is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/notification_video_0".equals(tag)) {
            return new NotificationVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every known index returns a
    // binding or throws above.
    return null;
  }

  /**
   * Handles a layout whose root is passed as an array of views; only the first view's tag is
   * inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Same rule as the single-view path: for a known layout the first view must carry a tag, or
      // a RuntimeException is thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // When a tag is present, or the layout is unknown, this method returns null; none of the 27
    // layouts is built from a view array here.
    return null;
  }

  /**
   * Looks up the R.layout id for a root-view tag, using 0 for "no layout": a null tag and a tag
   * not in sKeys both give 0. For example, "layout/item_song_0" returns R.layout.item_song, while
   * "layout/item_song_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here runs its static block, so the 27-entry map is
    // built on the first tag lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list on each call, holding two other mappers: the library's base-adapters mapper
   * and the mapper of another library package, each created anew every time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new brameno.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR declares no ids, so no id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Keeps the tag-to-layout map in its own class, so the map is filled only when getLayoutId first
   * reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings getDataBinder compares against, and the values are the
     * R.layout ids that layoutIdIndex maps to switch indexes. The initial capacity of 27 matches
     * the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_single_fragment_0", R.layout.activity_single_fragment);
      sKeys.put("layout/activity_splashscreen_0", R.layout.activity_splashscreen);
      sKeys.put("layout/dialog_prepare_karaoke_0", R.layout.dialog_prepare_karaoke);
      sKeys.put("layout/dialog_rating_0", R.layout.dialog_rating);
      sKeys.put("layout/fragment_list_song_0", R.layout.fragment_list_song);
      sKeys.put("layout/fragment_music_0", R.layout.fragment_music);
      sKeys.put("layout/fragment_new_app_0", R.layout.fragment_new_app);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_preview_0", R.layout.fragment_preview);
      sKeys.put("layout/fragment_recording_0", R.layout.fragment_recording);
      sKeys.put("layout/fragment_request_song_0", R.layout.fragment_request_song);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/item_recorded_0", R.layout.item_recorded);
      sKeys.put("layout/item_singer_0", R.layout.item_singer);
      sKeys.put("layout/item_song_0", R.layout.item_song);
      sKeys.put("layout/layout_bottom_navigation_0", R.layout.layout_bottom_navigation);
      sKeys.put("layout/layout_main_0", R.layout.layout_main);
      sKeys.put("layout/layout_menu_0", R.layout.layout_menu);
      sKeys.put("layout/layout_notification_link_0", R.layout.layout_notification_link);
      sKeys.put("layout/layout_player_timer_0", R.layout.layout_player_timer);
      sKeys.put("layout/layout_player_volume_0", R.layout.layout_player_volume);
      sKeys.put("layout/layout_recorder_0", R.layout.layout_recorder);
      sKeys.put("layout/layout_support_0", R.layout.layout_support);
      sKeys.put("layout/layout_water_mark_0", R.layout.layout_water_mark);
      // Each tag here must match the string in the switch case for the same layout. A layout added
      // to this map also needs an entry in layoutIdIndex and a matching case in getDataBinder, or
      // one direction resolves a layout that the other rejects.
      sKeys.put("layout/notification_video_0", R.layout.notification_video);
    }
  }
}
