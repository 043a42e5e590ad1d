/*
 * Builds the settings screen, which has two controls. The first is a full-screen switch backed by
 * the SettingApp fetched from MyApplication. The second is a row that opens the system app
 * settings. Each action logs an analytics event. Toggling the switch applies full screen to the
 * activity at once and saves the choice. onResume registers for events and hides the toolbar
 * subtitle and second button.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.view.View;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.FragmentSettingBinding;

import brameno.library.base.MyApplication;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.model.SettingApp;
import brameno.library.utils.ApplicationUtil;

public class SettingFragment extends BaseFragment<FragmentSettingBinding>
{
    /**
     * Fetched from MyApplication when this fragment object is constructed, and used for both
     * reading and saving the full-screen choice.
     */
    private SettingApp settingApp = MyApplication.getSettingApp();

    public static SettingFragment newInstance()
    {
        return new SettingFragment();
    }

    @Override
    public void trackScreenView()
    {
        FirebaseAnalyticsUtil.logScreenView(getActivity(), "Setting screen");
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_setting;
    }

    @Override
    protected void setupToolbar()
    {
        setupTopBar();
        setTitle(R.string.settings);
    }

    @Override
    public void setupListeners()
    {
        // The saved value is applied before the listener is attached. Restoring the switch state
        // therefore does not trigger the listener to re-apply, re-save or log.
        binding.rowFullScreen.setChecked(settingApp.isAppShowFullScreen());
        binding.rowFullScreen.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // Full screen is applied to the activity first. The setting is then updated and
            // written with save, so later reads of SettingApp see the new value.
            ApplicationUtil.setFullScreen(getActivity(), isChecked);
            settingApp.setAppShowFullScreen(isChecked);
            settingApp.save(getContext());
            FirebaseAnalyticsUtil.logEvent("Setting screen", "Click", isChecked ? "Click on 'Full screen' on" : "Click on 'Full screen' off");
        });
        binding.rowSystemPermission.setOnClickListener(v ->
        {
            ApplicationUtil.openAppSettings(getContext());
            FirebaseAnalyticsUtil.logEvent("Setting screen", "Click", "Click on 'System permissions'");
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        registerEventBus(this);
        setToolbarVisible(true);
        binding.toolbar.txtSubTitle.setVisibility(View.GONE);
        binding.toolbar.btn2.setVisibility(View.GONE);
    }
}
