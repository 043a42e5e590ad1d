/*
 * Shows the information banner of the stored target message inside a card and lets the user open
 * or dismiss it. Each constructor builds the layout and calls updateBanner. updateBanner reads the
 * message through TargetMessageDAO, fills the title, message, picture, colours and action button,
 * and then shows or hides the card. Tapping close, the action button or the card removes the
 * banner from the stored message, saves it and hides the card; opening also runs the banner's
 * action. The picture load reports back through InformationBannerImageSubscriber, which reads the
 * binding field.
 */
package brameno.library.widget.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import brameno.library.dao.TargetMessageDAO;
import brameno.library.databinding.LayoutInformationBannerBinding;
import brameno.library.eventbus.TargetMessageClickEventBus;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.network.model.TargetInformationBanner;
import brameno.library.network.model.TargetMessage;
import brameno.library.utils.ColorUtils;
import brameno.library.utils.FrescoUtil;
import brameno.library.utils.Log;
import brameno.library.widget.MyCardView;

import org.greenrobot.eventbus.EventBus;

public class InformationBannerCardViewHelper extends MyCardView {

    /**
     * Package-visible so InformationBannerImageSubscriber can reach imgPicture; it is set once, in
     * initView.
     */
    LayoutInformationBannerBinding binding;

    public InformationBannerCardViewHelper(@NonNull Context context) {
        super(context);
        initView();
    }

    public InformationBannerCardViewHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InformationBannerCardViewHelper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with no parent and attached by hand below, so the root can go in at index 0,
        // behind any child the card already holds.
        binding = LayoutInformationBannerBinding.inflate(LayoutInflater.from(getContext()), null, false);
        // The banner layout fills the card in both directions.
        addView(binding.getRoot(), 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Runs during construction, so the card starts shown or hidden according to the message
        // stored at that moment.
        updateBanner();
    }

    /**
     * Each call reads the stored message again and sets the listeners again, so it can be called
     * later to refresh the card.
     */
    public void updateBanner() {
        // In the layout editor nothing is read from storage, so the card keeps its layout
        // defaults.
        if (isInEditMode()) {
            return;
        }
        TargetMessage message = TargetMessageDAO.getTargetMessage(getContext());
        try {
            // The card is shown only when all four checks pass: a message exists, it has a banner,
            // the title is non-empty and the message is activated; anything else hides it.
            if (message != null && message.getInformationBanner() != null
                    && !TextUtils.isEmpty(message.getInformationBanner().getTitle())
                    && message.isActivated()) {
                TargetInformationBanner banner = message.getInformationBanner();
                // Close writes back the message object loaded in this call with its banner
                // removed, so a later updateBanner finds no banner and hides the card.
                binding.btnClose.setOnClickListener(view -> {
                    Log.info("LOG >> btnClose >> ");
                    message.setInformationBanner(null);
                    TargetMessageDAO.saveTargetMessage(getContext(), message);
                    InformationBannerCardViewHelper.this.setVisibility(GONE);
                    FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click On Close Information Banner");
                });
                // The button and the whole card share one listener, so both open the banner the
                // same way.
                binding.btnAction.setOnClickListener(messageClickListener);
                setOnClickListener(messageClickListener);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
                // the catch below then hides the card.
                int color = Color.parseColor(ColorUtils.getColorOrDefault(banner.getBackgroundColor(), TargetInformationBanner.defaultBackgroundColor));
                binding.getRoot().setBackgroundColor(color);
                if (!TextUtils.isEmpty(banner.getPictureUrl())) {
                    // Shown before loading starts; the subscriber then fills it on success or
                    // hides it again on failure.
                    binding.imgPicture.setVisibility(View.VISIBLE);
                    FrescoUtil.loadBitmap(Uri.parse(banner.getPictureUrl()), new InformationBannerImageSubscriber(this, banner));
                } else {
                    binding.imgPicture.setVisibility(GONE);
                }
                binding.txtMessage.setText(banner.getMessage());
                // When no font colour is given, the message and title keep the layout's text
                // colours.
                if (!TextUtils.isEmpty(banner.getFontColor())) {
                    color = Color.parseColor(ColorUtils.getColorOrDefault(banner.getFontColor(), TargetInformationBanner.defaultFontColor));
                    binding.txtMessage.setTextColor(color);
                    binding.txtTitle.setTextColor(color);
                }
                if (!TextUtils.isEmpty(banner.getTitle())) {
                    binding.txtTitle.setText(banner.getTitle());
                    binding.txtTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.txtTitle.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(banner.getActionText())) {
                    binding.btnAction.setText(banner.getActionText());
                    // Without an action font colour, the button keeps its layout text and stroke
                    // colours.
                    if (!TextUtils.isEmpty(banner.getActionFontColor())) {
                        color = Color.parseColor(ColorUtils.getColorOrDefault(banner.getActionFontColor(), TargetInformationBanner.defaultActionFontColor));
                        binding.btnAction.setTextColor(color);
                        binding.btnAction.setStrokeColor(ColorStateList.valueOf(color));
                    }
                    binding.btnAction.setVisibility(View.VISIBLE);
                } else {
                    binding.btnAction.setVisibility(View.GONE);
                }
                // Made visible only after every view is set; if anything throws partway, the catch
                // hides the card either way.
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(GONE);
            }
        } catch (Exception e) {
            // The stored message is added as pretty JSON to the logged throwable, so the report
            // carries the data that failed; it stays empty when no message was loaded.
            String json = "";
            if (message != null) {
                json = message.toPrettyJson();
            }
            Crashlytics.logException(new Throwable(e.getMessage() + "\n\n" + json));
            setVisibility(GONE);
        }
    }

    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * initView calls updateBanner. It reads the message from storage again instead of using the
     * one updateBanner loaded, runs the action, then clears and saves the banner and hides the
     * card.
     */
    private View.OnClickListener messageClickListener = view -> {
        TargetMessage message = TargetMessageDAO.getTargetMessage(getContext());
        handleBannerAction(message.getInformationBanner());
        message.setInformationBanner(null);
        TargetMessageDAO.saveTargetMessage(getContext(), message);
        setVisibility(GONE);
        FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click On Open Information Banner");

    };

    /**
     * Switching on a String needs a non-null action type; any type other than "url" or "app" does
     * nothing.
     */
    private void handleBannerAction(TargetInformationBanner banner) {
        String type = banner.getActionType();
        switch (type) {
            case "url":
                // An empty item opens nothing.
                if (!TextUtils.isEmpty(banner.getItem())) {
                    String url = banner.getItem();
                    Uri uri;
                    // links without a scheme get an http prefix
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        uri = Uri.parse("http://" + url);
                    } else {
                        uri = Uri.parse(url);
                    }
                    Intent linkIntent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(linkIntent);
                }
                break;
            case "app":
                // Posted sticky, so a subscriber that registers later still receives the most
                // recent event.
                EventBus.getDefault().postSticky(new TargetMessageClickEventBus(banner));
                break;
        }
    }

}
