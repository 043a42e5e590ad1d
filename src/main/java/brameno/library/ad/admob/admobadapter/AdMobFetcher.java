/*
 * Reading is by position in arrival order. getAdForIndex checks the index against the list, and
 * getFetchedAdCount gives the list's size.
 */
package brameno.library.ad.admob.admobadapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the native ads fetched for AdMobRecyclerAdapterWrapper, in the order they arrived.
 */
public class AdMobFetcher {
    private final List<Object> fetchedAds = new ArrayList<>();

    /**
     * Null when no ad has been fetched for that index.
     */
    public Object getAdForIndex(int index) {
        // Example: with three ads, indexes 0 to 2 give ads, while -1 and 3 give null instead of
        // throwing.
        return index >= 0 && index < fetchedAds.size() ? fetchedAds.get(index) : null;
    }

    public int getFetchedAdCount() {
        return fetchedAds.size();
    }

    /**
     * Implemented by whatever shows the fetched ads.
     */
    public interface AdMobListener {
    }
}
