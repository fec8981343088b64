/*
 * Shows a home screen with three tabs: a TabLayout bound to a ViewPager whose adapter builds each
 * tab's fragment when the pager asks for it. initView finds both views, sets the adapter, then
 * links the tabs, so the tab titles come from getPageTitle.
 */
package com.dravobex.oldtamilmovies.main.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.BaseFragment;
import com.dravobex.oldtamilmovies.base.view.SingleListFragment;

public class HomeFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;


    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected void init() {
        setHasOptionsMenu(false);
    }

    @Override
    protected void initView(View v) {
        tabLayout = v.findViewById(R.id.tab_layout);
        viewPager = v.findViewById(R.id.view_pagger);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new TabViewPaggerAdapter(getChildFragmentManager()));
        // This must follow setAdapter, since the tabs are built from the adapter's count and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_home;
    }

    private class TabViewPaggerAdapter extends FragmentPagerAdapter {
        /**
         * Read when the adapter is built in initView, while the fragment is attached; the array
         * needs at least three entries, as getPageTitle indexes it by positions 0 to 2.
         */
        String[] titles = getResources().getStringArray(R.array.tabs);

        TabViewPaggerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Tabs 0 and 2 reuse SingleListFragment with the same row layout and row model and
            // differ only in their list view model; tab 1 is PlaylistFragment.
            switch (position) {
                case 0:
                    return SingleListFragment.newInstance(NewProductVM.class, R.layout.item_video, ItemProductVM.class, false);
                case 1:
                    return PlaylistFragment.newInstance();
                case 2:
                    return SingleListFragment.newInstance(TrendingListVM.class, R.layout.item_video, ItemProductVM.class, false);
            }
            // Reached only for positions outside 0 to 2, which getCount never allows.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
