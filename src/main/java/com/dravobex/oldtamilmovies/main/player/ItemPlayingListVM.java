/*
 * Extends the video item view model with a popup menu for one row. Choosing the watch entry hands
 * the row's view and position to the listener held by VideoItemVM, so the screen that set that
 * listener can switch to that item.
 */
package com.dravobex.oldtamilmovies.main.player;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.configs.Global;
import com.dravobex.oldtamilmovies.listener.IOnClickListener;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.listener.IOnMenuItemClick;
import com.dravobex.oldtamilmovies.main.detail.VideoItemVM;

public class ItemPlayingListVM extends VideoItemVM implements IOnClickListener {
    public ItemPlayingListVM(Context context, Object object, int position) {
        super(context, object, position);

    }

    @Override
    public void onClickActionMore(View view) {
        Global.showPopupMenu(self, view, R.menu.menu_action_item_playing, new IOnMenuItemClick() {
            @Override
            public void onMenuItemClick(MenuItem item) {
                // The listener set on the base view model must implement IOnItemClickedListener,
                // or this cast throws ClassCastException. Other menu entries do nothing here.
                if(item.getItemId()==R.id.action_watch){
                    ((IOnItemClickedListener)listener).onItemClicked(view,position);
                }
            }
        });
    }
}
