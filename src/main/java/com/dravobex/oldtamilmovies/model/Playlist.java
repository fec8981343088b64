/*
 * A playlist or my-list entry plus the videos loaded into it, passed between screens as a
 * Parcelable. The parcel constructor reads its fields in the order writeToParcel writes them, with
 * the video list last, written and read through Video's CREATOR. convertToVideoTypePlaylist turns
 * it into a Video marked as a playlist.
 */
package com.dravobex.oldtamilmovies.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravobex.oldtamilmovies.base.model.BaseModel;

import java.util.ArrayList;

/**
 * A playlist, or an entry of my list, with the videos loaded for it so far. It travels between
 * screens as a Parcelable, videos included.
 */
public class Playlist extends BaseModel implements Parcelable {
    public String id;
    public String title;
    public String description;
    public String image;
    public int views;
    public int count;
    public int type;
    public String dateTime;
    public String duration;
    /**
     * Starts as an empty list; the parcel constructor and setVideos replace it.
     */
    private ArrayList<Video> videos = new ArrayList<>();

    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            return new Playlist(in);
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };

    public Playlist() {
    }

    protected Playlist(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        image = in.readString();
        views = in.readInt();
        count = in.readInt();
        type = in.readInt();
        dateTime = in.readString();
        duration = in.readString();
        // Read last, matching writeToParcel, with each entry rebuilt by Video.CREATOR.
        videos = in.createTypedArrayList(Video.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeInt(views);
        dest.writeInt(count);
        dest.writeInt(type);
        dest.writeString(dateTime);
        dest.writeString(duration);
        // Each video is written through its own Parcelable implementation.
        dest.writeTypedList(videos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, so additions by a caller are seen by this playlist.
     */
    public ArrayList<Video> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }

    /** This playlist as a Video of type TYPE_PLAYLIST, the form the player takes a playlist in. */
    public Video convertToVideoTypePlaylist() {
        // Copies the descriptive fields and sets the type; the video list is not carried over.
        Video video = new Video();
        video.id = id;
        video.title = title;
        video.description = description;
        video.image = image;
        video.views = views;
        video.count = count;
        video.dateTime = dateTime;
        video.duration = duration;
        video.type = Video.TYPE_PLAYLIST;
        return video;
    }
}
