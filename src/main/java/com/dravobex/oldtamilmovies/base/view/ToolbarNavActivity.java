package com.dravobex.oldtamilmovies.base.view;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.widgets.DrawerMenuLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * A screen under a navigation drawer. The drawer takes the content layout, and the screen's own
 * layout goes inside it. When the drawer closes after a choice, the screen and the toolbar menu
 * follow that choice through switchScreen and switchMenu.
 */
public abstract class ToolbarNavActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    protected DrawerMenuLayout mDrawer;
    protected NavigationView navigationView;

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }

    @Override
    protected void initBeforeChildView() {
        // The drawer goes into the original content layout.
        getLayoutInflater().inflate(R.layout.layout_navigation_drawer, contentLayout);
        mDrawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // From here contentLayout is the drawer's content area, so anything added to it later
        // lands inside the drawer.
        contentLayout = findViewById(R.id.drawer_content);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        // Matches the toolbar icon to the drawer's current open or closed state.
        toggle.syncState();
        mDrawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // Called on every close, including one with no new choice, so both methods must
                // cope with an unchanged selection.
                switchScreen();
                switchMenu();
            }
        });
    }

    /**
     * Shows fragment under tag, keeping the other screens' fragments hidden rather than gone. A
     * fragment shown again gets a new view and view model, so its screen shows the current data.
     */
    protected void switchFragment(String tag, Fragment fragment) {
        if (fragment == null) {
            // With no fragment, nothing is hidden and nothing is shown.
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every fragment the manager holds is hidden, not only those of this screen.
        for (Fragment shown : manager.getFragments()) {
            if (shown != fragment) {
                transaction.hide(shown);
            }
        }
        if (fragment.isAdded()) {
            // Detached in a transaction of its own, as one that also attaches it keeps the view.
            manager.beginTransaction().detach(fragment).commitNow();
            // Attaching again builds a new view for the fragment.
            transaction.attach(fragment).show(fragment);
        } else {
            // The tag lets the fragment be found again by findFragmentByTag.
            transaction.add(R.id.frm_main, fragment, tag);
        }
        // commit() runs later on the main thread, while the detach above has already run.
        transaction.commit();
    }

    public abstract void switchScreen();

    public abstract void switchMenu();
}
