/*
 * Hands feedback email sending to the Maoni email listener, logging every send-button press before
 * the parent class handles it.
 */
package brameno.library.utils;

import android.content.Context;

import org.rm3l.maoni.common.model.Feedback;
import org.rm3l.maoni.email.MaoniEmailListener;

final class FeedbackEmailListener extends MaoniEmailListener {

    FeedbackEmailListener(Context context, String mimeType, String subject, String bodyHeader, String bodyFooter, String[] toAddresses, String[] ccAddresses, String[] bccAddresses) {
        super(context, mimeType, subject, bodyHeader, bodyFooter, toAddresses, ccAddresses, bccAddresses);
    }

    @Override
    public boolean onSendButtonClicked(Feedback feedback) {
        // Written only in debug builds, as Log drops messages otherwise; the parent's result is
        // returned unchanged.
        Log.info("LOG >> Feedback >> onSendButtonClicked >> " + feedback);
        return super.onSendButtonClicked(feedback);
    }
}
