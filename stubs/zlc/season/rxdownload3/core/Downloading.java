package zlc.season.rxdownload3.core;

/**
 * Stand-in for rxdownload3's Downloading status.
 */
public class Downloading extends Status {

    public Downloading(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
