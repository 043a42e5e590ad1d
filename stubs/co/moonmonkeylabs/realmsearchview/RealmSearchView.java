package co.moonmonkeylabs.realmsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brameno.library.R;

/**
 * Stand-in for RealmSearchView (co.moonmonkeylabs.realmsearchview): a search bar (hidden until
 * shown) over a list. Each change of the bar's text filters the RealmSearchAdapter's results; when
 * none match, an empty view (the library's "no data" text) stands in the list's place.
 */
public class RealmSearchView extends LinearLayout {
    private final ClearableEditText searchBar;
    private final RecyclerView recyclerView;
    private final TextView emptyView;
    private RealmSearchAdapter<?, ?> adapter = null;

    public RealmSearchView(Context context) {
        this(context, null);
    }

    public RealmSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        searchBar = new ClearableEditText(context);
        searchBar.setSingleLine(true);
        searchBar.setVisibility(GONE);
        addView(searchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // a list styled as the platform's, so its scroll bar is set up for showSectionIndex
        recyclerView = new RecyclerView(context, null, android.R.attr.listViewStyle);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText(R.string.no_data);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) filter(s.toString());
            }
        });
    }

    public ClearableEditText getSearchBar() {
        return searchBar;
    }

    public String getSearchBarText() {
        return searchBar.getText().toString();
    }

    /**
     * A plain list, without the search bar.
     */
    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The list with the search bar shown above it.
     */
    public void setupSearchBar() {
        setupRecyclerView();
        showSearchBar();
    }

    public void showSearchBar() {
        searchBar.setVisibility(VISIBLE);
    }

    /**
     * The list's scroll bar stays shown in place of an alphabetic section index.
     */
    public void showSectionIndex() {
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setScrollbarFadingEnabled(false);
    }

    /**
     * The adapter is filtered at once with the bar's current text.
     */
    public void setAdapter(RealmSearchAdapter<?, ?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (adapter != null) filter(getSearchBarText());
    }

    private void filter(String text) {
        adapter.filter(text);
        boolean empty = adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        recyclerView.setVisibility(empty ? GONE : VISIBLE);
    }
}
