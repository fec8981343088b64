/*
 * Checks in two steps that Firebase messaging events reach the app's service: the package's
 * manifest must resolve the MESSAGING_EVENT intent to that service first, and a new token handed
 * to it must be logged under its tag.
 */
package com.dravobex.oldtamilmovies.fcm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void theMessagingServiceTakesANewToken() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(event, 0);
        assertEquals(MyFirebaseInstanceIDService.class.getName(), services.get(0).serviceInfo.name);

        // setupService runs the service through its creation before the token is passed in.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onNewToken("a-new-token");
        assertEquals("Refreshed token received", ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }
}
