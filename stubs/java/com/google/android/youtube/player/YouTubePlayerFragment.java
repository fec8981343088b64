/*
 * Stand-in for the YouTube Android Player API (served by no registry). It plays nothing: the
 * player reports ready at once and keeps the video it was told to cue and whether it is playing.
 */
package com.google.android.youtube.player;

import android.app.Fragment;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Reports success at once, inside this call, with a new Player each time and the key
        // unused; the real fragment first connects to the YouTube service and can report failure
        // instead.
        listener.onInitializationSuccess(this, new Player(), false);
    }

    public static class Player implements YouTubePlayer {
        private String videoId;
        private boolean playing;
        private OnFullscreenListener fullscreenListener;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;

        @Override
        public void addFullscreenControlFlag(int flag) {
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            playing = false;
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override
        public void play() {
            playing = videoId != null;
            if (playing && playbackListener != null) {
                playbackListener.onPlaying();
            }
        }

        @Override
        public void pause() {
            playing = false;
            if (playbackListener != null) {
                playbackListener.onPaused();
            }
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }
    }
}
