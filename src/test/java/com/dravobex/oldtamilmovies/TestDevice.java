package com.dravobex.oldtamilmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.main.MainActivity;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.widgets.DrawerMenuLayout;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** What a device and its user do for the tests: the server, the main thread, frames and taps. */
public class TestDevice {

    public static void startServer() {
        // Starts StandInServer at the app's URL_API, so the app's requests reach it.
        StandInServer.start(RuntimeEnvironment.getApplication().getString(R.string.URL_API));
    }

    /** Runs the main thread until condition holds, while answers arrive from other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // 500 rounds, each 20 ms of main-looper time and a 20 ms real sleep: about 10 s of real
        // time before failing.
        for (int round = 0; round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep gives Volley's network threads time to post answers to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** Runs the main thread for a second, time enough for any request made to be answered. */
    public static void settle() {
        // Real time, not looper time, since answers come from real threads.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Opens the drawer, chooses itemId and lets the drawer close, as a user does. */
    public static void choose(MainActivity main, int itemId) {
        DrawerMenuLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        drawFrames(drawer);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        // Runs the item's listener as a tap would.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        drawFrames(drawer);
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as each frame would. */
    private static void drawFrames(DrawerMenuLayout drawer) {
        // 60 frames of 16 ms, about a second, enough for the slide to finish.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The list of the screen's fragment shown under tag, or of the activity itself for null. */
    public static RecyclerView list(Activity activity, String fragmentTag) {
        View root = fragmentTag == null ? activity.getWindow().getDecorView()
                : ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag(fragmentTag).getView();
        return root.findViewById(R.id.rcv_data);
    }

    /** Fails when the adapter tells of rows inserted past its own count, as a RecyclerView can't show. */
    public static void checkInserts(RecyclerView.Adapter<?> adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Catches inserts reported before the adapter's own list grew.
                assertTrue(positionStart >= 0 && positionStart + itemCount <= adapter.getItemCount());
            }
        });
    }

    /** Waits until the list holds count rows. */
    public static RecyclerView rows(RecyclerView list, int count) {
        // Also waits for a laid-out child so getChildAt works afterwards; a count of 0 needs none.
        waitUntil(() -> list.getAdapter().getItemCount() == count && (count == 0 || list.getChildCount() > 0));
        return list;
    }

    public static Video video(String id, String title) {
        Video video = new Video();
        video.id = id;
        video.title = title;
        video.description = "About " + title;
        // Every video gets the same length.
        video.duration = "2:10:00";
        return video;
    }

    /** The Video the player was started with under key. */
    public static Video playedFrom(Activity from, String key) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(NewPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The player reads its extras from a bundle under PREF_KEY_OBJECT.
        return next.getBundleExtra("PREF_KEY_OBJECT").getParcelable(key);
    }

    /** The activity from started, which must be of the expected class, now created and shown. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Built from the started intent itself, so its extras reach the new activity.
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
