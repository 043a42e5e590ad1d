package zlc.season.rxdownload3.core;

/**
 * Stand-in for rxdownload3's Succeed status.
 */
public class Succeed extends Status {

    public Succeed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
