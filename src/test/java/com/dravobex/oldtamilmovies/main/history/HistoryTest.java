/*
 * Checks the watch history both on its screen and in storage. The private watch helper saves each
 * video with DataStoreManager.checkAndSaveHistory and then pauses, so consecutive saves get
 * distinct times and a definite newest-first order. The first test reads that order in the list,
 * then plays, deletes and clears entries. The second test shows that saving a video already in
 * history moves it to the top instead of adding another entry.
 */
package com.dravobex.oldtamilmovies.main.history;

import static com.dravobex.oldtamilmovies.TestDevice.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.main.MainActivity;
import com.dravobex.oldtamilmovies.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;

import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void historyListsNewestFirstAndWatchesDeletesAndClears() throws InterruptedException {
        watch(video("otm00000001", "Kaveri Karaiyile (1958)"));
        watch(video("otm00000002", "Raja Vaazhga (1961)"));
        watch(video("otm00000004", "Vaigai Nilavu (1959)"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.choose(main, R.id.nav_history);
        // Three saves give three rows, and the last one watched (otm00000004) is first.
        RecyclerView list = TestDevice.rows(TestDevice.list(main, "frag_FRAGMENT_HISTORY"), 3);
        assertTrue(Start.Device.texts(list.getChildAt(0)).startsWith("Vaigai Nilavu (1959) "));

        // Row 2 is the oldest entry, the first video watched.
        list.getChildAt(2).performClick();
        assertEquals("otm00000001", TestDevice.playedFrom(main, "PREF_KEY_DATA_OBJECT").id);

        list.getChildAt(0).findViewById(R.id.btn_action).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_delete, 0);
        // After the newest entry is deleted, the second video watched moves to the top, and a tap
        // on row 0 plays it.
        TestDevice.rows(list, 2);
        list.getChildAt(0).performClick();
        assertEquals("otm00000002", TestDevice.playedFrom(main, "PREF_KEY_DATA_OBJECT").id);

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_clear_all, 0);
        TestDevice.rows(list, 0);
        // Clearing from the toolbar empties storage as well as the screen.
        assertTrue(DataStoreManager.getHistories().isEmpty());
    }

    @Test
    public void watchingAVideoAgainMovesItToTheTopWithoutASecondRow() throws InterruptedException {
        watch(video("otm00000001", "Kaveri Karaiyile (1958)"));
        watch(video("otm00000002", "Raja Vaazhga (1961)"));
        watch(video("otm00000001", "Kaveri Karaiyile (1958)"));

        ArrayList<Video> history = DataStoreManager.getHistories();
        // Three saves leave only two entries, because the repeat of otm00000001 replaced its old
        // entry. Being the newest, it now comes first, ahead of otm00000002.
        assertEquals(2, history.size());
        assertEquals("otm00000001", history.get(0).id);
        assertEquals("otm00000002", history.get(1).id);
    }

    /**
     * Saves one video to history as if it had been watched. The callers rely on the pause after
     * each save so that save order equals history order.
     */
    private static void watch(Video video) throws InterruptedException {
        DataStoreManager.checkAndSaveHistory(video);
        // Times are kept to the millisecond.
        Thread.sleep(5);
    }
}
