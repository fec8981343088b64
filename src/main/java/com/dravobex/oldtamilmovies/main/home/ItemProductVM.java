/*
 * Row model for a video cell: it exposes title, image, a duration with a fallback, and a 16:9
 * thumbnail height for binding. A click reports the position to the listener, then loads an
 * interstitial ad. The overflow popup forwards watch and add-to-list to the listener as an
 * ItemMenuActionListener.
 */
package com.dravobex.oldtamilmovies.main.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseAdapterVM;
import com.dravobex.oldtamilmovies.configs.Global;
import com.dravobex.oldtamilmovies.listener.IOnClickListener;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.listener.IOnMenuItemClick;
import com.dravobex.oldtamilmovies.listener.ItemMenuActionListener;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.AdsUtil;
import com.dravobex.oldtamilmovies.util.AppUtil;

public class ItemProductVM extends BaseAdapterVM implements IOnClickListener {
    private Video item;
    private int heightOfView;


    public ItemProductVM(Context context, Object item, int position) {
        super(context, position);
        this.item = (Video) item;
        // Screen width less 16 dp, scaled to 16:9 with integer division: 1080 px and 16 dp equal
        // to 48 px give 1032 * 9 / 16 = 580.
        heightOfView = (AppUtil.getScreenWidth((Activity) self) - AppUtil.convertDpToPixel(16)) * 9 / 16;
    }


    public String getDuration() {
        // TextUtils.isEmpty is true for null and for "", so a video with no duration shows
        // "00:00".
        return TextUtils.isEmpty(item.duration) ? "00:00" : item.duration;
    }

    public String getTitle() {
        return item.title;
    }

    public String getImage() {
        return item.image;
    }

    @Override
    public void setData(Object adapterItem) {
        // Rebinds the row to another Video; notifyChange makes the bound views refresh.
        item = (Video) adapterItem;
        notifyChange();
    }

    public int getHeightVideo() {
        return heightOfView;
    }


    @Override
    public void onClick(View v) {
        // The listener is optional for a click; the ad is loaded either way.
        if (listener != null) {
            ((IOnItemClickedListener) listener).onItemClicked(v, position);
        }
        AdsUtil.loadInterstitial(self);
    }

    public void onClickActionMore(View view) {
        Global.showPopupMenu(self, view, R.menu.playlist_item, new IOnMenuItemClick() {
            @Override
            public void onMenuItemClick(MenuItem item) {
                // The cast needs the listener to implement ItemMenuActionListener; other ids do
                // nothing.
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

    public int getHeight() {
        return 50;
    }
}
