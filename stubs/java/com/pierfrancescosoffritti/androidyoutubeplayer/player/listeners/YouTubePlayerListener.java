/*
 * Stand-in for the Android YouTube Player library at the 8.x API this app is written against
 * (not served by any registry; 12.x is, with another API). It plays nothing: the player reports
 * ready at once and keeps the video it was told to load or cue.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public interface YouTubePlayerListener {
    /**
     * Only onReady, where the library's listener has more callbacks.
     */
    void onReady();
}
