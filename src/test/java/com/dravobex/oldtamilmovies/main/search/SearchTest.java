/*
 * Covers searching from MainActivity's toolbar SearchView through to SearchActivity and the
 * player. The first test visits Categories and then Home, waits for the 81 home rows, and submits
 * "raja". It then follows the started SearchActivity and checks each result row, and that a tap
 * plays the video that row shows. The second test starts SearchActivity directly through
 * KEY_SEARCH while the videos path fails, and expects the error toast. The third shows that an
 * empty query starts nothing.
 */
package com.dravobex.oldtamilmovies.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.main.MainActivity;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aQueryFromHomeAfterCategoriesListsTheMatchingFilmsAndATapPlaysOne() {
        TestDevice.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.choose(main, R.id.nav_category);
        // Coming back to Home from Categories before searching checks that the search action is
        // still usable on the home toolbar.
        TestDevice.choose(main, R.id.nav_home);
        TestDevice.rows(TestDevice.list(main, "frag_FRAGMENT_HOME"), 46 + 35);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_seach).getActionView();
        // Passing true submits the query, and that submit is what starts SearchActivity.
        search.setQuery("raja", true);

        SearchActivity results = TestDevice.follow(main, SearchActivity.class);
        assertEquals(main.getString(R.string.search_result), ((Toolbar) results.findViewById(R.id.toolbar)).getTitle());
        // The query gives seven result rows, and every one must match the pattern below.
        RecyclerView list = TestDevice.rows(TestDevice.list(results, null), 7);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A title with "Raja", then the film's length as hours, minutes and seconds.
            assertTrue(Start.Device.texts(list.getChildAt(i)).matches("(?i).*raja.* \\d:\\d\\d:\\d\\d "));
        }

        View row = list.getChildAt(1);
        row.performClick();
        Intent player = shadowOf(results).getNextStartedActivity();
        assertEquals(NewPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the tapped row's video under PREF_KEY_DATA_OBJECT inside the
        // PREF_KEY_OBJECT bundle.
        Video video = player.getBundleExtra("PREF_KEY_OBJECT").getParcelable("PREF_KEY_DATA_OBJECT");
        assertTrue(Start.Device.texts(row).startsWith(video.title + " "));
    }

    @Test
    public void aFailedLookUpOfTheFilmsFoundIsShown() {
        TestDevice.startServer();
        // Only the videos path fails; the resulting HTTP 503 must be shown to the user as a toast.
        // The finally block clears the property for later tests.
        System.setProperty(StandInServer.DOWN, "/youtube/v3/videos");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
            intent.putExtra(SearchActivity.KEY_SEARCH, "raja");
            Robolectric.buildActivity(SearchActivity.class, intent).setup();
            TestDevice.waitUntil(() -> "HTTP 503".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.clearProperty(StandInServer.DOWN);
        }
    }

    @Test
    public void anEmptyQueryOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returning false means the empty query is not handled, and no activity is started.
        assertFalse(main.onQueryTextSubmit(""));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
