/*
 * Keeps its row view typed as V, so an adapter can read it with getView and no cast.
 */
package brameno.library.ad.admob.admobadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row view.
 */
public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {
    private final V view;

    public ViewWrapper(V view) {
        super(view);
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
