/*
 * Shows a sponsored dialog with a close button, a message taken from the ad configuration and,
 * when the app-wide setting allows, a large banner. Construction sets the configuration before
 * setupViews because setupViews reads it. The banner controller is kept in a field so the dismiss
 * listener can destroy its banners.
 */
package brameno.library.dialog;

import android.app.Activity;
import android.content.Context;

import brameno.library.R;
import brameno.library.ad.controller.BigBannerController;
import brameno.library.ad.model.AdConfigure;
import brameno.library.base.MyApplication;
import brameno.library.base.dialog.BaseMaterialDialogBindView;
import brameno.library.databinding.DialogAdBinding;
import brameno.library.firebase.FirebaseAnalyticsUtil;

public class DialogClickAd extends BaseMaterialDialogBindView<DialogAdBinding> {
    private AdConfigure adConfigure;

    private BigBannerController bigBannerController = null;

    public DialogClickAd(Context context, AdConfigure adConfigure) {
        super(context, context.getString(R.string.sponsored), true);
        setAdConfigure(adConfigure);
        setupViews();
    }

    public void setAdConfigure(AdConfigure adConfigure) {
        this.adConfigure = adConfigure;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad;
    }

    @Override
    protected void initViews() {
        builder.positiveText(R.string.close);
        builder.onNegative((dialog, which) -> FirebaseAnalyticsUtil.logEvent("Dialog sponsored", "Click", "Click on 'Close'"));
    }

    public void setupViews() {
        // Casts context to Activity, so the dialog must be built with an Activity context or this
        // throws ClassCastException.
        FirebaseAnalyticsUtil.logScreenView((Activity) context, "Dialog sponsored");
        binding.txtMessage.setText(adConfigure.getMessageForceClickText());

        //Banner
        if (MyApplication.getSettingApp().getAdConfigure().isShowAdInDialog()) {
            bigBannerController = new BigBannerController(context, binding.layoutBanner, adConfigure, dialog);
        }
        // bigBannerController stays null when the setting is off, hence the check.
        dialog.setOnDismissListener((di) -> {
            if (bigBannerController != null) {
                bigBannerController.destroyBanners();
            }
        });
    }
}
