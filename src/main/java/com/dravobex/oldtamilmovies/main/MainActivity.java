/*
 * Main screen with a navigation drawer that shows one content fragment at a time, chosen by the
 * drawer section. The selected section, held in mCurFragSeleted, decides the toolbar title, which
 * fragment switchScreen finds or creates under a tag, and which options menu switchMenu inflates.
 * Home is the only screen with a search field, and submitting a non-empty query there opens
 * SearchActivity with that query. On start the ads SDK is initialized in initView, then
 * onViewCreated shows the home screen and fills the drawer header.
 */
package com.dravobex.oldtamilmovies.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.SingleFragment;
import com.dravobex.oldtamilmovies.base.view.SingleListFragment;
import com.dravobex.oldtamilmovies.base.view.SingleListFragmentHomepage;
import com.dravobex.oldtamilmovies.base.view.ToolbarNavActivity;
import com.dravobex.oldtamilmovies.main.category.CategoryVM;
import com.dravobex.oldtamilmovies.main.category.ItemCategoryVM;
import com.dravobex.oldtamilmovies.main.favorite.FavoriteVM;
import com.dravobex.oldtamilmovies.main.favorite.VideoItemFavoriteVM;
import com.dravobex.oldtamilmovies.main.history.HistoryVM;
import com.dravobex.oldtamilmovies.main.history.VideoItemHistoryVM;
import com.dravobex.oldtamilmovies.main.home.ItemProductVM;
import com.dravobex.oldtamilmovies.main.home.NewHomeVM;
import com.dravobex.oldtamilmovies.main.mylist.ItemMyListVM;
import com.dravobex.oldtamilmovies.main.mylist.MyListVM;
import com.dravobex.oldtamilmovies.main.search.SearchActivity;
import com.dravobex.oldtamilmovies.main.settings.SettingsVM;
import com.dravobex.oldtamilmovies.util.AppUtil;

public class MainActivity extends ToolbarNavActivity implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {
    /**
     * Fragment last handed to switchFragment; each switchScreen call reassigns it.
     */
    private Fragment mCurrenFragment;
    /**
     * Menu object from the first onCreateOptionsMenu call; switchMenu clears and refills this same
     * object, and does nothing while it is still null.
     */
    private Menu mMenu;

    /**
     * One value per drawer section; the value's name also forms the fragment tag used in
     * switchScreen.
     */
    private enum FragmentPosition {
        FRAGMENT_HOME,
        FRAGMENT_FAVORITE,
        FRAGMENT_HISTORY,
        FRAGMENT_CATEGORY,
        FRAGMENT_PROFILE,
        FRAGMENT_SETTINGS,
        FRAGMENT_ABOUTUS,
        FRAGMENT_MYLIST,
        FRAGMENT_FEEDBACK,
    }

