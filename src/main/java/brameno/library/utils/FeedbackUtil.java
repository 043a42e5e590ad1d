/*
 * Opens Maoni's feedback screen with an email listener that sends the feedback to a given address.
 */
package brameno.library.utils;

import android.app.Activity;

import org.rm3l.maoni.Maoni;

public class FeedbackUtil {

    /**
     * Opens Maoni's feedback screen; sending mails the feedback to email with title as subject.
     */
    public static void showFeedback(Activity activity, String fileProvider, String email, String title, String message) {
        // The title serves as both the mail subject and the window title, and the message as the
        // body.
        showFeedbackDialog(activity, fileProvider, email, title, message, title);
    }

    /**
     * Opens Maoni's feedback screen titled windowTitle; sending mails the user's text to email
     * under subject, after body.
     */
    public static void showFeedbackDialog(Activity activity, String fileProvider, String email, String subject, String body, String windowTitle) {
        // MaoniEmailListener takes the mime type, subject, body header and body footer in this order.
        FeedbackEmailListener listener = new FeedbackEmailListener(activity, "text/plain", subject, body, null,
                new String[]{email}, null, null);
        // fileProvider is passed unchanged to Maoni.Builder; the same address is both the default
        // recipient and the listener's only one.
        new Maoni.Builder(activity, fileProvider)
                .withWindowTitle(windowTitle)
                .withDefaultToEmailAddress(email)
                .withListener(listener)
                .build()
                .start(activity);
    }
}
