package brameno.library.utils;

import android.content.Context;

import org.rm3l.maoni.common.model.Feedback;
import org.rm3l.maoni.email.MaoniEmailListener;

final class FeedbackEmailListener extends MaoniEmailListener {

    FeedbackEmailListener(Context context, String emailSubject, String emailBodyInstruction, String emailBody, String appTitle, String[] toEmails, String[] ccEmails, String[] bccEmails) {
        super(context, emailSubject, emailBodyInstruction, emailBody, appTitle, toEmails, ccEmails, bccEmails);
    }

    /**
     * Only logs the feedback. The send result still comes unchanged from MaoniEmailListener.
     */
    @Override
    public boolean onSendButtonClicked(Feedback feedback) {
        Log.info("LOG >> Feedback >> onSendButtonClicked >> " + feedback);
        return super.onSendButtonClicked(feedback);
    }
}
