/*
 * Stand-in for the YouTube Android Player API (served by no registry). It plays nothing: the
 * player reports ready at once and keeps the video it was told to cue and whether it is playing.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;

    /**
     * Only DEFAULT, unlike the API's three styles.
     */
    enum PlayerStyle {
        DEFAULT
    }

    /**
     * No reasons, so onError never gets one.
     */
    enum ErrorReason {
    }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    void addFullscreenControlFlag(int flag);

    void setPlayerStyle(PlayerStyle style);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void cueVideo(String videoId);

    void play();

    void pause();

    void setFullscreen(boolean fullscreen);
}
