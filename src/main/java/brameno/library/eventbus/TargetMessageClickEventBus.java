/*
 * Immutable event that hands the clicked TargetInformationBanner to its subscribers; the banner is
 * fixed at construction, and since nothing checks it, it may be null.
 */
package brameno.library.eventbus;

import brameno.library.network.model.TargetInformationBanner;

/**
 * Posted when the user clicks an information banner.
 */
public class TargetMessageClickEventBus {
    private final TargetInformationBanner banner;

    public TargetMessageClickEventBus(TargetInformationBanner banner) {
        this.banner = banner;
    }

    public TargetInformationBanner getBanner() {
        return banner;
    }
}
