/*
 * Holds one video or playlist entry as public fields. Being Parcelable, it can be passed between
 * screens, as SearchVM does when it starts the player. The parcel constructor reads values in
 * exactly the order writeToParcel writes them. convertToPlaylist copies the fields the two types
 * share into a new Playlist.
 */
package com.dravobex.oldtamilmovies.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravobex.oldtamilmovies.base.model.BaseModel;

import java.util.List;

public class Video extends BaseModel implements Parcelable {

    // type
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_PLAYLIST = 1;
    public String id;
    public String title;
    public String description;
    public String image;
    public String imageHD;
    public String file;
    public List<String> gallery;
    public int like;
    public int views;
    public int status;
    public int type;
    public String dateTime;
    public float rate;
    public String duration;
    public int count;

    /**
     * Required by Parcelable: Android uses this static CREATOR to rebuild a Video from a parcel
     * and to allocate typed arrays of it.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public Video() {
    }

    /**
     * Copies only id, title, description, image, views, dateTime, duration and count; gallery,
     * file, like, status, type, rate and imageHD are not carried over.
     */
    public Playlist convertToPlaylist() {
        Playlist playlist = new Playlist();
        playlist.id = id;
        playlist.title = title;
        playlist.description = description;
        playlist.image = image;
        playlist.views = views;
        playlist.dateTime = dateTime;
        playlist.duration = duration;
        playlist.count = count;
        return playlist;
    }


    /**
     * Reads must match writeToParcel field for field and type for type. A field added to one side
     * must go in at the same position in the other, or every later value is read shifted.
     */
    protected Video(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        image = in.readString();
        file = in.readString();
        gallery = in.createStringArrayList();
        like = in.readInt();
        views = in.readInt();
        status = in.readInt();
        type = in.readInt();
        rate = in.readFloat();
        duration = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(file);
        dest.writeStringList(gallery);
        dest.writeInt(like);
        dest.writeInt(views);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeFloat(rate);
        dest.writeString(duration);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
