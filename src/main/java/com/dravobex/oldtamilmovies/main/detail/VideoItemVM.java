/*
 * Binds one video row: title, image, duration, a tap handler and an overflow menu. A tap, or Watch
 * in the menu, goes to the listener set by the adapter, cast to IOnItemClickedListener, along with
 * the position given at construction. PlaylistDetailAdapter gives that position as the video's
 * list index.
 */
package com.dravobex.oldtamilmovies.main.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseAdapterVM;
import com.dravobex.oldtamilmovies.configs.WrapperFuntion;
import com.dravobex.oldtamilmovies.listener.IOnClickListener;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.model.Video;

public class VideoItemVM extends BaseAdapterVM implements IOnClickListener {
    public Video object;

    public VideoItemVM(Context context, Object data, int position) {
        super(context, position);
        this.object = (Video)data;
    }

    @Override
    public void setData(Object data) {
        this.object = (Video)data;
        // notifyChange makes data binding read every getter again for the new video.
        notifyChange();
    }

    public String getTitle()
    {
        return object.title;
    }

    public String getDuration()
    {
        // TextUtils.isEmpty covers both null and empty, so a video whose duration was never filled
        // shows 00:00.
        return TextUtils.isEmpty(object.duration) ? "00:00" : object.duration;
    }

    public String getImage()
    {
        return object.image;
    }

    public void onClickActionMore(final View view)
    {
        PopupMenu popup = new PopupMenu(self, view);
        popup.getMenuInflater().inflate(R.menu.playlist_item, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_add_to_mylist:
                        // Saves this one video, where the header's action saves the whole
                        // playlist.
                        WrapperFuntion.saveToMyList(self, object);
                        break;
                    // Watch does what tapping the row does.
                    case R.id.action_watch:
                        ((IOnItemClickedListener)listener).onItemClicked(view, position);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        popup.show();
    }

    @Override
    public void onClick(View view) {
        if(listener != null)
            ((IOnItemClickedListener)listener).onItemClicked(view, position);
    }
}
