/*
 * Launches share and email activities: a video is first scanned into the media store so the
 * resulting content URI can be attached to a share chooser, and an email intent is pinned to a
 * matching mail app when one is installed.
 */
package brameno.library.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;

import java.util.List;

import brameno.library.R;

public class ShareApp {

    public static void shareVideo(Context ctx,String title,String msg,String pathFile) {
        // The intent is built inside the scan callback because the URI exists only once scanning
        // ends; uri is null if the scan failed.
        MediaScannerConnection.scanFile(ctx, new String[] { pathFile },
                null, (path, uri) -> {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_TITLE, title);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    ctx.startActivity(Intent.createChooser(shareIntent,ctx.getString(R.string.share)));
                });
    }

    public static void sendEmail(Context ctx, String[] emails,String subject,String body) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        List<ResolveInfo> matches = ctx.getPackageManager().queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        // Keeps the last handler whose package ends in .gm or whose activity name contains gmail;
        // with no match, the system resolves the intent as usual.
        for (ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        ctx.startActivity(emailIntent);
    }

    public static void sendEmailToAddress(Context ctx, String email,String subject,String body) {
        // Wraps the single address in a one-element array.
        sendEmail(ctx,new String[]{email},subject,body);
    }
}
