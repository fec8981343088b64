/*
 * Toggles the held activity's window between sticky immersive mode and normal by writing the whole
 * system UI flag set on its decor view; each call replaces the other's flags, so the two can be
 * made in any order and repeated.
 */
package com.dravobex.oldtamilmovies.util;

import android.app.Activity;
import android.view.View;

/** Hides and shows the system bars around a full-screen player. */
public class FullScreenHelper {
    private final Activity activity;

    public FullScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public void enterFullScreen() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void exitFullScreen() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
