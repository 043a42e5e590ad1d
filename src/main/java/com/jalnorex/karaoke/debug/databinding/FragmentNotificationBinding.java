/*
 * Base binding for a layout that holds two text labels, a notification link view and an included
 * recycler-view layout. Each is a public final field set once by the subclass constructor.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.ui.views.NotificationLinkView;

import brameno.library.databinding.LayoutRecyclerViewBinding;
import brameno.library.widget.MyTextView;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView labelKaraoke;

  @NonNull
  public final MyTextView labelLink;

  @NonNull
  public final LayoutRecyclerViewBinding recyclerViewBinding;

  @NonNull
  public final NotificationLinkView notificationLinkView;

  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView labelKaraoke, MyTextView labelLink, LayoutRecyclerViewBinding recyclerViewBinding,
      NotificationLinkView notificationLinkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelKaraoke = labelKaraoke;
    this.labelLink = labelLink;
    this.recyclerViewBinding = recyclerViewBinding;
    // Only the included recycler-view binding is registered as contained. The labels and the link
    // view are plain views.
    setContainedBinding(this.recyclerViewBinding);
    this.notificationLinkView = notificationLinkView;
  }
}
