package com.dravobex.oldtamilmovies.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.widgets.DrawerMenuLayout;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private MainActivity main;

    @Test
    public void eachDrawerChoiceShowsItsScreenTitleAndMenu() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        choose(R.id.nav_favorite, R.string.favorite, "FRAGMENT_FAVORITE", R.id.action_clear_all);
        choose(R.id.nav_home, R.string.app_name, "FRAGMENT_HOME", R.id.action_seach);
        choose(R.id.nav_history, R.string.history, "FRAGMENT_HISTORY", R.id.action_clear_all);
        choose(R.id.nav_home, R.string.app_name, "FRAGMENT_HOME", R.id.action_seach);
        choose(R.id.nav_mylist, R.string.mylist, "FRAGMENT_MYLIST", R.id.action_play_all, R.id.action_clear_all);
        choose(R.id.nav_home, R.string.app_name, "FRAGMENT_HOME", R.id.action_seach);
        choose(R.id.nav_category, R.string.categories, "FRAGMENT_CATEGORY");
        choose(R.id.nav_settings, R.string.settings, "FRAGMENT_SETTINGS");
    }

    private void choose(int itemId, int titleId, String screen, int... menuItemIds) {
        DrawerMenuLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        drawFrames(drawer);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        drawFrames(drawer);

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(titleId), toolbar.getTitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("frag_" + screen).isVisible());
        Menu menu = toolbar.getMenu();
        assertEquals(menuItemIds.length, menu.size());
        for (int menuItemId : menuItemIds) {
            assertNotNull(menu.findItem(menuItemId));
        }
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as each frame would. */
    private static void drawFrames(DrawerMenuLayout drawer) {
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
