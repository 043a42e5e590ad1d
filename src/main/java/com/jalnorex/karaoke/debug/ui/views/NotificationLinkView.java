/*
 * A card that shows the link from the stored PushResult, with its title, its image and an optional
 * description, and that opens the link and logs it when tapped. setupUI reads the stored result.
 * It hides the card and reports false when there is no result, or when the link or title is empty.
 * Otherwise it fills the binding, reports true, sets the click handler and shows the card. The
 * callback may be null.
 */
package com.jalnorex.karaoke.debug.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnorex.karaoke.debug.dao.PushResultDAO;
import com.jalnorex.karaoke.debug.dao.model.PushResult;
import com.jalnorex.karaoke.debug.databinding.LayoutNotificationLinkBinding;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.utils.ApplicationUtil;
import brameno.library.widget.MyCardView;

public class NotificationLinkView extends MyCardView {

    private LayoutNotificationLinkBinding binding;

    public NotificationLinkView(Context context) {
        super(context);
        initView();
    }

    public NotificationLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NotificationLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added at index 0 with match-parent params, so the
        // content fills the card and sits beneath any children the card already holds.
        binding = LayoutNotificationLinkBinding.inflate(LayoutInflater.from(getContext()), null, false);
        addView(binding.getRoot(), 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupUI(Callback callback) {
        PushResult result = PushResultDAO.getPushResult(getContext());
        if (result != null) {
            final String link = result.getLink();

            final String linkTitle = result.getTitleLink();
            final String linkDescription = result.getDescLink();
            final String linkImage = result.getImage();

            // The link and title are required, while the description is optional; with either
            // required field missing, the card is hidden.
            if (TextUtils.isEmpty(link) || TextUtils.isEmpty(linkTitle)) {
                setVisibility(GONE);
                if (callback != null) {
                    callback.onResult(false);
                }
                return;
            }

            binding.title.setTextHtml(linkTitle);
            // The image URI is set even when it is empty or null.
            binding.image.setImageURI(linkImage);

            // When the description is empty, the description view keeps whatever text it already
            // had.
            if (!TextUtils.isEmpty(linkDescription)) {
                binding.description.setTextHtml(linkDescription);
            }

            // The callback fires before the click handler and visibility are set.
            if (callback != null) {
                callback.onResult(true);
            }

            // The lambda captures this result's link, so a later setupUI call replaces the handler
            // with the new link.
            setOnClickListener(view -> {
                ApplicationUtil.openLink(getContext(), link);
                FirebaseAnalyticsUtil.logEvent("Link", "Select - Link", link);
            });

            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * onResult receives true only when the card was filled and made visible, and false whenever it
     * was hidden.
     */
    public interface Callback {
        void onResult(boolean isSuccess);
    }
}
