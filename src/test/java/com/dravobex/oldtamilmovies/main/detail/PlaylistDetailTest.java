/*
 * One long test of a playlist's detail screen against the test server. It checks the header row
 * above the videos, paging from 35 to all 38 on scrolling, that play hands the whole list to the
 * player, that add-to-list saves the playlist, and that tapping a video opens another playlist
 * detail screen already holding the 38 videos without loading them again.
 */
package com.dravobex.oldtamilmovies.main.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class PlaylistDetailTest {

    @Test
    public void aPlaylistShowsItsHeaderAndVideosPageByPageAndOpensTheNextWithoutFetching() {
        TestDevice.startServer();
        Playlist playlist = new Playlist();
        playlist.id = "PLotmAllTimeFavourites";
        playlist.title = "All time favourites";
        playlist.description = "The films asked for most";
        playlist.count = 38;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistDetailActivity.class);
        intent.putExtra("PREF_KEY_OBJECT", playlist);
        PlaylistDetailActivity detail = Robolectric.buildActivity(PlaylistDetailActivity.class, intent).setup().get();
        // From here any insert notice reaching past the adapter's count fails the test, catching
        // rows announced before they are added.
        TestDevice.checkInserts(TestDevice.list(detail, null).getAdapter());

        // The header, then the first page of 35 videos with their lengths.
        RecyclerView list = TestDevice.rows(TestDevice.list(detail, null), 1 + 35);
        assertEquals("All time favourites 38 videos The films asked for most ", Start.Device.texts(list.getChildAt(0)));
        assertTrue(Start.Device.texts(list.getChildAt(1)).matches(".+ \\d:\\d\\d:\\d\\d "));
        list.scrollBy(0, 100000);
        // Page 2 brings the last 3 of the playlist's 38, after the header at row 0.
        TestDevice.rows(list, 1 + 38);

        list.scrollToPosition(0);
        // settle gives the list time to lay the header out again so getChildAt(0) is it.
        TestDevice.settle();
        list.getChildAt(0).findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewPlayerActivity.class.getName(), play.getComponent().getClassName());
        ArrayList<Video> videos = play.getBundleExtra("PREF_KEY_OBJECT").getParcelableArrayList("PREF_KEY_DATA_LIST");
        assertEquals(38, videos.size());

        list.getChildAt(0).findViewById(R.id.btn_add_to_list).performClick();
        assertTrue(DataStoreManager.isSavedMyList("PLotmAllTimeFavourites"));

        // Adapter position 2 is the second video, since position 0 is the header; the next
        // screen's header then carries that video's title.
        list.scrollToPosition(2);
        TestDevice.settle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        PlaylistDetailActivity next = TestDevice.follow(detail, PlaylistDetailActivity.class);
        RecyclerView nextList = TestDevice.list(next, null);
        // Checked at once, with no wait, so all 1 + 38 rows must come with the intent rather than
        // from a request.
        assertEquals(1 + 38, nextList.getAdapter().getItemCount());
        assertTrue(Start.Device.texts(nextList.getChildAt(0)).startsWith(videos.get(1).title + " 38 videos "));
    }
}
