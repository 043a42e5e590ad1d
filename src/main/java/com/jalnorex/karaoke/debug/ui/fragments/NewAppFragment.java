/*
 * Shows the list of new apps from the cached home data, with the toolbar hidden from onCreate
 * onward.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.os.Bundle;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.databinding.FragmentNewAppBinding;

public class NewAppFragment extends BaseFragment<FragmentNewAppBinding> {

    public static NewAppFragment newInstance() {
        return new NewAppFragment();
    }

    @Override
    public void trackScreen() {

    }

    @Override
    protected void setupViews() {

    }

    @Override
    public void setupList() {
        // When no home data is loaded, newAppView is never set up by this fragment.
        if (MyApplication.getHome() != null) {
            binding.newAppView.setup(getBaseActivity(), MyApplication.getHome().getNewApps());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisible(false);
    }

}
