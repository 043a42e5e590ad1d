package co.moonmonkeylabs.realmsearchview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RealmSearchView's view holder base: a row of the RealmSearchAdapter's list.
 */
public class RealmSearchViewHolder extends RecyclerView.ViewHolder {

    public RealmSearchViewHolder(View itemView) {
        super(itemView);
    }
}
