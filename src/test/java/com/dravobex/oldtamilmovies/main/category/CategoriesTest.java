/*
 * Two Robolectric tests of categories against the test server. Choosing categories in the drawer
 * lists four, and tapping the third opens its detail screen titled with its name and showing five
 * videos. The second opens a category's detail screen directly and scrolls to the end twice: the
 * first scroll adds page two's single row and the second leaves the list unchanged.
 */
package com.dravobex.oldtamilmovies.main.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.main.MainActivity;
import com.dravobex.oldtamilmovies.model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void theDrawersCategoriesOpenTheVideosOfTheOneTapped() {
        TestDevice.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.choose(main, R.id.nav_category);
        RecyclerView categories = TestDevice.rows(TestDevice.list(main, "frag_FRAGMENT_CATEGORY"), 4);
        // Rows are checked by position, so this relies on the server's order putting Comedy third.
        assertEquals("Comedy ", Start.Device.texts(categories.getChildAt(2)));

        categories.getChildAt(2).performClick();
        CategoryDetailActivity detail = TestDevice.follow(main, CategoryDetailActivity.class);
        assertEquals("Comedy", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        RecyclerView videos = TestDevice.rows(TestDevice.list(detail, null), 5);
        assertTrue(Start.Device.texts(videos.getChildAt(0)).startsWith("Thanga Raja Kumaran (1963) "));
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheListAndLoadingStopsAtTheLastPage() {
        TestDevice.startServer();
        Category classics = new Category();
        classics.id = 1;
        classics.title = "Classics";
        Bundle bundle = new Bundle();
        // The category travels in a bundle under PREF_KEY_DATA_OBJECT, and that bundle is the
        // PREF_KEY_OBJECT extra.
        bundle.putParcelable("PREF_KEY_DATA_OBJECT", classics);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class);
        intent.putExtra("PREF_KEY_OBJECT", bundle);
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        RecyclerView videos = TestDevice.rows(TestDevice.list(detail, null), 35);

        // Scrolling far past the end brings the last rows into view, which asks for the next page;
        // 35 plus page two's one row gives 36.
        videos.scrollBy(0, 100000);
        TestDevice.rows(videos, 36);

        // Page 2 of 2 was the last: a third request would answer an empty page, which shows the
        // empty-list text.
        videos.scrollBy(0, 100000);
        // There is nothing to wait for, so settle only gives any request made here time to be
        // answered before the count is checked.
        TestDevice.settle();
        assertEquals(36, videos.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_no_data).getVisibility());
    }
}
