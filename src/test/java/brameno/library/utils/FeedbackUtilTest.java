/*
 * Registers a mail app in Robolectric's package manager and opens the feedback dialog through
 * FeedbackUtil. It then plays the Maoni send button by calling the configured listener with a
 * made-up Feedback. The test checks that the dialog is Maoni's activity. The mail intent that
 * follows must carry the subject and the support address as its only recipient. Its body must
 * start with the song details and put the user's text after the description header.
 */
package brameno.library.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rm3l.maoni.Maoni;
import org.rm3l.maoni.common.model.Feedback;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeedbackUtilTest {

    /**
     * Song.reportSong hands the subject and the song details: the mail goes to the support address
     * under that subject, with the details before the user's text.
     */
    @Test
    public void reportMailCarriesSubjectRecipientAndDetailsBeforeTheUserText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A mail app that takes what MaoniEmailListener sends.
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // Without an activity that answers ACTION_SEND_MULTIPLE for text/plain, the listener would
        // find nowhere to send the mail.
        packageManager.addActivityIfNotPresent(mailApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        packageManager.addIntentFilterForActivity(mailApp, filter);
        String subject = "Report song - Title";

        // The subject is passed twice; the details text holds both headers, the song's first.
        FeedbackUtil.showFeedbackDialog(activity, "app.fileprovider", "support@mail.example", subject,
                "------ Song detail ------\n------ Your description ------\n", subject);

        // The first started activity is the dialog itself.
        Intent maoni = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.rm3l.maoni.ui.MaoniActivity", maoni.getComponent().getClassName());
        Feedback feedback = new Feedback("1", activity, new Feedback.App("app", false, "debug", 1, "", "1.0", "x"),
                "It stops at 1:20", false, null, null, false, null, null, new HashMap<>());
        // Calls the listener directly, as Maoni does when the user taps send; "It stops at 1:20"
        // is the user's text.
        Maoni.CallbacksConfiguration.getInstance(activity).getListener().onSendButtonClicked(feedback);

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is the assert's message, so a failure prints the whole text.
        assertTrue(body, body.indexOf("------ Your description ------") < body.indexOf("It stops at 1:20"));
        assertTrue(body, body.startsWith("------ Song detail ------"));
    }
}
