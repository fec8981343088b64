/*
 * The start command's host (stands in for a device; not part of the app, not a test): under
 * Robolectric, with the stand-in server up, it launches the app's launcher activity, lets the
 * splash run out, follows it to the screen it opens and prints that screen: its title and the rows
 * it shows once they have loaded.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.main.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Device {
        @Test
        public void launch() throws Exception {
            StandInServer.start(RuntimeEnvironment.getApplication().getString(R.string.URL_API));
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("Launched " + splash.getLocalClassName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            RecyclerView list = activity.findViewById(R.id.rcv_data);
            for (int waited = 0; waited < 100 && list.getChildCount() == 0; waited++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            System.out.println("Opened " + activity.getLocalClassName() + ": \"" + toolbar.getTitle() + "\"");
            System.out.println(list.getAdapter().getItemCount() + " rows loaded; on screen:");
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  " + texts(list.getChildAt(i)));
            }
        }

        /** All the texts a row shows, in order, each followed by a space. */
        public static String texts(View view) {
            if (view instanceof TextView) {
                return ((TextView) view).getText() + " ";
            }
            StringBuilder texts = new StringBuilder();
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
            return texts.toString();
        }
    }
}
