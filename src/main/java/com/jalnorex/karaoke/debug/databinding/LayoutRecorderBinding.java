/*
 * Exposes the recorder layout's buttons, checkboxes, disk images, center view and CD frame as
 * typed fields. It also inflates that layout into this binding type through
 * ViewDataBinding.inflateInternal. The fields are set once, in the constructor, from whatever the
 * subclass passes.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyCheckbox;
import brameno.library.widget.MyImageView;
import brameno.library.widget.MyMaterialButton;

/**
 * Nine public final view references, all declared non-null.
 */
public abstract class LayoutRecorderBinding extends ViewDataBinding {
    @NonNull
    public final MyMaterialButton btnDelete;

    @NonNull
    public final MyCheckbox btnPlayTest;

    @NonNull
    public final MyCheckbox btnRecord;

    @NonNull
    public final MyMaterialButton btnSave;

    @NonNull
    public final MyMaterialButton btnShare;

    @NonNull
    public final View centerView;

    @NonNull
    public final MyImageView imgCompat;

    @NonNull
    public final SimpleDraweeView imgDisk;

    @NonNull
    public final FrameLayout layoutCD;

    /**
     * The nine views arrive in the alphabetical order of the fields, so a subclass must line its
     * slots up with that order rather than with the layout order.
     */
    protected LayoutRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MyMaterialButton btnDelete, MyCheckbox btnPlayTest,
            MyCheckbox btnRecord, MyMaterialButton btnSave,
            MyMaterialButton btnShare, View centerView,
            MyImageView imgCompat, SimpleDraweeView imgDisk,
            FrameLayout layoutCD) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnPlayTest = btnPlayTest;
        this.btnRecord = btnRecord;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.centerView = centerView;
        this.imgCompat = imgCompat;
        this.imgDisk = imgDisk;
        this.layoutCD = layoutCD;
    }

    /**
     * Inflation entry point that needs no explicit binding component.
     */
    @NonNull
    public static LayoutRecorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRecorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed. root and attachToRoot behave as with
        // LayoutInflater.inflate, and the cast needs this resource to map to this binding type.
        return (LayoutRecorderBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.layout_recorder, root, attachToRoot, component);
    }
}
