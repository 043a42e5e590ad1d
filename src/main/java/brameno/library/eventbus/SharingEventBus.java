/*
 * Event carrying one share request: a kind taken from the Share enum plus three content slots for
 * photo, video and link content. Lombok's @Getter gives each field a public getter.
 */
package brameno.library.eventbus;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideoContent;

import lombok.Getter;

/**
 * Asks the activity to open the Facebook share dialog with the content of the given kind.
 */
@Getter
public class SharingEventBus {
    public enum Share {
        Photo,
        Video,
        Link
    }

    private Share share;
    private SharePhotoContent photoContent;
    private ShareVideoContent videoContent;
    private ShareLinkContent linkContent;
}
