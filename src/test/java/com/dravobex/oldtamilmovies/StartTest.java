/*
 * A Robolectric test of the launch path: with a login token already in the default shared
 * preferences, the splash screen starts the main activity after three seconds of main-looper time
 * and finishes. It then checks that the token reached the app controller, that the toolbar shows
 * the app's name and that the home fragment is visible.
 */
package com.dravobex.oldtamilmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.main.MainActivity;
import com.dravobex.oldtamilmovies.main.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeUnderTheAppsNameAfterThreeSeconds() {
        // commit writes at once, so the value is in place before any screen is built.
        PreferenceManager.getDefaultSharedPreferences(AppController.getInstance()).edit()
                .putString(Constant.LOGIN_TOKEN, "a-saved-token").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = TestDevice.follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("a-saved-token", AppController.getInstance().getToken());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle().toString());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("frag_FRAGMENT_HOME");
        assertTrue(home.isVisible());
    }
}
