/*
 * Interleaves native AdMob ads into the rows of a wrapped RecyclerViewAdapterBase. Every
 * (adFrequency + 1)th row becomes an ad slot when the fetcher holds an ad for its index and
 * maxAdCount allows it. All other positions are mapped back to the wrapped adapter's positions.
 * View types 1 and 2 are reserved for content and app-install ads. Creation, binding, type and
 * item lookups all route through isAdPosition and getOriginalPosition. The adapter, adFrequency
 * and the layout resources must be set through the setters before the list is bound.
 */
package brameno.library.ad.admob.admobadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class AdMobRecyclerAdapterWrapper<T, V extends View>
        extends RecyclerView.Adapter<ViewWrapper<V>> implements
        AdMobFetcher.AdMobListener {
    private RecyclerViewAdapterBase<T, V> adapter;
    private int installLayoutRes;
    private int contentLayoutRes;
    private int maxAdCount;
    private int adFrequency;

    AdMobFetcher fetcher = new AdMobFetcher();

    /**
     * With adFrequency 3, rows 3, 7 and 11 pass, since for row 3 (3 + 1) % 4 == 0.
     */
    private boolean isAdFrequencyPosition(int position) {
        // Ad happens every (frequency + 1) items.
        return ((position + 1) % (getAdFrequency() + 1) == 0);
    }

    /**
     * Subtracts the ad slots before this row, capped at the ads actually counted. With adFrequency
     * 3 and at least one ad, row 5 has 5 / 4 = 1 ad before it and maps to item 4. When getAdCount
     * is 0, rows map unchanged.
     */
    protected int getOriginalPosition(int position) {
        int noAdsCount = getAdCount();
        int noAdPositions = position / (getAdFrequency() + 1);
        int noAdsUpToPosition = Math.min(noAdPositions, noAdsCount);
        return position - noAdsUpToPosition;
    }

    @Override
    public final ViewWrapper<V> onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // Types 1 and 2 always become ad views, so the wrapped adapter must not use those values
        // as view types for its own rows.
        switch (viewType) {
            case 1:
            case 2:
                V adLayout = createAdView(parent, viewType);
                return new ViewWrapper<>(adLayout);
            default:
                return adapter.onCreateViewHolder(parent, viewType);
        }
    }

    // Creates the ad containers that will eventually hold the ads
    private V createAdView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return (V) inflateContentView(parent);
            case 2:
                return (V) inflateInstallView(parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final ViewWrapper<V> holder, int position) {
        if (holder == null) {
            return;
        }
        // Ad rows are filled from the fetched ad at that position. Any other type is bound by the
        // wrapped adapter, with this same holder, at the mapped position.
        switch (holder.getItemViewType()) {
            case 1:
                NativeContentAdView adContentView = (NativeContentAdView) holder
                        .getView();
                NativeContentAd adContent = (NativeContentAd) getItem(position);
                AdViewHelper.populateContentAdView(adContentView, adContent);
                break;
            case 2:
                NativeAppInstallAdView adAppInstallView = (NativeAppInstallAdView) holder
                        .getView();
                NativeAppInstallAd adAppInstall = (NativeAppInstallAd) getItem(position);
                AdViewHelper.populateAppInstallAdView(adAppInstallView, adAppInstall);
                break;
            default:
                int recyclerPosition = getOriginalPosition(position);
                adapter.onBindViewHolder(holder, recyclerPosition);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when there is no adapter or it is empty, so ads never appear alone.
        // Otherwise it returns items plus getAdCount, e.g. 10 items plus 2 ads gives 12.
        int count = 0;
        if (adapter != null) {
            final int adCount = getAdCount();
            if (adapter.getItemCount() > 0) {
                count = adapter.getItemCount() + adCount;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // An ad row whose object is not a NativeAppInstallAd is treated as content, type 1.
        if (isAdPosition(position)) {
            int adIndex = getAdIndex(position);
            Object object = fetcher.getAdForIndex(adIndex);
            if (object instanceof NativeAppInstallAd) {
                return 2;
            } else {
                return 1;
            }
        } else {
            int recyclerPosition = getOriginalPosition(position);
            return adapter.getItemViewType(recyclerPosition);
        }
    }

    public Object getItem(int position) {
        if (isAdPosition(position)) {
            int adIndex = getAdIndex(position);
            return fetcher.getAdForIndex(adIndex);
        } else {
            int recyclerPosition = getOriginalPosition(position);
            return adapter.getItem(recyclerPosition);
        }
    }

    /**
     * Ids are positions, so they shift when ads appear or items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    protected boolean isAdPosition(int position) {
        return isAdFrequencyPosition(position) && isValidAdIndex(position);
    }

    // Inflates each ad view
    private NativeContentAdView inflateContentView(ViewGroup parent) {
        return (NativeContentAdView) LayoutInflater.from(parent.getContext())
                .inflate(contentLayoutRes, parent, false);
    }

    private NativeAppInstallAdView inflateInstallView(ViewGroup parent) {
        return (NativeAppInstallAdView) LayoutInflater.from(parent.getContext())
                .inflate(installLayoutRes, parent, false);
    }

    public int getContentLayoutRes() {
        return contentLayoutRes;
    }

    public int getInstallLayoutRes() {
        return installLayoutRes;
    }

    public int getMaxAdCount() {
        return maxAdCount;
    }

    /**
     * Returns the smallest of the fetched ad count, the item count divided by adFrequency, and
     * maxAdCount. With 10 items, adFrequency 3, 5 fetched and maxAdCount 2, this is min(min(5, 3),
     * 2) = 2. adFrequency must not be 0 here, or the division throws ArithmeticException.
     */
    public int getAdCount() {
        return Math.min(Math.min(fetcher.getFetchedAdCount(),
                adapter.getItemCount() / (adFrequency)), maxAdCount);
    }

    public int getAdFrequency() {
        return adFrequency;
    }

    private boolean isValidAdIndex(int position) {
        int adIndex = getAdIndex(position);
        // Requiring position >= adFrequency keeps the first adFrequency rows for items.
        return position >= adFrequency && adIndex >= 0
                && adIndex < maxAdCount && fetcher.getFetchedAdCount() > adIndex;
    }

    /**
     * Row 3 with adFrequency 3 gives index 0; row 7 gives index 1.
     */
    private int getAdIndex(int position) {
        return position / (adFrequency + 1);
    }

    public void setAdapter(RecyclerViewAdapterBase<T, V> adapter) {
        this.adapter = adapter;
    }

    public void setContentLayoutRes(int contentLayoutRes) {
        this.contentLayoutRes = contentLayoutRes;
    }

    public void setInstallLayoutRes(int installLayoutRes) {
        this.installLayoutRes = installLayoutRes;
    }

    public void setMaxAdCount(int maxAdCount) {
        this.maxAdCount = maxAdCount;
    }

    public void setAdFrequency(int adFrequency) {
        this.adFrequency = adFrequency;
    }
}
