/*
 * Shows a shimmering title for three seconds. It then loads the stored token into the app-wide
 * controller, opens the main screen and closes itself.
 */
package com.dravobex.oldtamilmovies.main.splash;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dravobex.oldtamilmovies.AppController;
import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.main.MainActivity;
import com.dravobex.oldtamilmovies.util.AppUtil;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

public class SplashActivity extends AppCompatActivity {

    private Shimmer shimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        shimmer = new Shimmer();
        ShimmerTextView textView = findViewById(R.id.shimmer_tv);
        shimmer.start(textView);

        // Created in onCreate, so the runnable is posted to the main thread and runs there after
        // 3000 ms. finish removes the splash, so going back from the main screen does not return
        // to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppController.getInstance().setToken(DataStoreManager.getToken());
                AppUtil.startActivity(SplashActivity.this, MainActivity.class);
                shimmer.cancel();
                finish();
            }
        }, 3000);
    }
}
