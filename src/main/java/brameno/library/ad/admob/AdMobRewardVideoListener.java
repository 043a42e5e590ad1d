/*
 * Reads the activity, type, category and listener of its AdMobRewardVideo on each SDK event. Load,
 * failure, close and leaving the app are forwarded to the listener, while opening, starting,
 * completing and the reward itself are only logged.
 */
package brameno.library.ad.admob;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import brameno.library.utils.Log;

/**
 * Relays rewarded video events to the video's MyAdListener. A closed video asks for a new one.
 */
class AdMobRewardVideoListener implements RewardedVideoAdListener {
    final AdMobRewardVideo video;

    AdMobRewardVideoListener(AdMobRewardVideo video) {
        this.video = video;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.info("[onRewardedVideoAdLoaded]");
        video.myAdListener.onLoaded(video.activity, video.adType);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.info("[onRewardedVideoAdOpened]");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.info("[onRewardedVideoStarted]");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.info("[onRewardedVideoAdClosed]");
        // The listener hears of the close before requestNewAd is called on the video.
        video.myAdListener.onClosed(video.activity, video.adType, video.adCategory);
        video.requestNewAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // getAmount is the amount the ad unit grants; here it only goes to the log and is not
        // passed to the listener.
        Log.info("[onRewarded]" + rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.info("[onRewardedVideoAdLeftApplication]");
        video.myAdListener.handleClick(video.activity, video.adType, video.adCategory);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.info("[onRewardedVideoAdFailedToLoad][errorCode]" + errorCode);
        // The errorCode is only logged, and the listener gets the same failure call whatever the
        // code is.
        video.myAdListener.onLoadFailed(video.activity, video.adType);
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.info("[onRewardedVideoCompleted]");
    }
}
