/*
 * Maps layout resource ids and root-view tags to data-binding classes for 24 layouts. A static
 * SparseIntArray turns each layout resource id into a local code from 1 to 24. The single-view
 * getDataBinder switches on that code and then checks the root view's tag string before building
 * the matching binding, so one resource id with two tagged variants can yield two different
 * classes. getLayoutId goes the other way, from tag string to resource id, through a map in a
 * nested holder class that is built on first use. collectDependencies lists the base adapters
 * mapper as the one other mapper this one declares.
 */
package brameno.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brameno.library.databinding.DialogAdBindingImpl;
import brameno.library.databinding.FragmentDonationsBindingImpl;
import brameno.library.databinding.FragmentEqualizerBindingImpl;
import brameno.library.databinding.FragmentEqualizerBindingLandImpl;
import brameno.library.databinding.FragmentPagerBindingImpl;
import brameno.library.databinding.FragmentWebviewBindingImpl;
import brameno.library.databinding.ItemFakeBindingImpl;
import brameno.library.databinding.ItemFooterEmptyBindingImpl;
import brameno.library.databinding.ItemNewAppBindingImpl;
import brameno.library.databinding.LayoutAd300x250BindingImpl;
import brameno.library.databinding.LayoutExoplayerBindingImpl;
import brameno.library.databinding.LayoutInformationBannerBindingImpl;
import brameno.library.databinding.LayoutNavigationAd1BindingImpl;
import brameno.library.databinding.LayoutNavigationAd2BindingImpl;
import brameno.library.databinding.LayoutNavigationAd3BindingImpl;
import brameno.library.databinding.LayoutNavigationAd4BindingImpl;
import brameno.library.databinding.LayoutNewAppBindingImpl;
import brameno.library.databinding.LayoutPagerNoBannerBindingImpl;
import brameno.library.databinding.LayoutPagerWithBannerBindingImpl;
import brameno.library.databinding.LayoutRecyclerViewBindingImpl;
import brameno.library.databinding.LayoutWebviewBindingImpl;
import brameno.library.databinding.RealmSearchBarBindingImpl;
import brameno.library.databinding.ToolbarBindingImpl;
import brameno.library.databinding.ToolbarDialogBindingImpl;
import brameno.library.databinding.ViewBandBindingImpl;

