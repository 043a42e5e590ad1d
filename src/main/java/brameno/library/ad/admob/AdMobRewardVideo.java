/*
 * Drives the AdMob rewarded video through the instance returned by MobileAds. With a valid id, the
 * constructor stores the activity and the configuration, attaches AdMobRewardVideoListener and
 * starts a load; requestNewAd reloads it later. showVideo shows only a loaded ad, and pause,
 * resume and destroy forward to the instance with the stored activity.
 */
package brameno.library.ad.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import brameno.library.ad.model.AdMob;
import brameno.library.ad.util.AdConstant;
import brameno.library.ad.util.BaseAd;
import brameno.library.ad.util.MyAdListener;
import brameno.library.utils.Log;

public class AdMobRewardVideo extends BaseAd {
    private RewardedVideoAd rewardedVideoAd = null;
    Activity activity = null;
    private AdMob mob = null;
    private RewardedVideoAdListener rewardListener = new AdMobRewardVideoListener(this);

    public AdMobRewardVideo(Activity activity, AdMob adMob, MyAdListener listener) {
        super(AdConstant.AdType.AdMob, AdConstant.AdCategory.VideoAd, listener);
        Log.info("[AdMobRewardVideo]" + adMob.getAppId());
        // A null id or one shorter than 10 characters skips setup and reports a failure, leaving
        // rewardedVideoAd and mob null.
        if (adMob.getRewardedVideoId() != null && adMob.getRewardedVideoId().length() >= 10) {

            setActivity(activity);
            setMob(adMob);
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            rewardedVideoAd.setRewardedVideoAdListener(rewardListener);
            loadAd();
        } else {
            listener.onLoadFailed(activity, adType);
        }
    }

    /**
     * Assumes the constructor took the valid-id branch; otherwise rewardedVideoAd and mob are
     * null.
     */
    public void loadAd() {
        rewardedVideoAd.loadAd(mob.getRewardedVideoId(), new AdRequest.Builder().build());
    }

    public void showVideo() {
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    public void destroyVideo() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(activity);
        }
    }

    public void pauseVideo() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(activity);
        }
    }

    public void resumeVideo() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(activity);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setMob(AdMob mob) {
        this.mob = mob;
    }

    /**
     * After the base call, the null check makes this a no-op when setup was skipped.
     */
    @Override
    public void requestNewAd() {
        super.requestNewAd();
        Log.info("requestNewAd : " + this);
        if (rewardedVideoAd != null) {
            loadAd();
        }
    }
}
