/*
 * Describes a karaoke song as parsed from JSON and bundles the file work around it: downloading
 * its video, checking and deleting the local copy, preparing recording folders, backing up
 * rendered output, sharing and reporting it. Every song-specific path goes through videoPathIn,
 * which resolves the song's url under a fixed storage folder and throws if it would land outside
 * it. The recording steps use one set of fixed temp files under tmpDirectory whose names do not
 * depend on the song. backupRenderFiles can copy two of them into a timestamped folder, and
 * deleteTempFiles removes five of them.
 */
package com.jalnorex.karaoke.debug.network.model;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.eventbus.UpdateFileLastModifiedDateEventBus;
import com.robertsimoes.shareable.Shareable;

import java.io.File;
import java.io.IOException;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.network.model.BaseGson;
import brameno.library.utils.FeedbackUtil;
import brameno.library.utils.FirebaseUtil;
import brameno.library.utils.Log;
import brameno.library.utils.MyBase64Utils;
import brameno.library.utils.ShareApp;

import lombok.Data;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;

import zlc.season.rxdownload3.core.Mission;

/**
 * Lombok generates the getters and setters the methods below rely on, such as getUrl, getTitle and
 * getTag, plus equals, hashCode and toString over all fields.
 */
@Data
public class Song extends BaseGson {

    /**
     * Every folder and file path below is derived from this public external storage folder once,
     * when the class loads.
     */
    public static final File rootDirectory = Environment.getExternalStoragePublicDirectory("KhmerKaraoke");
    public static final String appVideoDirectory = Song.rootDirectory.getAbsolutePath() + File.separator + "video-app" + File.separator;
    public static final String userVideoDirectory = Song.rootDirectory.getAbsolutePath() + File.separator + "video-user" + File.separator;
    public static final String tmpDirectory = Song.rootDirectory.getAbsolutePath() + File.separator + "tmp" + File.separator;
    public static final String renderDirectory = Song.rootDirectory.getAbsolutePath() + File.separator + "tmp-render" + File.separator;

    /**
     * These names do not depend on the song, so every song's recording steps share these same
     * paths.
     */
    public static final String mergedWavFile = tmpDirectory + "mergewavfile.wav";
    public static final String volumeBoostedWavFile = tmpDirectory + "mergewavfileIncreaseVolume.wav";
    public static final String recordedWavFile = tmpDirectory + "recorded.wav";
    public static final String leftSoundWavFile = tmpDirectory + "left_sound.wav";
    public static final String rightSingerWavFile = tmpDirectory + "right_singer.wav";
    public static final String karaokeVideoFile = tmpDirectory + "karaoke.mp4";
    public static final String audioLeftRightWavFile = tmpDirectory + "audio_left_right.wav";

    // Patterns filled with a timestamp to build a render folder
    public static final String mergedWavPattern = renderDirectory + "%s" + File.separator + "merged.wav";
    public static final String karaokeVideoPattern = renderDirectory + "%s" + File.separator + "karaoke.mp4";
    public static final String resultVideoPattern = renderDirectory + "%s" +  File.separator + "result.mp4";

    public static String getAudioLeftRightPath() {
        return audioLeftRightWavFile;
    }

    public static String getMergedWavPath() {
        return mergedWavFile;
    }

    public static String getKaraokeVideoPath() {
        return karaokeVideoFile;
    }

    public static String getRecordedWavPath() {
        return recordedWavFile;
    }

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("album")
    private String album;

    @SerializedName("size")
    private int size;

    @SerializedName("singers")
    private String singers;

    @SerializedName("gender")
    private String gender;

    @SerializedName("duration")
    private String duration;

    @SerializedName("url")
    private String url;

    @SerializedName("image")
    private String image;

    @SerializedName("countSing")
    private int countSing;

    @SerializedName("songType")
    private String songType;

    @SerializedName("dateUpdated")
    private String dateUpdated;

    /**
     * Not annotated; used only as the user video subfolder name by getUserTagDirectory and
     * shareSong.
     */
    private Object tag;

    /**
     * Joins the configured video base URL with this song's url; the home config must be loaded,
     * since getHome() is dereferenced directly.
     */
    public String getFullUrl() {
        return MyApplication.getHome().getApp().getUrlMP4() + getUrl();
    }

    /**
     * Cover URI built from the configured cover base plus image; any exception is logged and null
     * returned, so callers must handle null.
     */
    public Uri toUri() {
        try {
            return Uri.parse(MyApplication.getHome().getApp().getUrlCover() + getImage());
        } catch (Exception e) {
            Log.logException(e);
            return null;
        }
    }

