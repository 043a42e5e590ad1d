/*
 * Rows are ViewWrapper holders of one view type V. The count and the lookups read the items list,
 * which subclasses fill.
 */
package brameno.library.ad.admob.admobadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items whose rows are held by ViewWrapper; AdMobRecyclerAdapterWrapper
 * puts ads among them.
 */
public abstract class RecyclerViewAdapterBase<T, V extends View> extends RecyclerView.Adapter<ViewWrapper<V>> {
    protected List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        // A position outside 0 to size minus 1 makes the list throw IndexOutOfBoundsException.
        return items.get(position);
    }
}
