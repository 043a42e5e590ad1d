/*
 * Exposes the player timer layout's seek bar and its start and end time labels as typed fields. It
 * also inflates that layout into this binding type through ViewDataBinding.inflateInternal.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyTextView;

public abstract class LayoutPlayerTimerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatSeekBar progressBar;

    @NonNull
    public final MyTextView txtTimeEnd;

    @NonNull
    public final MyTextView txtTimeStart;

    /**
     * The parameters follow the alphabetical order of the fields, not the order of the views in
     * the layout.
     */
    protected LayoutPlayerTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatSeekBar progressBar, MyTextView txtTimeEnd, MyTextView txtTimeStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.txtTimeEnd = txtTimeEnd;
        this.txtTimeStart = txtTimeStart;
    }

    /**
     * Shortcut that needs no explicit component.
     */
    @NonNull
    public static LayoutPlayerTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPlayerTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed here. root and attachToRoot behave as with LayoutInflater,
        // and the cast needs the resource to map to this binding type.
        return (LayoutPlayerTimerBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.layout_player_timer, root, attachToRoot, component);
    }
}
