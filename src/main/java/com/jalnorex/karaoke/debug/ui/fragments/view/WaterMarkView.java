/*
 * Inflates the watermark layout and fills its website text from the Home data held by
 * MyApplication.
 */
package com.jalnorex.karaoke.debug.ui.fragments.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.databinding.LayoutWaterMarkBinding;
import com.jalnorex.karaoke.debug.network.model.Home;

public class WaterMarkView extends FrameLayout {

    private LayoutWaterMarkBinding waterMarkBinding;

    public WaterMarkView(@NonNull Context context) {
        super(context);
        initView();
    }


    public WaterMarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WaterMarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        waterMarkBinding = LayoutWaterMarkBinding.inflate(LayoutInflater.from(getContext()), WaterMarkView.this, true);
        setVisibility(VISIBLE);

        // Skipped in the layout editor preview, so the view renders there without touching
        // MyApplication.
        if (!isInEditMode()) {
            // Home and its app object are dereferenced with no null check, so they must be loaded
            // before this view is inflated.
            Home home = MyApplication.getHome();
            waterMarkBinding.txtWebsite.setText(home.getApp().getVisitWebsite());
        }
    }
}
