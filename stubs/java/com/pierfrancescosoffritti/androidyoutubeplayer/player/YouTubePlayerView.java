/*
 * Stand-in for the Android YouTube Player library at the 8.x API this app is written against
 * (not served by any registry; 12.x is, with another API). It plays nothing: the player reports
 * ready at once and keeps the video it was told to load or cue.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final PlayerUIController playerUIController;
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private boolean fullScreen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerUIController = new PlayerUIController(this);
    }

    public PlayerUIController getPlayerUIController() {
        return playerUIController;
    }

    /** Hands the listener a player, which then reports ready to the listeners added meanwhile. */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        Player player = new Player();
        initListener.onInitSuccess(player);
        // Calls onReady during initialize for the listeners added in onInitSuccess, with
        // handleNetworkEvents ignored; the real view loads its player in a WebView and reports
        // ready later.
        for (YouTubePlayerListener listener : new ArrayList<>(player.listeners)) {
            listener.onReady();
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
                listener.onYouTubePlayerEnterFullScreen();
            }
        }
    }

    public void exitFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
                listener.onYouTubePlayerExitFullScreen();
            }
        }
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public void release() {
        fullScreenListeners.clear();
    }

    public static class Player implements YouTubePlayer {
        private final List<YouTubePlayerListener> listeners = new ArrayList<>();
        private String videoId;
        private boolean playing;

        public String getVideoId() {
            return videoId;
        }

        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            // Only keeps the id and sets the playing flag; unlike the real player, no video is
            // loaded or played.
            this.videoId = videoId;
            playing = true;
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            playing = false;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }
    }
}