    /**
     * Starts at home, so the first switchScreen shows the home list and the first options menu
     * gets the search field.
     */
    private FragmentPosition mCurFragSeleted = FragmentPosition.FRAGMENT_HOME;

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_main;
    }

    @Override
    protected void onPrepareCreateView() {

    }

    @Override
    protected void initView() {
        // Uses the app id string resource; this runs before onViewCreated shows any fragment.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
    }

    @Override
    protected void onViewCreated() {
        // The title and the screen come from the default home selection; the drawer header is
        // filled afterwards.
        setToolbarTitle(R.string.app_name);
        switchScreen();
        getChannelInfor();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored so that switchMenu can later rebuild the menu for another section without a new
        // menu object.
        mMenu = menu;
        // The search item and its listener come together, on the home screen only.
        if (mCurFragSeleted == FragmentPosition.FRAGMENT_HOME) {
            getMenuInflater().inflate(R.menu.main, menu);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_seach));
            searchView.setOnQueryTextListener(this);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty query is ignored; returning false lets the SearchView still carry out its
        // default handling of the submit.
        if (query.length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString(SearchActivity.KEY_SEARCH, query);
            AppUtil.startActivity(self, SearchActivity.class, bundle);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Reuses the fragment stored under the tag when it exists; switchFragment then rebuilds its
     * view, so the screen shows its current data. Only a missing fragment is created.
     */
    @Override
    public void switchScreen() {
        // The enum's name makes the tag, e.g. the home screen uses "frag_FRAGMENT_HOME", so each
        // section maps to at most one fragment in the manager.
        String tag = "frag_" + mCurFragSeleted;
        mCurrenFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (mCurrenFragment == null) {
            // The home screen uses its own list fragment with a homepage row layout and a final
            // false flag; the other list screens use SingleListFragment with a row layout and row
            // view model.
            if (mCurFragSeleted == FragmentPosition.FRAGMENT_HOME) {
                mCurrenFragment = SingleListFragmentHomepage.newInstance(NewHomeVM.class, R.layout.item_video_homepage, ItemProductVM.class, false);
            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_HISTORY) {
                mCurrenFragment = SingleListFragment.newInstance(HistoryVM.class, R.layout.item_video_horizontal, VideoItemHistoryVM.class);
            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_FAVORITE) {
                mCurrenFragment = SingleListFragment.newInstance(FavoriteVM.class, R.layout.item_video_horizontal, VideoItemFavoriteVM.class);
            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_MYLIST) {
                mCurrenFragment = SingleListFragment.newInstance(MyListVM.class, R.layout.item_video_my_list, ItemMyListVM.class);
            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_SETTINGS) {
                // Settings is not a list, so it uses SingleFragment with only a layout and its
                // view model.
                mCurrenFragment = SingleFragment.newInstance(R.layout.fragment_settings, SettingsVM.class);
            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_CATEGORY) {
                mCurrenFragment = SingleListFragment.newInstance(CategoryVM.class, R.layout.item_category, ItemCategoryVM.class);
            }
        }
        switchFragment(tag, mCurrenFragment);
    }

    @Override
    public void switchMenu() {
        // Before onCreateOptionsMenu has run there is no menu to rebuild, so the call does
        // nothing.
        if (mMenu != null) {
            mMenu.clear();
            if (mCurFragSeleted == FragmentPosition.FRAGMENT_HOME) {
                // Home delegates to onCreateOptionsMenu so the search item is inflated and its
                // query listener is attached again; settings and category keep the menu empty
                // after the clear.
                onCreateOptionsMenu(mMenu);
            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_HISTORY) {
                getMenuInflater().inflate(R.menu.menu_top_video_history, mMenu);
            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_MYLIST) {
                getMenuInflater().inflate(R.menu.menu_action_mylist, mMenu);
            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_FAVORITE) {
                // Favorites reuses the history menu resource.
                getMenuInflater().inflate(R.menu.menu_top_video_history, mMenu);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each section item updates only the title and the selection; the rate item opens the
        // store and leaves both unchanged.
        int id = menuItem.getItemId();
        if (id == R.id.nav_home) {
            setToolbarTitle(R.string.app_name);
            mCurFragSeleted = FragmentPosition.FRAGMENT_HOME;
        } else if (id == R.id.nav_favorite) {
            setToolbarTitle(R.string.favorite);
            mCurFragSeleted = FragmentPosition.FRAGMENT_FAVORITE;
        } else if (id == R.id.nav_history) {
            setToolbarTitle(R.string.history);
            mCurFragSeleted = FragmentPosition.FRAGMENT_HISTORY;
        } else if (id == R.id.nav_mylist) {
            setToolbarTitle(R.string.mylist);
            mCurFragSeleted = FragmentPosition.FRAGMENT_MYLIST;
        } else if (id == R.id.nav_category) {
            setToolbarTitle(R.string.categories);
            mCurFragSeleted = FragmentPosition.FRAGMENT_CATEGORY;
        } else if (id == R.id.nav_settings) {
            setToolbarTitle(R.string.settings);
            mCurFragSeleted = FragmentPosition.FRAGMENT_SETTINGS;
        } else if (id == R.id.nav_rate) {
            rateApp();
        }
        // The drawer closes for every item, including rate; returning true marks the item as the
        // selected one in the NavigationView.
        mDrawer.closeMenu();
        return true;
    }

    private void rateApp() {
       AppUtil.goToAppOnStore(this);
    }

    private void getChannelInfor() {
        setHeaderImage();
    }

    private void setHeaderImage() {
        // Reads the first header view of the drawer and sets its text and image from resources.
        View headView = navigationView.getHeaderView(0);
        ImageView imageView = headView.findViewById(R.id.img_header);
        TextView titleTxt = headView.findViewById(R.id.tv_header);
        titleTxt.setText(getString(R.string.menu_header));
        imageView.setImageResource(R.drawable.img_header);
    }
}
