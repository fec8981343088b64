/*
 * Opens three activities that no other screen starts, each with the intent extras it reads, and
 * checks what each shows. Both player screens get two films in a bundle and must show the first
 * film's title and both films in their list; the web-view player given nothing must finish; the
 * detail screen, given a playlist video, must show its title and description and list six videos
 * from the test server.
 */
package com.dravobex.oldtamilmovies.main;

import static com.dravobex.oldtamilmovies.TestDevice.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.main.detail.VideoDetailActivity;
import com.dravobex.oldtamilmovies.main.player.PlayerActivity;
import com.dravobex.oldtamilmovies.main.player.PlayerWebViewActivity;
import com.dravobex.oldtamilmovies.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import standin.Start;

/** The screens nothing in the app starts any more, each opened with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    /**
     * Two films shared by the player tests; their titles are what the title and rows are checked
     * against.
     */
    private final ArrayList<Video> films = new ArrayList<>(Arrays.asList(
            video("otm00000001", "Kaveri Karaiyile (1958)"), video("otm00000002", "Raja Vaazhga (1961)")));

    @Test
    public void playerActivityShowsTheListAndItsFirstVideo() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("PREF_KEY_DATA_LIST", films);
        // The list goes in a bundle that is itself the PREF_KEY_OBJECT extra, the nesting open
        // builds.
        PlayerActivity player = open(PlayerActivity.class, "PREF_KEY_OBJECT", bundle);
        assertEquals(player.getString(R.string.now_playing), ((Toolbar) player.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Kaveri Karaiyile (1958)", ((TextView) player.findViewById(R.id.lbl_title)).getText().toString());
        // A null tag makes list search the activity's own window for the rcv_data list; rows waits
        // until both films are bound.
        RecyclerView list = TestDevice.rows(TestDevice.list(player, null), 2);
        // The trailing space in the expected prefix ends the title, so a longer title would not
        // match.
        assertTrue(Start.Device.texts(list.getChildAt(1)).startsWith("Raja Vaazhga (1961) "));
    }

    @Test
    public void playerWebViewActivityShowsTheListAndItsFirstVideo() {
        Bundle bundle = new Bundle();
        // This screen reads its list under PREF_KEY_DATA, not PREF_KEY_DATA_LIST.
        bundle.putParcelableArrayList("PREF_KEY_DATA", films);
        PlayerWebViewActivity player = open(PlayerWebViewActivity.class, "PREF_KEY_OBJECT", bundle);
        assertEquals("Kaveri Karaiyile (1958)", ((TextView) player.findViewById(R.id.lbl_title)).getText().toString());
        RecyclerView list = TestDevice.rows(TestDevice.list(player, null), 2);
        assertTrue(Start.Device.texts(list.getChildAt(1)).startsWith("Raja Vaazhga (1961) "));
    }

    @Test
    public void playerWebViewActivityGivenNothingToPlayCloses() {
        // Only create runs, with no extras at all, so the check is on finishing during creation.
        PlayerWebViewActivity player = Robolectric.buildActivity(PlayerWebViewActivity.class).create().get();
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoDetailActivityShowsTheVideoAndTheListItNames() {
        TestDevice.startServer();
        Video devotional = video("PLotmDevotionalHits", "Devotional hits");
        // Marked as a playlist, so the screen lists the server's videos for that id beside the
        // video's own title and description.
        devotional.type = Video.TYPE_PLAYLIST;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        // Unlike the players, the Video is put straight on the intent, not inside a bundle.
        intent.putExtra("PREF_KEY_OBJECT", devotional);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        assertEquals("Devotional hits", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Devotional hits", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("About Devotional hits", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
        RecyclerView list = TestDevice.rows(TestDevice.list(detail, null), 6);
        assertTrue(Start.Device.texts(list.getChildAt(0)).startsWith("Thiruvarul Vilakku (1962) "));
    }

    private static <T extends Activity> T open(Class<T> screen, String key, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(key, bundle);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
