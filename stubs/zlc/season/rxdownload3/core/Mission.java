package zlc.season.rxdownload3.core;

import java.io.File;

/**
 * Stand-in for rxdownload3's Mission: the url to download into savePath/saveName. Missions with
 * the same url are the same mission.
 */
public class Mission {
    private final String url;
    private final String saveName;
    private final String savePath;

    public Mission(String url, String saveName, String savePath) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    File getFile() {
        return new File(savePath, saveName);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Mission && url.equals(((Mission) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
