/*
 * Exposes the player volume layout's icon and seek bar as typed fields and inflates that layout
 * into this binding type through ViewDataBinding.inflateInternal.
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
import com.mikepenz.iconics.view.IconicsImageView;

public abstract class LayoutPlayerVolumeBinding extends ViewDataBinding {
    @NonNull
    public final IconicsImageView imageVolume;

    @NonNull
    public final AppCompatSeekBar progressBarVolume;

    /**
     * The icon comes before the seek bar, in the alphabetical order of the fields.
     */
    protected LayoutPlayerVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IconicsImageView imageVolume, AppCompatSeekBar progressBarVolume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageVolume = imageVolume;
        this.progressBarVolume = progressBarVolume;
    }

    /**
     * Shortcut that uses the default component.
     */
    @NonNull
    public static LayoutPlayerVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPlayerVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot act as in LayoutInflater. The cast holds only if the fixed layout
        // resource maps to this binding type.
        return (LayoutPlayerVolumeBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.layout_player_volume, root, attachToRoot, component);
    }
}
