/*
 * Checks the settings screen and the drawer's rate item on MainActivity. Both ways of rating must
 * start a VIEW intent for STORE_PAGE. The settings screen also shows the version and shares a
 * chooser with the app's name and store link. The second test opens Favourites first, to show that
 * rating leaves the current title and fragment in place.
 */
package com.dravobex.oldtamilmovies.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Both tests expect exactly this data string on the rate intent.
     */
    private static final String STORE_PAGE = "market://details?id=com.dravobex.oldtamilmovies";

    @Test
    public void settingsShowsTheVersionAndRatesAndSharesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.choose(main, R.id.nav_settings);
        // The settings fragment is found by its tag once it has been chosen from the drawer.
        View settings = main.getSupportFragmentManager().findFragmentByTag("frag_FRAGMENT_SETTINGS").getView();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        settings.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());

        settings.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser, so the text is read from the intent wrapped in its EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Old Tamil Movies: https://play.google.com/store/apps/details?id=com.dravobex.oldtamilmovies",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theDrawersRateItemOpensTheStoreAndKeepsTheScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.choose(main, R.id.nav_favorite);
        TestDevice.choose(main, R.id.nav_rate);

        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
        // Rating only starts the store intent: the toolbar still says Favourites and that fragment
        // stays visible.
        assertEquals(main.getString(R.string.favorite), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("frag_FRAGMENT_FAVORITE").isVisible());
    }
}
