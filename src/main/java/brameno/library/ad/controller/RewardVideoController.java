/*
 * Runs a rewarded video from AdMob only. The constructor starts it when the configuration enables
 * video, and forceShowAd becomes pendingShow so the video plays once loaded. The Facebook and
 * StartApp hooks are empty, so an AdMob failure ends the chain. Pause, resume and destroy forward
 * to the video when it exists.
 */
package brameno.library.ad.controller;

import brameno.library.ad.admob.AdMobRewardVideo;
import brameno.library.ad.model.AdConfigure;
import brameno.library.base.BaseFragmentActivity;

public class RewardVideoController extends BaseAdController {
    private AdMobRewardVideo adMobRewardVideo = null;
    public RewardVideoController(BaseFragmentActivity activity, AdConfigure adConfigure, boolean forceShowAd) {
        super(activity, adConfigure);
        setActivity(activity);
        setConfigure(adConfigure);
        setPendingShow(forceShowAd);
        // With video disabled, adMobRewardVideo stays null and nothing loads.
        if (adConfigure.isShowAdTypeVideo()) {
            initAdMobAd();
        }
    }

    public static RewardVideoController create(BaseFragmentActivity activity, AdConfigure adConfigure, boolean forceShowAd) {
        return new RewardVideoController(activity, adConfigure, forceShowAd);
    }

    @Override
    public void showAd() {
        // Only AdMob is handled; any other reported type shows nothing.
        switch (adListener.getType()) {
            case AdMob:
                adMobRewardVideo.showVideo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initStartAppAd() {
    }

    @Override
    protected void initFacebookAd() {
    }

    protected void initAdMobAd() {
        adMobRewardVideo = new AdMobRewardVideo(activity, configure.getAdMob(), adListener);
    }

    public void destroyRewardVideo() {
        if (adMobRewardVideo != null) {
            adMobRewardVideo.destroyVideo();
        }
    }

    public void pauseRewardVideo() {
        if (adMobRewardVideo != null) {
            adMobRewardVideo.pauseVideo();
        }
    }

    public void resumeRewardVideo() {
        if (adMobRewardVideo != null) {
            adMobRewardVideo.resumeVideo();
        }
    }
}
