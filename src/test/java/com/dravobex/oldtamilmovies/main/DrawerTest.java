/*
 * Walks the main activity through the drawer's items, going back home between several, and after
 * each choice checks that the drawer has closed, the toolbar title matches, the fragment tagged
 * with the screen's name is visible and the toolbar menu holds exactly the expected items.
 */
package com.dravobex.oldtamilmovies.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.widgets.DrawerMenuLayout;
import com.dravobex.oldtamilmovies.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private MainActivity main;

    @Test
    public void eachDrawerChoiceShowsItsScreenTitleAndMenu() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Order matters: each step starts from the screen the previous one left, so going home
        // between screens also checks that home's search item comes back.
        choose(R.id.nav_favorite, R.string.favorite, "FRAGMENT_FAVORITE", R.id.action_clear_all);
        choose(R.id.nav_home, R.string.app_name, "FRAGMENT_HOME", R.id.action_seach);
        choose(R.id.nav_history, R.string.history, "FRAGMENT_HISTORY", R.id.action_clear_all);
        choose(R.id.nav_home, R.string.app_name, "FRAGMENT_HOME", R.id.action_seach);
        choose(R.id.nav_mylist, R.string.mylist, "FRAGMENT_MYLIST", R.id.action_play_all, R.id.action_clear_all);
        choose(R.id.nav_category, R.string.categories, "FRAGMENT_CATEGORY");
        choose(R.id.nav_home, R.string.app_name, "FRAGMENT_HOME", R.id.action_seach);
        choose(R.id.nav_settings, R.string.settings, "FRAGMENT_SETTINGS");
    }

    /**
     * menuItemIds lists every menu item that screen must have; an empty list means the toolbar
     * menu must be empty.
     */
    private void choose(int itemId, int titleId, String screen, int... menuItemIds) {
        TestDevice.choose(main, itemId);

        DrawerMenuLayout drawer = main.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(titleId), toolbar.getTitle().toString());
        // Fragments are found by the tag "frag_" followed by the screen name.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("frag_" + screen).isVisible());
        Menu menu = toolbar.getMenu();
        assertEquals(menuItemIds.length, menu.size());
        for (int menuItemId : menuItemIds) {
            assertNotNull(menu.findItem(menuItemId));
        }
    }
}
