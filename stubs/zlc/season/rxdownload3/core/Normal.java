package zlc.season.rxdownload3.core;

/**
 * Stand-in for rxdownload3's Normal status.
 */
public class Normal extends Status {

    public Normal(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
