/*
 * A FragmentStatePagerAdapter over a fixed list of fragments, with each page title looked up as a
 * string resource at the same index.
 */
package brameno.library.ui.adapter;

import android.content.Context;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List<Integer> titleResIds;

    /**
     * titleResIds needs an entry for every index of fragments, or getPageTitle throws for the
     * missing positions.
     */
    public PagerAdapter(@NonNull Context context,
                        @NonNull FragmentManager fm,
                        @NonNull List<Fragment> fragments,
                        @ArrayRes List<Integer> titleResIds) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titleResIds = titleResIds;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(titleResIds.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
