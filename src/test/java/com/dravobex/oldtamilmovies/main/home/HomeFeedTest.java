/*
 * Builds MainActivity with the server started and checks the home grid: its row count, its three
 * columns, that playlist rows fill in their lengths later, and that tapping a row opens
 * NewPlayerActivity with the video that row shows. TestDevice.checkInserts is handed the home
 * adapter before any rows are counted.
 */
package com.dravobex.oldtamilmovies.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.main.MainActivity;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeShowsTheFeedInThreeColumnsAndATapPlaysThatVideo() {
        TestDevice.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.checkInserts(TestDevice.list(main, "frag_FRAGMENT_HOME").getAdapter());
        // Each of the 3 playlists' items (35 + 6 + 5), then page 1 of the videos, once.
        RecyclerView grid = TestDevice.rows(TestDevice.list(main, "frag_FRAGMENT_HOME"), 46 + 35);
        // Settling and then checking the count again ensures that no later load adds rows beyond
        // the 81 already counted.
        TestDevice.settle();
        assertEquals(46 + 35, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Playlist items get their lengths after they are shown; the rows then show them too.
        TestDevice.waitUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                // A row ending in " 00:00 " has no length yet; the wait lasts until no shown row
                // does.
                if (Start.Device.texts(grid.getChildAt(i)).endsWith(" 00:00 ")) {
                    return false;
                }
            }
            return true;
        });

        // Any shown row would work here, because the check compares the row's own text with the
        // video sent to the player.
        View row = grid.getChildAt(4);
        row.performClick();

        Intent player = shadowOf(main).getNextStartedActivity();
        // The tap must start the player activity itself, with the video as a Parcelable in the
        // nested PREF_KEY_OBJECT bundle.
        assertEquals(NewPlayerActivity.class.getName(), player.getComponent().getClassName());
        Video video = player.getBundleExtra("PREF_KEY_OBJECT").getParcelable("PREF_KEY_DATA_OBJECT");
        assertTrue(Start.Device.texts(row).startsWith(video.title + " "));
    }
}
