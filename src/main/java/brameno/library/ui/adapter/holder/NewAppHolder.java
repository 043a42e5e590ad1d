/*
 * Binds one NewApp to a row with a title, a description, an icon and one action button, and treats
 * taps on the row and on the button alike. The button reads Install when a package name is given
 * and that package is not installed, and Open otherwise. onClick checks again, then opens the URL,
 * the store page or the installed app, and logs an analytics event each time.
 */
package brameno.library.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import brameno.library.R;
import brameno.library.base.BaseFragment;
import brameno.library.base.BaseViewHolder;
import brameno.library.base.analytics.BaseLabel;
import brameno.library.databinding.ItemNewAppBinding;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.network.model.NewApp;
import brameno.library.utils.ApplicationUtil;

public class NewAppHolder extends BaseViewHolder<BaseFragment, ItemNewAppBinding, NewApp> implements View.OnClickListener {

    public NewAppHolder(AppCompatActivity context, ItemNewAppBinding itemBinding) {
        super(context, itemBinding);
    }

    @Override
    public void bind(NewApp data) {
        super.bind(data);
        binding.txtTitle.setText(data.getTitle());
        binding.txtDescription.setText(data.getDescription());
        binding.imgIcon.setImageURI(data.getImage());
        // Example: an empty package name fails the first test and shows Open, yet a tap on it
        // takes onClick's install branch.
        if (!TextUtils.isEmpty(data.getPackageName()) && !ApplicationUtil.isAppInstalled(context, data.getPackageName())) {
            binding.btnAction.setText(R.string.install);
        } else {
            binding.btnAction.setText(R.string.open);
        }
        binding.getRoot().setOnClickListener(this);
        binding.btnAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Install state is checked again at tap time, so the action follows the current state even
        // if the label is stale. An empty package name also ends up here, so its URL is opened.
        if (TextUtils.isEmpty(data.getPackageName()) || !ApplicationUtil.isAppInstalled(context, data.getPackageName())) {
            // A URL wins over the store page; with neither a URL nor a package name nothing opens,
            // but the Install event is still logged.
            if (!TextUtils.isEmpty(data.getUrl())) {
                ApplicationUtil.openUrl(context, data.getUrl());
            } else if (!TextUtils.isEmpty(data.getPackageName())) {
                ApplicationUtil.openStore(context, data.getPackageName());
            }
            FirebaseAnalyticsUtil.logEvent("Other app", "Install", BaseLabel.build(data.getTitle(), data.getPackageName()));
        } else {
            ApplicationUtil.openApp(context, data.getPackageName());
            FirebaseAnalyticsUtil.logEvent("Other app", "Open", BaseLabel.build(data.getTitle(), data.getPackageName()));
        }
    }
}
