package zlc.season.rxdownload3.core;

/**
 * Stand-in for rxdownload3's Status: how much of a mission is downloaded, out of how much (-1
 * while the size is not known). The kinds (Normal, Suspend, Downloading, Failed, Succeed) extend it.
 */
public class Status {
    private final long downloadSize;
    private final long totalSize;

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + downloadSize + "/" + totalSize;
    }
}
