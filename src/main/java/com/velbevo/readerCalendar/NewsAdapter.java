/*
 * Supplies a ViewPager with fragments and tab titles from two parallel lists, so position i in one
 * list pairs with position i in the other. Returning POSITION_NONE from getItemPosition makes
 * every notifyDataSetChanged rebuild all pages.
 */
package com.velbevo.readerCalendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class NewsAdapter extends FragmentStatePagerAdapter  {

    /**
     * The page count comes from this list. The title list must be at least as long, or
     * getPageTitle throws for the extra positions.
     */
    private List<Fragment> fragmentList;
    private List<CalendarFragment.SpinnerItem> mTabParaList;
    public NewsAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public NewsAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public NewsAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<CalendarFragment.SpinnerItem> mTabParaList) {
        // Only the current page's fragment reaches the resumed state; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.mTabParaList = mTabParaList;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabParaList.get(position).mName ;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }


}