    public Mission toDownloadMission() {
        // Called only for its check: it throws IllegalArgumentException when url would escape
        // appVideoDirectory, so no mission is built for such a name. The mission saves to the same
        // folder and file name that getVideoFilePath checks.
        getVideoFilePath();
        return new Mission(getFullUrl(), getUrl() + ".mp4", appVideoDirectory);
    }

    public String getVideoFilePath() {
        return videoPathIn(appVideoDirectory, getUrl());
    }

    /**
     * Resolves name + ".mp4" inside directory and compares canonical paths, so ".." parts or
     * symlinks cannot lead outside it. Example: "abc" returns directory + "abc.mp4", while "../x"
     * resolves outside the base and throws. The separator appended to the base stops a sibling
     * folder such as "video-app2" from passing the prefix test. An IOException while resolving
     * also ends in the exception.
     */
    private static String videoPathIn(String directory, String name) {
        File base = new File(directory);
        File file = new File(base, name + ".mp4");
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath)) {
                // Returns the string built from directory, not the canonical one; directory
                // already ends with a separator.
                return directory + name + ".mp4";
            }
        } catch (IOException e) {
            Log.logException(e);
        }
        throw new IllegalArgumentException("Invalid song file name: " + name);
    }

    /**
     * Both this and hasVideoFile throw IllegalArgumentException for an escaping url rather than
     * returning false.
     */
    public boolean deleteVideoFile() {
        return new File(getVideoFilePath()).delete();
    }

    public boolean hasVideoFile() {
        return new File(getVideoFilePath()).exists();
    }

    /**
     * Touches only an existing regular file, then posts an event so subscribers can react to the
     * new date; nothing is posted when the file is missing.
     */
    public void updateLastModified() {
        File file = new File(getVideoFilePath());
        if (file.exists() && file.isFile()) {
            file.setLastModified(System.currentTimeMillis());
            EventBus.getDefault().post(new UpdateFileLastModifiedDateEventBus());
        }
    }

    /**
     * Makes the folders the recording steps write this song's files to.
     */
    public void prepareDirectory() {
        new File(tmpDirectory).mkdirs();
        // The parent of the user video path is userVideoDirectory itself, or a subfolder of it
        // when url contains separators.
        new File(getUserVideoFilePath()).getParentFile().mkdirs();
    }

    public String getUserVideoFilePath() {
        return videoPathIn(userVideoDirectory, getUrl());
    }

    /**
     * tag must be non-null here, since toString is called on it; the result has no trailing
     * separator.
     */
    public String getUserTagDirectory() {
        return userVideoDirectory + getTag().toString();
    }

    public void reportSong(BaseFragment baseFragment) {
        Context applicationContext = baseFragment.getContext();

        Home home = MyApplication.getHome();
        // A fixed fallback address is used when no home config is loaded.
        String emailAddress = home == null ? "support@mail.example" : home.getApp().getEmailReportSong();
        String subject = applicationContext.getString(R.string.report_song) + " - " + getTitle();
        // The fragment's context must be an Activity, or this cast throws ClassCastException.
        FeedbackUtil.showFeedbackDialog((Activity) applicationContext, applicationContext.getString(R.string.file_provider),
                emailAddress, subject, buildReportBody(baseFragment), subject);
        FirebaseAnalyticsUtil.logScreenView(baseFragment.getActivity(), "Report screen");
    }

    /**
     * Pre-fills the feedback body with song details, the page name when not empty, and a header
     * under which the user writes; hasVideoFile can throw for an escaping url.
     */
    private String buildReportBody(BaseFragment baseFragment) {
        String userReport = "";
        userReport += "------ Song detail ------\n";
        userReport += "Title : " + getTitle() + "\n";
        userReport += "ID : " + getId() + "\n";
        userReport += "Name : " + getTitle() + "\n";
        userReport += "Album : " + getAlbum() + "\n";
        userReport += "Downloaded : " + hasVideoFile() + "\n\n";

        String pageName = baseFragment.getPageName();
        if (!TextUtils.isEmpty(pageName)) {
            userReport += "Page name : " + pageName + "\n";
        }

        userReport += "------ Your description ------\n";

        return userReport;
    }

    /**
     * Copies the merged audio and karaoke video into a render folder named by the current time.
     * Returns that time, or -1 if copying failed.
     */
    public static long backupRenderFiles() {
        // The same millisecond value names the folder and is returned, so callers can rebuild the
        // copied paths with the patterns; timestamp 12345 gives renderDirectory + "12345" +
        // separator + "merged.wav".
        long timestamp = System.currentTimeMillis();

        new File(renderDirectory + timestamp).mkdirs();
        File mergedWavDestinationFile = new File(String.format(mergedWavPattern, timestamp));
        File karaokeDestinationFile = new File(String.format(karaokeVideoPattern, timestamp));

        File mergedWavRecordedFile = new File(mergedWavFile);
        File karaokeOutputFile = new File(karaokeVideoFile);

        // If the second copy fails, the folder and the already copied merged.wav stay in place
        // while -1 is returned.
        try {
            FileUtils.copyFile(mergedWavRecordedFile, mergedWavDestinationFile);
            FileUtils.copyFile(karaokeOutputFile, karaokeDestinationFile);
            return timestamp;
        } catch (IOException e) {
            e.printStackTrace();
            Log.logException(e);
        }

        return -1;
    }

    public static void deleteTempFiles() {
        // Delete results are ignored, so files that were never created cause no error;
        // audioLeftRightWavFile and volumeBoostedWavFile are not touched.
        File temp = new File(getRecordedWavPath());

        temp.delete();

        temp = new File(getRightSingerPath());

        temp.delete();

        temp = new File(getLeftSoundPath());

        temp.delete();

        temp = new File(getKaraokeVideoPath());

        temp.delete();

        temp = new File(getMergedWavPath());

        temp.delete();
    }

    /**
     * Builds a short link from the configured dynamic link domain, the share URL and the Base64 of
     * the id, then opens a share with the title and link. Nothing happens when the domain is empty
     * or link creation fails.
     */
    public void shareViaShareable(Context mContext) {
        String shareDomain = MyApplication.getHome().getApp().getDynamicLink();

        if (!TextUtils.isEmpty(shareDomain)) {
            String shareSong = MyApplication.getHome().getSocialShare().getShareSongUrl();
            String songId = MyBase64Utils.encode(String.valueOf(getId()));
            FirebaseUtil.createShortLink(shareDomain, shareSong + songId, task -> {
                if (task.isSuccessful()) {
                    String shortLink = task.getResult().getShortLink().toString();
                    Log.info("LOG >> shortLink : " + shortLink);

                    Shareable shareable = new Shareable.Builder(mContext)
                            .message(getTitle())
                            .url(shortLink)
                            .socialChannel(0)
                            .build();

                    shareable.share();
                }
            });
        }
    }

    /**
     * Same short-link steps as shareViaShareable, but hands the link to ShareApp.shareVideo with
     * the user tag directory, so tag must be set.
     */
    public void shareSong(Context mContext) {
        String shareDomain = MyApplication.getHome().getApp().getDynamicLink();

        if (!TextUtils.isEmpty(shareDomain)) {
            String shareSong = MyApplication.getHome().getSocialShare().getShareSongUrl();
            String songId = MyBase64Utils.encode(String.valueOf(getId()));
            FirebaseUtil.createShortLink(shareDomain, shareSong + songId, task -> {
                if (task.isSuccessful()) {
                    String shortLink = task.getResult().getShortLink().toString();
                    Log.info("LOG >> shortLink : " + shortLink);
                    ShareApp.shareVideo(mContext, getTitle(), shortLink, getUserTagDirectory());
                }
            });
        }
    }

    public static String getLeftSoundPath() {
        return leftSoundWavFile;
    }

    public static String getRightSingerPath() {
        return rightSingerWavFile;
    }

    /**
     * Returns the duration of the media at the given path as mm:ss, or an empty string on failure.
     */
    public static String formatAudioDuration(String link) {
        // Example: 125000 ms gives seconds (125000 % 60000) / 1000 = 5 and minutes 2, padded to
        // "02:05". Minutes are not capped, so 6000000 ms gives "100:00". A missing duration makes
        // parseLong throw, which is caught and yields an empty string.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            Log.info("LOG >> pathAudio : " + link);
            mediaMetadataRetriever.setDataSource(link);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long timeInMilliSecond = Long.parseLong(duration);

            String second = String.valueOf((timeInMilliSecond % 60000) / 1000);

            String minute = String.valueOf(timeInMilliSecond / (60 * 1000));

            if (second.length() == 1) {
                second = "0" + second;
            }
            if (minute.length() == 1) {
                minute = "0" + minute;
            }

            return minute + ":" + second;

        } catch (Exception e) {
            Log.info("LOG >> Exception : " + e);
            return "";
        } finally {
            // release is attempted on every path; its own IOException is only logged, so the
            // result already chosen is kept.
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                Log.info("LOG >> Exception : " + e);
            }
        }
    }


}