/**
 * Holds no instance state. Every table is static and filled once when its class loads, so every
 * instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout outside this table. Each code must be unique and must match exactly one
   * switch case below.
   */
  private static final int LAYOUT_DIALOGAD = 1;
  private static final int LAYOUT_FRAGMENTDONATIONS = 2;
  private static final int LAYOUT_FRAGMENTEQUALIZER = 3;
  private static final int LAYOUT_FRAGMENTPAGER = 4;
  private static final int LAYOUT_FRAGMENTWEBVIEW = 5;
  private static final int LAYOUT_ITEMFAKE = 6;
  private static final int LAYOUT_ITEMFOOTEREMPTY = 7;
  private static final int LAYOUT_ITEMNEWAPP = 8;
  private static final int LAYOUT_LAYOUTAD300X250 = 9;
  private static final int LAYOUT_LAYOUTEXOPLAYER = 10;
  private static final int LAYOUT_LAYOUTINFORMATIONBANNER = 11;
  private static final int LAYOUT_LAYOUTNAVIGATIONAD1 = 12;
  private static final int LAYOUT_LAYOUTNAVIGATIONAD2 = 13;
  private static final int LAYOUT_LAYOUTNAVIGATIONAD3 = 14;
  private static final int LAYOUT_LAYOUTNAVIGATIONAD4 = 15;
  private static final int LAYOUT_LAYOUTNEWAPP = 16;
  private static final int LAYOUT_LAYOUTPAGERNOBANNER = 17;
  private static final int LAYOUT_LAYOUTPAGERWITHBANNER = 18;
  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 19;
  private static final int LAYOUT_LAYOUTWEBVIEW = 20;
  private static final int LAYOUT_REALMSEARCHBAR = 21;
  private static final int LAYOUT_TOOLBAR = 22;
  private static final int LAYOUT_TOOLBARDIALOG = 23;
  private static final int LAYOUT_VIEWBAND = 24;

  /**
   * Keyed by R.layout id and valued by the local code above. The capacity of 24 matches the 24
   * puts in the static block.
   */
  private static final SparseIntArray layoutCodesByResId = new SparseIntArray(24);

  static {
    // Adding a layout needs four matching pieces: a constant, a put here, a switch case and a tag
    // entry in LayoutTagLookup. If one is missing, lookups for that layout return 0 or null. A
    // duplicate resource id here would overwrite the earlier code.
    layoutCodesByResId.put(R.layout.dialog_ad, LAYOUT_DIALOGAD);
    layoutCodesByResId.put(R.layout.fragment_donations, LAYOUT_FRAGMENTDONATIONS);
    layoutCodesByResId.put(R.layout.fragment_equalizer, LAYOUT_FRAGMENTEQUALIZER);
    layoutCodesByResId.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
    layoutCodesByResId.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    layoutCodesByResId.put(R.layout.item_fake, LAYOUT_ITEMFAKE);
    layoutCodesByResId.put(R.layout.item_footer_empty, LAYOUT_ITEMFOOTEREMPTY);
    layoutCodesByResId.put(R.layout.item_new_app, LAYOUT_ITEMNEWAPP);
    layoutCodesByResId.put(R.layout.layout_ad_300x250, LAYOUT_LAYOUTAD300X250);
    layoutCodesByResId.put(R.layout.layout_exoplayer, LAYOUT_LAYOUTEXOPLAYER);
    layoutCodesByResId.put(R.layout.layout_information_banner, LAYOUT_LAYOUTINFORMATIONBANNER);
    layoutCodesByResId.put(R.layout.layout_navigation_ad_1, LAYOUT_LAYOUTNAVIGATIONAD1);
    layoutCodesByResId.put(R.layout.layout_navigation_ad_2, LAYOUT_LAYOUTNAVIGATIONAD2);
    layoutCodesByResId.put(R.layout.layout_navigation_ad_3, LAYOUT_LAYOUTNAVIGATIONAD3);
    layoutCodesByResId.put(R.layout.layout_navigation_ad_4, LAYOUT_LAYOUTNAVIGATIONAD4);
    layoutCodesByResId.put(R.layout.layout_new_app, LAYOUT_LAYOUTNEWAPP);
    layoutCodesByResId.put(R.layout.layout_pager_no_banner, LAYOUT_LAYOUTPAGERNOBANNER);
    layoutCodesByResId.put(R.layout.layout_pager_with_banner, LAYOUT_LAYOUTPAGERWITHBANNER);
    layoutCodesByResId.put(R.layout.layout_recycler_view, LAYOUT_LAYOUTRECYCLERVIEW);
    layoutCodesByResId.put(R.layout.layout_webview, LAYOUT_LAYOUTWEBVIEW);
    layoutCodesByResId.put(R.layout.realm_search_bar, LAYOUT_REALMSEARCHBAR);
    layoutCodesByResId.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    layoutCodesByResId.put(R.layout.toolbar_dialog, LAYOUT_TOOLBARDIALOG);
    layoutCodesByResId.put(R.layout.view_band, LAYOUT_VIEWBAND);
  }

  /**
   * Builds the binding for one root view inflated from layoutId. Example: R.layout.toolbar gives
   * code 22; the tag must then equal "layout/toolbar_0", and a ToolbarBindingImpl wrapping the
   * view is returned. An id outside the table gives code 0, and the method returns null without
   * reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 rather than an exception, which is why the next line tests for a
    // positive code.
    int localizedLayoutId = layoutCodesByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. Its folder prefix and file name decide which
      // binding class fits the inflated view.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case puts the string literal on the left of equals. A tag that is not a matching
      // String therefore fails every comparison and reaches that case's IllegalArgumentException
      // rather than a NullPointerException.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAD: {
          if ("layout/dialog_ad_0".equals(tag)) {
            return new DialogAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDONATIONS: {
          if ("layout/fragment_donations_0".equals(tag)) {
            return new FragmentDonationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_donations is invalid. Received: " + tag);
        }
        // fragment_equalizer has a portrait variant and a landscape variant that share one
        // resource id, and the tag prefix picks the class. "layout/fragment_equalizer_0" gives
        // FragmentEqualizerBindingImpl, while "layout-land/fragment_equalizer_0" gives
        // FragmentEqualizerBindingLandImpl. Any other tag throws.
        case  LAYOUT_FRAGMENTEQUALIZER: {
          if ("layout/fragment_equalizer_0".equals(tag)) {
            return new FragmentEqualizerBindingImpl(component, view);
          }
          // Checked after the portrait tag. The two strings differ only in their prefix, so their
          // order does not change the result.
          if ("layout-land/fragment_equalizer_0".equals(tag)) {
            return new FragmentEqualizerBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGER: {
          if ("layout/fragment_pager_0".equals(tag)) {
            return new FragmentPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAKE: {
          if ("layout/item_fake_0".equals(tag)) {
            return new ItemFakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fake is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTEREMPTY: {
          if ("layout/item_footer_empty_0".equals(tag)) {
            return new ItemFooterEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWAPP: {
          if ("layout/item_new_app_0".equals(tag)) {
            return new ItemNewAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAD300X250: {
          if ("layout/layout_ad_300x250_0".equals(tag)) {
            return new LayoutAd300x250BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ad_300x250 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXOPLAYER: {
          if ("layout/layout_exoplayer_0".equals(tag)) {
            return new LayoutExoplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exoplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORMATIONBANNER: {
          if ("layout/layout_information_banner_0".equals(tag)) {
            return new LayoutInformationBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_information_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATIONAD1: {
          if ("layout/layout_navigation_ad_1_0".equals(tag)) {
            return new LayoutNavigationAd1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_ad_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATIONAD2: {
          if ("layout/layout_navigation_ad_2_0".equals(tag)) {
            return new LayoutNavigationAd2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_ad_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATIONAD3: {
          if ("layout/layout_navigation_ad_3_0".equals(tag)) {
            return new LayoutNavigationAd3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_ad_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATIONAD4: {
          if ("layout/layout_navigation_ad_4_0".equals(tag)) {
            return new LayoutNavigationAd4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_ad_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWAPP: {
          if ("layout/layout_new_app_0".equals(tag)) {
            return new LayoutNewAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGERNOBANNER: {
          if ("layout/layout_pager_no_banner_0".equals(tag)) {
            return new LayoutPagerNoBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pager_no_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGERWITHBANNER: {
          if ("layout/layout_pager_with_banner_0".equals(tag)) {
            return new LayoutPagerWithBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pager_with_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEW: {
          if ("layout/layout_recycler_view_0".equals(tag)) {
            return new LayoutRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBVIEW: {
          if ("layout/layout_webview_0".equals(tag)) {
            return new LayoutWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_REALMSEARCHBAR: {
          if ("layout/realm_search_bar_0".equals(tag)) {
            return new RealmSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for realm_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARDIALOG: {
          if ("layout/toolbar_dialog_0".equals(tag)) {
            return new ToolbarDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBAND: {
          if ("layout/view_band_0".equals(tag)) {
            return new ViewBandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_band is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from the table, because every code 1 to 24 has a
    // case that either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. A null or empty array returns null at
   * once. For a known layout the first view must carry a tag or a RuntimeException is thrown; no
   * branch here constructs a binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before the indexing on views[0] below, so that access cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-code table as the single-view overload, with 0 again meaning
    // the layout is not in the table.
    int localizedLayoutId = layoutCodesByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, returning 0 for a null or
   * unknown tag. Both equalizer tags give the same id, so this result cannot tell the variants
   * apart; getDataBinder makes that choice from the tag itself.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 early keeps a null key away from the map, giving null the same answer as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagLookup runs its static initializer, so the tag map is built
    // only when a non-null tag is first looked up.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Creates a new one-element list on every call, holding a fresh instance of the base adapters
   * mapper. Callers get their own list, not shared state.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This module declares no BR ids, so no id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holder class whose map is filled by its static initializer the first time the class is used.
   * Until getLayoutId needs them, the tag strings are never put into a map.
   */
  private static class LayoutTagLookup {
    /**
     * Holds 25 entries for 24 layouts because fragment_equalizer contributes both a portrait tag
     * and a landscape tag. Every key must stay identical to the literal compared in getDataBinder,
     * or the two lookups disagree.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(25);

    static {
      tagToLayoutId.put("layout/dialog_ad_0", R.layout.dialog_ad);
      tagToLayoutId.put("layout/fragment_donations_0", R.layout.fragment_donations);
      tagToLayoutId.put("layout/fragment_equalizer_0", R.layout.fragment_equalizer);
      // Uses the same resource id as the line above, so both equalizer tags resolve to one layout.
      tagToLayoutId.put("layout-land/fragment_equalizer_0", R.layout.fragment_equalizer);
      tagToLayoutId.put("layout/fragment_pager_0", R.layout.fragment_pager);
      tagToLayoutId.put("layout/fragment_webview_0", R.layout.fragment_webview);
      tagToLayoutId.put("layout/item_fake_0", R.layout.item_fake);
      tagToLayoutId.put("layout/item_footer_empty_0", R.layout.item_footer_empty);
      tagToLayoutId.put("layout/item_new_app_0", R.layout.item_new_app);
      tagToLayoutId.put("layout/layout_ad_300x250_0", R.layout.layout_ad_300x250);
      tagToLayoutId.put("layout/layout_exoplayer_0", R.layout.layout_exoplayer);
      tagToLayoutId.put("layout/layout_information_banner_0", R.layout.layout_information_banner);
      tagToLayoutId.put("layout/layout_navigation_ad_1_0", R.layout.layout_navigation_ad_1);
      tagToLayoutId.put("layout/layout_navigation_ad_2_0", R.layout.layout_navigation_ad_2);
      tagToLayoutId.put("layout/layout_navigation_ad_3_0", R.layout.layout_navigation_ad_3);
      tagToLayoutId.put("layout/layout_navigation_ad_4_0", R.layout.layout_navigation_ad_4);
      tagToLayoutId.put("layout/layout_new_app_0", R.layout.layout_new_app);
      tagToLayoutId.put("layout/layout_pager_no_banner_0", R.layout.layout_pager_no_banner);
      tagToLayoutId.put("layout/layout_pager_with_banner_0", R.layout.layout_pager_with_banner);
      tagToLayoutId.put("layout/layout_recycler_view_0", R.layout.layout_recycler_view);
      tagToLayoutId.put("layout/layout_webview_0", R.layout.layout_webview);
      tagToLayoutId.put("layout/realm_search_bar_0", R.layout.realm_search_bar);
      tagToLayoutId.put("layout/toolbar_0", R.layout.toolbar);
      tagToLayoutId.put("layout/toolbar_dialog_0", R.layout.toolbar_dialog);
      tagToLayoutId.put("layout/view_band_0", R.layout.view_band);
    }
  }
}
