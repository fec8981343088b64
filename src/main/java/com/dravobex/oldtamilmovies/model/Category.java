/*
 * A category item as a Parcelable with id, title, image and color; the parcel constructor reads
 * fields in the same order writeToParcel writes them.
 */
package com.dravobex.oldtamilmovies.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravobex.oldtamilmovies.base.model.BaseModel;

/** A category of the app's API; color is a "#RRGGBB" string. */
public class Category extends BaseModel implements Parcelable {
    public int id;
    public String title;
    public String image;
    public String color;

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public Category() {
    }

    /**
     * Read order must match writeToParcel: id, title, image, color; a change to one side without
     * the other mixes up fields.
     */
    protected Category(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        color = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags.
        return 0;
    }
}
