/*
 * Exposes the notification link layout's description, image and title views as typed fields and
 * lets callers inflate that layout straight into this binding type. Both inflate methods end in
 * ViewDataBinding.inflateInternal, with the layout resource fixed here.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyTextView;

public abstract class LayoutNotificationLinkBinding extends ViewDataBinding {
    @NonNull
    public final MyTextView description;

    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final MyTextView title;

    /**
     * The three views arrive in the alphabetical order of the fields, and a subclass must keep
     * that order.
     */
    protected LayoutNotificationLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MyTextView description, SimpleDraweeView image,
            MyTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.image = image;
        this.title = title;
    }

    /**
     * For callers that use no custom binding component.
     */
    @NonNull
    public static LayoutNotificationLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which stays null unless one has been set
        // for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNotificationLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot work as in LayoutInflater.inflate. The cast succeeds only if this
        // layout resource maps to this binding type.
        return (LayoutNotificationLinkBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.layout_notification_link, root, attachToRoot, component);
    }
}
