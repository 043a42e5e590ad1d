/*
 * A RecyclerView adapter that shows NewApp entries, each bound through a NewAppHolder inflated
 * from the item_new_app layout.
 */
package brameno.library.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import brameno.library.base.BaseEventBusActivity;
import brameno.library.base.BaseFragment;
import brameno.library.base.BaseRecyclerView;
import brameno.library.databinding.ItemNewAppBinding;
import brameno.library.network.model.NewApp;
import brameno.library.ui.adapter.holder.NewAppHolder;

public class NewAppAdapter extends BaseRecyclerView<BaseFragment, NewAppHolder, Object> {

    public NewAppAdapter(BaseEventBusActivity activity) {
        super(activity);
    }

    /**
     * A null or empty list is ignored, so the items already shown stay; otherwise the contents are
     * replaced and the whole list is redrawn.
     */
    public void setItems(List<NewApp> musics) {
        if (musics != null && musics.size() > 0) {
            items.clear();
            items.addAll(musics);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final NewAppHolder holder, int position) {
        // Items are stored as Object, so only NewApp entries are bound and any other type leaves
        // the holder as it was.
        final Object data = items.get(position);
        if (data instanceof NewApp) {
            holder.bind((NewApp) data);
        }
    }

    @Override
    public NewAppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewAppHolder(getActivity(), ItemNewAppBinding.inflate(LayoutInflater.from(context), parent, false));
    }
}
