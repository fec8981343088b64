/*
 * Covers My List, which holds both single videos and playlists saved through
 * WrapperFuntion.saveToMyList. The first test saves a video, a playlist and another video, then
 * checks how each kind is shown and what each hands to the player. A video goes under
 * PREF_KEY_DATA_OBJECT, a playlist goes under PREF_KEY_DATA_PLAYLIST_ID as a Video of
 * TYPE_PLAYLIST, and play-all sends all entries under PREF_KEY_DATA_OBJECT_LIST. The test then
 * deletes the playlist and clears everything. The second test shows that saving the same entry
 * again only changes the toast and adds nothing.
 */
package com.dravobex.oldtamilmovies.main.mylist;

import static com.dravobex.oldtamilmovies.TestDevice.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.configs.WrapperFuntion;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.main.MainActivity;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class MyListTest {

    @Test
    public void myListWatchesVideosAndPlaylistsPlaysAllDeletesAndClears() {
        Context context = RuntimeEnvironment.getApplication();
        WrapperFuntion.saveToMyList(context, video("otm00000001", "Kaveri Karaiyile (1958)"));
        // Only id, title and count are set; the count feeds the "6 videos" in the row text checked
        // below.
        Playlist playlist = new Playlist();
        playlist.id = "PLotmDevotionalHits";
        playlist.title = "Devotional hits";
        playlist.count = 6;
        WrapperFuntion.saveToMyList(context, playlist);
        WrapperFuntion.saveToMyList(context, video("otm00000002", "Raja Vaazhga (1961)"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.choose(main, R.id.nav_mylist);
        RecyclerView list = TestDevice.rows(TestDevice.list(main, "frag_FRAGMENT_MYLIST"), 3);
        // Rows keep save order, so the playlist saved second is row 1. texts returns the whole row
        // text, so these equality checks pin down each row exactly, trailing spaces included.
        assertEquals("Devotional hits 6 videos ", Start.Device.texts(list.getChildAt(1)));
        assertEquals("Kaveri Karaiyile (1958)  ", Start.Device.texts(list.getChildAt(0)));

        list.getChildAt(0).performClick();
        assertEquals("otm00000001", TestDevice.playedFrom(main, "PREF_KEY_DATA_OBJECT").id);
        // A playlist row's watch action hands the player a Video built from the playlist: it has
        // the same id and is typed as a playlist.
        list.getChildAt(1).findViewById(R.id.btn_action).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_watch, 0);
        Video entry = TestDevice.playedFrom(main, "PREF_KEY_DATA_PLAYLIST_ID");
        assertEquals("PLotmDevotionalHits", entry.id);
        assertEquals(Video.TYPE_PLAYLIST, entry.type);

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Play-all passes all three entries in saved order, with the playlist still a single entry
        // at position 1.
        toolbar.getMenu().performIdentifierAction(R.id.action_play_all, 0);
        Bundle all = shadowOf(main).getNextStartedActivity().getBundleExtra("PREF_KEY_OBJECT");
        ArrayList<Video> played = all.getParcelableArrayList("PREF_KEY_DATA_OBJECT_LIST");
        assertEquals(3, played.size());
        assertEquals("PLotmDevotionalHits", played.get(1).id);

        list.getChildAt(1).findViewById(R.id.btn_action).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_delete, 0);
        // With the playlist deleted, the third save moves up to row 1, and tapping it plays
        // otm00000002.
        TestDevice.rows(list, 2);
        list.getChildAt(1).performClick();
        assertEquals("otm00000002", TestDevice.playedFrom(main, "PREF_KEY_DATA_OBJECT").id);

        // Clear-all empties both the list on screen and the stored My List.
        toolbar.getMenu().performIdentifierAction(R.id.action_clear_all, 0);
        TestDevice.rows(list, 0);
        assertTrue(DataStoreManager.getMylist().isEmpty());
    }

    @Test
    public void savingAnEntryAgainOnlySaysItIsAlreadyThere() {
        Context context = RuntimeEnvironment.getApplication();
        WrapperFuntion.saveToMyList(context, video("otm00000001", "Kaveri Karaiyile (1958)"));
        assertEquals(context.getString(R.string.added_to_mylist), ShadowToast.getTextOfLatestToast());

        WrapperFuntion.saveToMyList(context, video("otm00000001", "Kaveri Karaiyile (1958)"));
        assertEquals(context.getString(R.string.item_already), ShadowToast.getTextOfLatestToast());
        assertEquals(1, DataStoreManager.getMylist().size());
    }
}
