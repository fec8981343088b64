/*
 * Stand-in for the Android YouTube Player library at the 8.x API this app is written against
 * (not served by any registry; 12.x is, with another API). It plays nothing: the player reports
 * ready at once and keeps the video it was told to load or cue.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

/** The controls drawn over the player: the video's title, a full-screen button and added views. */
public class PlayerUIController {
    private final LinearLayout controls;
    private final TextView title;
    private final Button fullscreenButton;

    /**
     * Only a title and a full-screen button, where the library's controls also hold play, seek and
     * menu.
     */
    public PlayerUIController(YouTubePlayerView playerView) {
        controls = new LinearLayout(playerView.getContext());
        title = new TextView(playerView.getContext());
        fullscreenButton = new Button(playerView.getContext());
        fullscreenButton.setText("Full screen");
        fullscreenButton.setVisibility(View.GONE);
        fullscreenButton.setOnClickListener(v -> {
            if (playerView.isFullScreen()) {
                playerView.exitFullScreen();
            } else {
                playerView.enterFullScreen();
            }
        });
        controls.addView(title);
        controls.addView(fullscreenButton);
        playerView.addView(controls);
    }

    public void showFullscreenButton(boolean show) {
        fullscreenButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void addView(View view) {
        controls.addView(view);
    }

    public void setVideoTitle(String videoTitle) {
        title.setText(videoTitle);
    }

    public void showUI(boolean show) {
        controls.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
