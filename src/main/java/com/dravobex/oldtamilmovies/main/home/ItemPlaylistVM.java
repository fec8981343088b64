/*
 * Row model for a playlist cell: it exposes title, image, count text and cell height for binding.
 * A click tells the listener, then opens PlaylistDetailActivity with the Playlist in a Bundle and
 * loads an interstitial ad. The overflow popup forwards watch and add-to-list, with this position,
 * to the listener as an ItemMenuActionListener.
 */
package com.dravobex.oldtamilmovies.main.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseAdapterVM;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.configs.Global;
import com.dravobex.oldtamilmovies.listener.IOnClickListener;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.listener.IOnMenuItemClick;
import com.dravobex.oldtamilmovies.listener.ItemMenuActionListener;
import com.dravobex.oldtamilmovies.main.detail.PlaylistDetailActivity;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.util.AdsUtil;
import com.dravobex.oldtamilmovies.util.AppUtil;

public class ItemPlaylistVM extends BaseAdapterVM implements IOnClickListener {
    private Playlist item;
    private int height;
    private int margin;

    public ItemPlaylistVM(Context context, Object item, int pos) {
        super(context, pos);
        this.item = (Playlist) item;
        // The context must be an Activity, or this cast throws ClassCastException; half the screen
        // width is taken as the cell width.
        int screenWidth = AppUtil.getScreenWidth((Activity) self) / 2;
        // Height is three quarters of that half width: a 1080 px screen gives 540, so the height
        // is 405.
        height = 3 * screenWidth / 4;
        margin = AppUtil.convertDpToPixel(8);
    }

    public String getTitle() {
        return item.title;
    }

    public String getImage() {
        return item.image;
    }

    public String getCount() {
        // Puts the playlist's count into the bind_videos_count format string from resources.
        return String.format(self.getString(R.string.bind_videos_count), item.count);
    }

    public int getHeight() {
        return height;
    }


    @Override
    public void setData(Object adapterItem) {
        // Swaps in another Playlist and calls notifyChange, so the bound views read the new
        // values.
        item = (Playlist) adapterItem;
        notifyChange();
    }

    @Override
    public void onClick(View v) {

        // The listener is optional here; the detail screen and the ad below run whether or not it
        // is set.
        if (listener != null) {
            ((IOnItemClickedListener) listener).onItemClicked(v, position);
        }

        Bundle bundle = new Bundle();
        // The Playlist goes under PREF_KEY_OBJECT, so it must be Parcelable for putParcelable to
        // accept it.
        bundle.putParcelable(Constant.PREF_KEY_OBJECT, item);
        AppUtil.startActivity(self, PlaylistDetailActivity.class, bundle);
        AdsUtil.loadInterstitial(self);
    }

    public void onClickActionMore(View view) {
        Global.showPopupMenu(self, view, R.menu.playlist_item, new IOnMenuItemClick() {
            @Override
            public void onMenuItemClick(MenuItem item) {
                // Ids other than watch and add-to-list are ignored.
                switch (item.getItemId()) {
                    case R.id.action_watch:
                        ((ItemMenuActionListener) listener).onClickWatch(position);
                        break;
                    case R.id.action_add_to_mylist:
                        ((ItemMenuActionListener) listener).onClickAddToList(position);
                        break;
                }
            }
        });
    }
}
