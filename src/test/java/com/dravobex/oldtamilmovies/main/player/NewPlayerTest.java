/*
 * Exercises NewPlayerActivity with each kind of input it accepts through the nested
 * PREF_KEY_OBJECT bundle. The input can be one video under PREF_KEY_DATA_OBJECT, a list and start
 * position under PREF_KEY_DATA_LIST and PREF_KEY_ITEM_POSITION, My List's mixed list under
 * PREF_KEY_DATA_OBJECT_LIST, or a playlist under PREF_KEY_DATA_PLAYLIST_ID. The server is started
 * before each test. The playing helper casts mYouTubePlayer to YouTubePlayerView.Player, so tests
 * can ask which video id is loaded and whether it is playing. Further tests cover failed requests,
 * a player given no input, a row tap, and the favourite, share, add and back buttons.
 */
package com.dravobex.oldtamilmovies.main.player;

import static com.dravobex.oldtamilmovies.TestDevice.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.model.Video;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class NewPlayerTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own copy of this
     * video.
     */
    private final Video comedy = video("otm00000011", "Sirippu Raja (1962)");

    @Before
    public void startServer() {
        TestDevice.startServer();
    }

    @Test
    public void oneVideoPlaysWithItsRelatedVideosBelow() {
        // A single video loads 11 related rows, with the video being played shown as row 0.
        NewPlayerActivity player = open("PREF_KEY_DATA_OBJECT", comedy);
        assertEquals("otm00000011", playing(player).getVideoId());
        assertEquals("Sirippu Raja (1962)", text(player, R.id.lbl_title));
        RecyclerView list = TestDevice.rows(TestDevice.list(player, null), 11);
        assertTrue(Start.Device.texts(list.getChildAt(0)).startsWith("Sirippu Raja (1962) "));
    }

    @Test
    public void aListPlaysAsGivenFromItsPosition() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("PREF_KEY_DATA_LIST", new ArrayList<>(Arrays.asList(
                video("otm00000001", "Kaveri Karaiyile (1958)"), comedy, video("otm00000002", "Raja Vaazhga (1961)"))));
        // Position 1 picks the middle entry, so otm00000011 plays while the list keeps all three
        // entries in the given order.
        bundle.putInt("PREF_KEY_ITEM_POSITION", 1);
        NewPlayerActivity player = open(bundle);
        assertEquals("otm00000011", playing(player).getVideoId());
        RecyclerView list = TestDevice.rows(TestDevice.list(player, null), 3);
        assertTrue(Start.Device.texts(list.getChildAt(1)).startsWith("Sirippu Raja (1962) "));
    }

    @Test
    public void myListsPlayAllExpandsItsPlaylistsIntoTheirVideos() {
        Video songs = video("PLotmEvergreenSongs", "Evergreen songs");
        // Marked as a playlist, so the player expands it into its items instead of treating the id
        // as a video.
        songs.type = Video.TYPE_PLAYLIST;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("PREF_KEY_DATA_OBJECT_LIST", new ArrayList<>(Arrays.asList(comedy, songs)));
        NewPlayerActivity player = open(bundle);
        // The 1 + 5 rows are the plain video followed by the five items the playlist expands into,
        // so row 1 is the first song.
        RecyclerView list = TestDevice.rows(TestDevice.list(player, null), 1 + 5);
        assertTrue(Start.Device.texts(list.getChildAt(1)).contains("Song"));
        // Playback starts with the first entry, the plain video, not with a playlist item.
        assertEquals("otm00000011", playing(player).getVideoId());
    }

    @Test
    public void aPlaylistStartsPlayingWhenItsVideosArrive() {
        Video devotional = video("PLotmDevotionalHits", "Devotional hits");
        devotional.type = Video.TYPE_PLAYLIST;
        NewPlayerActivity player = open("PREF_KEY_DATA_PLAYLIST_ID", devotional);
        RecyclerView list = TestDevice.rows(TestDevice.list(player, null), 6);
        // A playlist has no video of its own, so playback starts only once its items arrive. After
        // that, the current video matches the player, row 0 and the title label.
        TestDevice.waitUntil(() -> playing(player).isPlaying());
        assertEquals(player.curVideo.id, playing(player).getVideoId());
        assertTrue(Start.Device.texts(list.getChildAt(0)).startsWith(player.curVideo.title + " "));
        assertEquals(player.curVideo.title, text(player, R.id.lbl_title));
    }

    @Test
    public void whenLengthsFailTheRelatedVideosStillComeAndAFailedPlaylistIsToldOf() {
        // StandInServer.DOWN is set to the request path that should fail. The finally block clears
        // it, so later tests get a working server.
        System.setProperty(StandInServer.DOWN, "/youtube/v3/videos");
        try {
            NewPlayerActivity player = open("PREF_KEY_DATA_OBJECT", comedy);
            // Even with the length look-ups failing, all 11 related rows still arrive.
            TestDevice.rows(TestDevice.list(player, null), 11);
            // Now only the playlist items request fails, and its HTTP status must reach the user
            // as a toast.
            System.setProperty(StandInServer.DOWN, "/youtube/v3/playlistItems");
            Video devotional = video("PLotmDevotionalHits", "Devotional hits");
            devotional.type = Video.TYPE_PLAYLIST;
            open("PREF_KEY_DATA_PLAYLIST_ID", devotional);
            TestDevice.waitUntil(() -> "HTTP 503".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.clearProperty(StandInServer.DOWN);
        }
    }

    @Test
    public void givenNothingToPlayThePlayerCloses() {
        // Built with no intent and only created; after onCreate the activity is already finishing.
        ActivityController<NewPlayerActivity> controller = Robolectric.buildActivity(NewPlayerActivity.class).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    @Test
    public void tappingARowPlaysItShowsItsFavouriteStateAndKeepsItInHistory() {
        Bundle bundle = new Bundle();
        Video raja = video("otm00000002", "Raja Vaazhga (1961)");
        bundle.putParcelableArrayList("PREF_KEY_DATA_LIST", new ArrayList<>(Arrays.asList(comedy, raja)));
        // Saved before the player opens, so its favourite state is already stored when its row is
        // tapped.
        DataStoreManager.saveFavorited(raja);
        NewPlayerActivity player = open(bundle);
        RecyclerView list = TestDevice.rows(TestDevice.list(player, null), 2);

        list.getChildAt(1).performClick();
        assertEquals("otm00000002", playing(player).getVideoId());
        assertTrue(playing(player).isPlaying());
        assertEquals("Raja Vaazhga (1961)", text(player, R.id.lbl_title));
        // The tapped video is a favourite, so the filled icon shows. History then holds two
        // entries, with the tapped one newest, after the video that played first.
        assertEquals(R.drawable.ic_favorited_24dp, iconOf(player.findViewById(R.id.btn_favorite)));
        TestDevice.waitUntil(() -> DataStoreManager.getHistories().size() == 2);
        assertEquals("otm00000002", DataStoreManager.getHistories().get(0).id);
    }

    @Test
    public void theScreensButtonsDescribeFavouriteShareAddAndBackLeavesFullScreenFirst() {
        NewPlayerActivity player = open("PREF_KEY_DATA_OBJECT", comedy);
        ImageButton favourite = player.findViewById(R.id.btn_favorite);
        // A video that is not a favourite starts with the border icon.
        assertEquals(R.drawable.ic_favorite_border_24dp, iconOf(favourite));

        player.findViewById(R.id.btn_expand).performClick();
        // The description stays hidden until the expand button is tapped.
        assertEquals(View.VISIBLE, player.findViewById(R.id.lbl_description).getVisibility());
        assertEquals("About Sirippu Raja (1962)", text(player, R.id.lbl_description));

        favourite.performClick();
        assertEquals(R.drawable.ic_favorited_24dp, iconOf(favourite));
        assertTrue(DataStoreManager.isFavorited("otm00000011"));
        // After favouriting, the button keeps no click listener, so a second tap cannot undo it
        // from this screen.
        assertFalse(favourite.hasOnClickListeners());

        player.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser; the ACTION_SEND intent with the title is wrapped inside its
        // EXTRA_INTENT.
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Sirippu Raja (1962)", share.getStringExtra(Intent.EXTRA_TEXT));

        player.findViewById(R.id.btn_add_to_list).performClick();
        assertEquals(player.getString(R.string.added_to_mylist), ShadowToast.getTextOfLatestToast());
        assertTrue(DataStoreManager.isSavedMyList("otm00000011"));
        // Opening the video alone put it in history as the only entry.
        TestDevice.waitUntil(() -> DataStoreManager.getHistories().size() == 1);

        YouTubePlayerView view = player.findViewById(R.id.youtube_player_view);
        // The first back only leaves full screen and keeps the activity open; the second back
        // finishes it.
        view.enterFullScreen();
        player.onBackPressed();
        assertFalse(view.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /**
     * Wraps a single video under the given key and opens the player with it.
     */
    private NewPlayerActivity open(String key, Video video) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, video);
        return open(bundle);
    }

    /**
     * setup runs the full create, start and resume lifecycle, so views and listeners are ready
     * when this returns.
     */
    private static NewPlayerActivity open(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPlayerActivity.class);
        intent.putExtra("PREF_KEY_OBJECT", bundle);
        return Robolectric.buildActivity(NewPlayerActivity.class, intent).setup().get();
    }

    private static YouTubePlayerView.Player playing(NewPlayerActivity player) {
        return (YouTubePlayerView.Player) player.mYouTubePlayer;
    }

    private static String text(NewPlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static int iconOf(ImageButton button) {
        // Icons are compared by the drawable resource they were created from, which the
        // Robolectric shadow records.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
