package zlc.season.rxdownload3.core;

/**
 * Stand-in for rxdownload3's Failed status, with the error that ended the download.
 */
public class Failed extends Status {
    private final Throwable throwable;

    public Failed(long downloadSize, long totalSize, Throwable throwable) {
        super(downloadSize, totalSize);
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return super.toString() + " " + throwable;
    }
}
