/*
 * Loads images by URL into ImageViews through Glide, tied to the view's own context; the second
 * variant center-crops the image to fill the view.
 */
package com.dravobex.oldtamilmovies.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image loading for the data-binding classes. */
public class BindingUtil {

    public static void setImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void setImageResizeQuare(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).centerCrop().into(view);
    }
}
