/*
 * Drives the favourites screen inside Robolectric. Three videos are saved through DataStoreManager
 * before MainActivity is built, and then the Favourites drawer item is chosen. The test then
 * checks the list, a row tap, the row menu's delete and watch actions, and the toolbar's
 * clear-all. The same RecyclerView reference is reused after each change, so every check passes
 * only if that one view reflects the change. It ends by favouriting from a NewPlayerActivity and
 * switching screens away and back, which shows that the list reads saved favourites again when it
 * is shown.
 */
package com.dravobex.oldtamilmovies.main.favorite;

import static com.dravobex.oldtamilmovies.TestDevice.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.main.MainActivity;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void favouritesListWatchDeleteClearAllAndShowWhatIsSavedSince() {
        TestDevice.startServer();
        DataStoreManager.saveFavorited(video("otm00000001", "Kaveri Karaiyile (1958)"));
        DataStoreManager.saveFavorited(video("otm00000002", "Raja Vaazhga (1961)"));
        DataStoreManager.saveFavorited(video("otm00000004", "Vaigai Nilavu (1959)"));
        // Built after the saves, so the favourites already exist when the screen first fills its
        // list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.choose(main, R.id.nav_favorite);
        RecyclerView list = TestDevice.rows(TestDevice.list(main, "frag_FRAGMENT_FAVORITE"), 3);
        // Row text starts with the title and then the length; row 1 holds the second video saved.
        assertTrue(Start.Device.texts(list.getChildAt(1)).startsWith("Raja Vaazhga (1961) 2:10:00"));

        // A plain row tap starts the player, and the check reads the video handed over under
        // PREF_KEY_DATA_OBJECT.
        list.getChildAt(1).performClick();
        assertEquals("otm00000002", TestDevice.playedFrom(main, "PREF_KEY_DATA_OBJECT").id);

        // Deleting the first row keeps the rows and what they open in step.
        list.getChildAt(0).findViewById(R.id.btn_action).performClick();
        // Delete is reached through the row's action button, which opens a popup menu;
        // ShadowPopupMenu returns the last one opened.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_delete, 0);
        assertEquals(main.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        // Two rows remain, and the video that was in row 1 has moved up to row 0, as the watch
        // action below confirms.
        TestDevice.rows(list, 2);
        list.getChildAt(0).findViewById(R.id.btn_action).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_watch, 0);
        assertEquals("otm00000002", TestDevice.playedFrom(main, "PREF_KEY_DATA_OBJECT").id);
        // The delete reaches storage too: two of the three saved favourites are left.
        assertEquals(2, DataStoreManager.getFavourites().size());

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clear-all lives in the toolbar menu, not in a row menu.
        toolbar.getMenu().performIdentifierAction(R.id.action_clear_all, 0);
        TestDevice.rows(list, 0);
        assertTrue(DataStoreManager.getFavourites().isEmpty());

        // Clearing the empty list does nothing, not even the toast.
        ShadowToast.reset();
        toolbar.getMenu().performIdentifierAction(R.id.action_clear_all, 0);
        assertNull(ShadowToast.getLatestToast());

        // A film favourited in the player shows when Favourites is chosen again.
        Bundle bundle = new Bundle();
        // The player takes its data as a Bundle nested under PREF_KEY_OBJECT, with the video
        // inside it under PREF_KEY_DATA_OBJECT.
        bundle.putParcelable("PREF_KEY_DATA_OBJECT", video("otm00000011", "Sirippu Raja (1962)"));
        Intent intent = new Intent(main, NewPlayerActivity.class).putExtra("PREF_KEY_OBJECT", bundle);
        NewPlayerActivity player = Robolectric.buildActivity(NewPlayerActivity.class, intent).setup().get();
        player.findViewById(R.id.btn_favorite).performClick();
        // Leaving the player goes back to the same MainActivity instance, which is still built.
        player.onBackPressed();
        // Choosing Home and then Favourites again makes the favourites screen show once more. Only
        // the one new film appears, because the list was cleared above.
        TestDevice.choose(main, R.id.nav_home);
        TestDevice.choose(main, R.id.nav_favorite);
        list = TestDevice.rows(TestDevice.list(main, "frag_FRAGMENT_FAVORITE"), 1);
        assertTrue(Start.Device.texts(list.getChildAt(0)).startsWith("Sirippu Raja (1962) "));
    }
}
