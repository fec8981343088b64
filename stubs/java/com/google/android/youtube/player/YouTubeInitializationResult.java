/*
 * Stand-in for the YouTube Android Player API (served by no registry). It plays nothing: the
 * player reports ready at once and keeps the video it was told to cue and whether it is playing.
 */
package com.google.android.youtube.player;

/**
 * No constants, unlike the API's enum.
 */
public enum YouTubeInitializationResult {
}
