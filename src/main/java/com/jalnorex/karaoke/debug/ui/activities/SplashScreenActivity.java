/*
 * Shows the splash and terms screen, starts the home data request and then opens the main screen.
 * When settings say the splash is ready, onCreate starts the request at once and schedules
 * hideRunnable; otherwise the start button starts it. HomeIntentService reports back through
 * onHomeDataEventBus, where success restarts the hide timer and an error or unknown result resets
 * the buttons. Deep links, from intent data or Firebase Dynamic Links, are resolved into a song
 * stored on this activity's intent.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.databinding.ActivitySplashscreenBinding;
import com.jalnorex.karaoke.debug.eventbus.HomeDataEventBus;
import com.jalnorex.karaoke.debug.ffmpeg.EncodeAudioUtil;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.services.HomeIntentService;

import brameno.library.base.BaseEventBusActivity;
import brameno.library.base.MyApplication;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.model.CountryCode;
import brameno.library.realm.RealmDAO;
import brameno.library.ui.fragments.WebViewDialogFragment;
import brameno.library.utils.ApplicationUtil;
import brameno.library.utils.CountryCodeUtil;
import brameno.library.utils.InternetUtil;
import brameno.library.utils.Log;
import brameno.library.utils.MyBase64Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashScreenActivity extends BaseEventBusActivity {

    private ActivitySplashscreenBinding binding = null;
    /**
     * Delay in milliseconds before hideRunnable runs, counted from the last time it was scheduled.
     * onCreate lowers it from 2000 to 1000 when the intent carries a non-empty EXTRA_GO_TO_PAGE.
     */
    private int splashDurationMs = 2000;

    /**
     * Returns true when the launch intent has a data URI, so onCreate only asks Firebase for a
     * dynamic link when there is none.
     */
    private boolean handleIntentDeepLink() {
        Uri mUri = getIntent().getData();
        if (mUri != null) {
            handleDeepLink(mUri);
            return true;
        }
        return false;
    }

    /**
     * The lookup is asynchronous and its listeners are bound to this activity. A result with no
     * link, or a failure, leaves the intent unchanged, and the song only reaches the intent if the
     * result arrives before hideRunnable fires.
     */
    private void fetchDynamicLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, data -> {
                    // Get deep link from result (may be null if no link is found)
                    Uri mUri = null;
                    if (data != null) {
                        mUri = data.getLink();
                    }
                    if (mUri != null) {
                        handleDeepLink(mUri);
                    }
                })
                .addOnFailureListener(this, e -> {
                    Log.info("getDynamicLink:onFailure : " + e.toString());
                });
    }

    @Override
    public void trackScreen() {
        FirebaseAnalyticsUtil.logScreenView(this, "Splash screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.util.Log.w(SplashScreenActivity.class.getSimpleName(), "ScreenSize : " + getString(R.string.test_screen));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splashscreen);
        String hideGoToPage = getIntent().getStringExtra("EXTRA_GO_TO_PAGE");
        if (!TextUtils.isEmpty(hideGoToPage)) {
            splashDurationMs = 1000;
        }

        // In ready mode the bottom block is hidden and no button press is needed. The request
        // starts here, and the splash closes after splashDurationMs even if no event arrives.
        if (MyApplication.getSettingApp().isSplashScreenReady()) {
            binding.layoutBottom.setVisibility(View.GONE);
            HomeIntentService.start(context);
            // Removing before posting keeps at most one pending hideRunnable, so scheduling again
            // restarts the timer instead of queuing a second finish.
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, splashDurationMs);
            if (!handleIntentDeepLink()) {
                fetchDynamicLink();
            }
        }

        binding.txtDesc.setText(getString(R.string.term_desc, getString(R.string.app_name)));
        binding.btnTermsService.setPaintFlags(binding.btnTermsService.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.btnTermsService.setOnClickListener(v -> {
            if (ApplicationUtil.isNetworkAvailable(this)) {
                WebViewDialogFragment.show(getSupportFragmentManager(), getString(R.string.terms_of_service), getString(R.string.url_term));
                FirebaseAnalyticsUtil.logEvent("Splash screen", "Click", "Click on 'Term of service'");
            } else {
                InternetUtil.showNoInternetMessage(this);
            }
        });
        // Without network nothing starts and only a message is shown. With network, the terms
        // button stays disabled until an error or unknown result re-enables it in
        // onHomeDataEventBus.
        binding.btnStart.setOnClickListener(v -> {
            if (ApplicationUtil.isNetworkAvailable(context)) {
                binding.btnTermsService.setEnabled(false);
                binding.txtError.setVisibility(View.INVISIBLE);
                binding.btnStart.start();
                HomeIntentService.start(context);
                FirebaseAnalyticsUtil.logEvent("Splash screen", "Click", "Click on 'StartRecording'");
            } else {
                InternetUtil.showNoInternetMessage(context);
            }
        });
        EncodeAudioUtil.getInstance(context);

        FirebaseMessaging.getInstance().subscribeToTopic("com.jalnorex.karaoke")
                .addOnFailureListener(e -> Log.error("Failed subscribe topic KhmerKaraoke : " + e))
                .addOnSuccessListener(aVoid -> Log.info("Subscribed topic : com.jalnorex.karaoke"));
        //Register Country Topic
        CountryCode country = CountryCodeUtil.getCountryCode(this);
        Log.info("Country : " + country);
        if (country != null && !TextUtils.isEmpty(country.getCode())) {
            FirebaseMessaging.getInstance().subscribeToTopic(country.getCode());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the pending hideRunnable keeps finish and the MainActivity launch from running
        // after this activity is destroyed.
        binding.btnStart.release();
        handler.removeCallbacks(hideRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeDataEventBus(HomeDataEventBus bus) {
        Log.info("LOG >> EvenBus : " + bus.getType());
        // On error in ready mode the message stays hidden, and the timer posted in onCreate still
        // runs, so the splash closes anyway. Only in the button flow is the error shown and the
        // user left to retry.
        switch (bus.getType()) {
            case SUCCESS:
                handler.removeCallbacks(hideRunnable);
                handler.postDelayed(hideRunnable, splashDurationMs);
                break;
            case UNKNOWN:
            case ERROR:
                binding.btnStart.stop();
                binding.btnTermsService.setEnabled(true);
                if (!MyApplication.getSettingApp().isSplashScreenReady()) {
                    binding.txtError.setVisibility(View.VISIBLE);
                    binding.txtError.setText(R.string.request_error);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        binding.shimmerContainer.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.shimmerContainer.startShimmer();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.fade_in_quick, R.anim.fade_out_quick);
    }

    /**
     * Example: a last segment that decodes to "42" looks up search entry 42 in Realm and, if it
     * holds a song, sets EXTRA_GO_TO_PAGE to PAGE_SEARCH and EXTRA to that song. An empty decode
     * does nothing, and a non-numeric one throws before the DAO is opened and is only logged.
     * onCreate has already read EXTRA_GO_TO_PAGE, so this does not shorten the current splash.
     */
    private void handleDeepLink(@NonNull Uri mUri) {
        String deepLink = mUri.toString();
        Log.info("LOG >> deeplink >> " + deepLink);
        // The last path segment carries the song id in Base64, as Song's share link encodes it
        String pushId = mUri.getLastPathSegment();
        String pushIdDecode64 = MyBase64Utils.decode(pushId);
        if (!TextUtils.isEmpty(pushIdDecode64)) {
            try {
                int songId = Integer.parseInt(pushIdDecode64);
                RealmDAO<SongSearchRealm> dao = new RealmDAO<>(SongSearchRealm.class);
                SongSearchRealm songSearchRealm = dao.findFirstById(songId);
                if (songSearchRealm != null) {
                    Song song = songSearchRealm.getSong();
                    if (song != null) {
                        getIntent().putExtra("EXTRA_GO_TO_PAGE", "PAGE_SEARCH");
                        getIntent().putExtra("EXTRA", song);
                        FirebaseAnalyticsUtil.logEvent("Dynamic link", "Click", "Click on dynamic link");
                    }
                }
                dao.close();
            } catch (NumberFormatException e) {
                Log.logException(e);
            }
        }
    }

    private Handler handler = new Handler();
    /**
     * The splash always finishes, but MainActivity is started only while the activity is resumed.
     * If the user has left the screen when the timer fires, the splash closes without opening the
     * main screen.
     */
    private Runnable hideRunnable = () -> {
        finish();
        if (resumed) {
            MainActivity.startFromSplash(this);
        }
    };

}
