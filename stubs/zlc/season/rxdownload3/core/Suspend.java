package zlc.season.rxdownload3.core;

/**
 * Stand-in for rxdownload3's Suspend status.
 */
public class Suspend extends Status {

    public Suspend(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
