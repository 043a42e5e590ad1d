/*
 * Gson model for the home payload, grouping app settings, ad configuration, social sharing,
 * promoted apps, Realm block queries and a target message. Null-safe getters replace fields that
 * Gson set to null from an explicit JSON null. Instances are persisted through HomeDAO via save.
 * The static sendFeedback reads the stored copy back, while shareSocial reads the copy held by
 * MyApplication rather than this instance.
 */
package com.jalnorex.karaoke.debug.network.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseActivity;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.dao.HomeDAO;
import com.jalnorex.karaoke.debug.ui.fragments.SettingFragment;
import com.robertsimoes.shareable.Shareable;

import java.util.ArrayList;
import java.util.List;

import brameno.library.ad.model.AdConfigure;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.model.RealmBlockQuery;
import brameno.library.network.model.BaseGson;
import brameno.library.network.model.NewApp;
import brameno.library.network.model.SocialShare;
import brameno.library.network.model.TargetMessage;
import brameno.library.utils.FeedbackUtil;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class Home extends BaseGson {
    @SerializedName("app")
    private App app = new App();
    @SerializedName("adConfigure")
    private AdConfigure adConfigure = new AdConfigure();
    @SerializedName("socialShare")
    private SocialShare socialShare = new SocialShare();
    @SerializedName("newApps")
    private List<NewApp> newApps = new ArrayList<>();
    @SerializedName("realm")
    private RealmModel realmModel = new RealmModel();
    @SerializedName("targetMessage")
    private TargetMessage targetMessage = new TargetMessage();

    /**
     * Replaces a null app with a default App and keeps it, so callers such as sendFeedback can
     * chain getApp().getEmailFeedback() without a null check.
     */
    public App getApp() {
        if (app == null) {
            app = new App();
        }
        return app;
    }

    /**
     * Same lazy replacement as getApp, so the returned list is never null and later calls return
     * the same list.
     */
    public List<NewApp> getNewApps() {
        if (newApps == null) {
            newApps = new ArrayList<>();
        }
        return newApps;
    }

    /**
     * Returns a new ArrayList copied from the Realm model's list, so changes to the result do not
     * reach this model. Returns null when realmModel is null, so callers must check.
     */
    public List<RealmBlockQuery> getRealmBlockQueries() {
        if (getRealmModel() != null) {
            return new ArrayList<>(getRealmModel().getRealmBlockQueries());
        }
        return null;
    }

    public void save(Context context) {
        HomeDAO.saveHome(context, this);
    }

    /**
     * Uses the e-mail address from the stored Home, or a fixed fallback address when nothing is
     * stored. The address is passed unchecked, so an empty emailFeedback from the server is used
     * as is.
     */
    public static void sendFeedback(BaseActivity baseActivity) {
        String emailFeedback;
        Home home = HomeDAO.loadHome(baseActivity);
        if (home != null) {
            emailFeedback = home.getApp().getEmailFeedback();
        } else {
            emailFeedback = "feedback@app.example";
        }
        FeedbackUtil.showFeedback(baseActivity,
                baseActivity.getString(R.string.file_provider),
                emailFeedback,
                baseActivity.getString(R.string.feedback), null);
        // The analytics screen label depends only on whether the activity's current fragment is
        // the settings screen; every other fragment is logged as the home screen.
        if (baseActivity.currentFragment instanceof SettingFragment) {
            FirebaseAnalyticsUtil.logEvent("Setting screen", "Click", "Click on 'Feedback'");
        } else {
            FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on 'Feedback'");
        }
    }

    /**
     * Ignores this instance and shares from the Home held by MyApplication. Nothing is shared when
     * that Home, its socialShare or its inviteLinkV2 is null or empty.
     */
    public void shareSocial(Context context) {
        Home home = MyApplication.getHome();
        if (home != null) {
            SocialShare socialShare = home.getSocialShare();
            if (socialShare != null && !TextUtils.isEmpty(socialShare.getInviteLinkV2())) {
                String link = socialShare.getInviteLinkV2();
                new Shareable.Builder(context).message(socialShare.getTitle()).url(link)
                        .socialChannel(0).build().share();
            }
        }
    }
}
