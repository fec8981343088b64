/*
 * Holds a YouTube Data API v3 answer as parsed from JSON and turns its items into the app's Video
 * and Playlist models. Each getter walks items and builds one model per item through toVideo,
 * adding duration, view count or item count when the answer carries contentDetails or statistics.
 * formatDuration turns ISO 8601 durations into clock-style text.
 */
package com.dravobex.oldtamilmovies.model;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An answer of the YouTube Data API v3 (search, playlistItems, videos or playlists), read into
 * the app's Video and Playlist.
 */
public class Youtube {
    /**
     * Hours, minutes and seconds are each optional, but the text must begin with PT, so a value
     * with days such as "P1DT2H" does not match.
     */
    private static final Pattern ISO_DURATION = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?");

    public String nextPageToken;
    public PageInfo pageInfo;
    /**
     * Starts empty, so an answer with no items field gives empty lists.
     */
    public List<Item> items = new ArrayList<>();

    public static class PageInfo {
        public int totalResults;
    }

    public static class Item {
        /** A string, or for a search result an object holding videoId. */
        public JsonElement id;
        public Snippet snippet;
        public ContentDetails contentDetails;
        public Statistics statistics;

        /**
         * Prefers resourceId.videoId from a playlistItems snippet, then the videoId inside a
         * search id object, then the id as a plain string, and gives null if there is no id.
         */
        String getId() {
            if (snippet != null && snippet.resourceId != null) {
                return snippet.resourceId.videoId;
            }
            if (id != null && id.isJsonObject()) {
                return id.getAsJsonObject().get("videoId").getAsString();
            }
            return id == null ? null : id.getAsString();
        }
    }

    public static class Snippet {
        public String title;
        public String description;
        public String publishedAt;
        public Thumbnails thumbnails;
        public ResourceId resourceId;
    }

    public static class Thumbnails {
        public Thumbnail medium;
        public Thumbnail high;
    }

    public static class Thumbnail {
        public String url;
    }

    public static class ResourceId {
        public String videoId;
    }

    public static class ContentDetails {
        public String duration;
        public int itemCount;
    }

    public static class Statistics {
        public long viewCount;
    }

    /** The videos of a search or playlistItems answer. */
    public ArrayList<Video> getVideos() {
        ArrayList<Video> videos = new ArrayList<>();
        for (Item item : items) {
            videos.add(toVideo(item));
        }
        return videos;
    }

    /** The videos of a videos answer asked with snippet and contentDetails. */
    public ArrayList<Video> getVideosWithDetails() {
        ArrayList<Video> videos = new ArrayList<>();
        for (Item item : items) {
            Video video = toVideo(item);
            // Without contentDetails the duration is null, the same as an unmatched duration
            // string.
            video.duration = formatDuration(item.contentDetails == null ? null : item.contentDetails.duration);
            // View count is 0 when the item has no statistics.
            video.views = item.statistics == null ? 0 : (int) item.statistics.viewCount;
            videos.add(video);
        }
        return videos;
    }

    /** Ids and durations of a videos answer asked with contentDetails only. */
    public ArrayList<Video> getVideosForDuration() {
        ArrayList<Video> videos = new ArrayList<>();
        for (Item item : items) {
            Video video = new Video();
            // Only id and duration are filled here; the other Video fields keep their defaults.
            video.id = item.getId();
            video.duration = formatDuration(item.contentDetails == null ? null : item.contentDetails.duration);
            videos.add(video);
        }
        return videos;
    }

    public ArrayList<Playlist> getPlaylists() {
        ArrayList<Playlist> playlists = new ArrayList<>();
        for (Item item : items) {
            Video video = toVideo(item);
            Playlist playlist = video.convertToPlaylist();
            // The video count comes from contentDetails.itemCount and is 0 when contentDetails is
            // missing.
            playlist.count = item.contentDetails == null ? 0 : item.contentDetails.itemCount;
            playlists.add(playlist);
        }
        return playlists;
    }

    private static Video toVideo(Item item) {
        Video video = new Video();
        video.id = item.getId();
        if (item.snippet != null) {
            video.title = item.snippet.title;
            video.description = item.snippet.description;
            video.dateTime = item.snippet.publishedAt;
            Thumbnails thumbnails = item.snippet.thumbnails;
            if (thumbnails != null) {
                video.image = thumbnails.medium == null ? null : thumbnails.medium.url;
                // Falls back to the medium thumbnail when no high one is given, so imageHD is null
                // only when medium is also missing.
                video.imageHD = thumbnails.high == null ? video.image : thumbnails.high.url;
            }
        }
        return video;
    }

    /** "PT1H2M3S" as "1:02:03", "PT4M5S" as "04:05"; null for no duration. */
    static String formatDuration(String iso) {
        // A null input skips matching and goes straight to the null return.
        Matcher matcher = iso == null ? null : ISO_DURATION.matcher(iso);
        if (matcher == null || !matcher.matches()) {
            return null;
        }
        // A missing part counts as 0; "PT45S" gives hours 0, minutes 0, seconds 45.
        int hours = matcher.group(1) == null ? 0 : Integer.parseInt(matcher.group(1));
        int minutes = matcher.group(2) == null ? 0 : Integer.parseInt(matcher.group(2));
        int seconds = matcher.group(3) == null ? 0 : Integer.parseInt(matcher.group(3));
        // With no hours the short form is used, so "PT45S" becomes "00:45" and "PT1H" becomes
        // "1:00:00". Locale.US keeps ASCII digits whatever the device locale.
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
