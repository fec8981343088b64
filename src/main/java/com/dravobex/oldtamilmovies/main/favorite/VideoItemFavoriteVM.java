/*
 * Row model for a favourite video; it keeps VideoItemVM's display and replaces only the overflow
 * button, which opens a popup whose delete and watch items call the row's listener with this row's
 * position.
 */
package com.dravobex.oldtamilmovies.main.favorite;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.configs.Global;
import com.dravobex.oldtamilmovies.listener.IOnMenuItemClick;
import com.dravobex.oldtamilmovies.listener.ItemMenuActionListener;
import com.dravobex.oldtamilmovies.main.detail.VideoItemVM;

public class VideoItemFavoriteVM extends VideoItemVM {

    public VideoItemFavoriteVM(Context context, Object item, int pos) {
        super(context, item, pos);
    }

    @Override
    public void onClickActionMore(View v) {
        // Uses the same menu resource as the history rows.
        Global.showPopupMenu(self, v, R.menu.menu_action_item_history, new IOnMenuItemClick() {
            @Override
            public void onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // The listener must implement ItemMenuActionListener, or this cast throws
                    // ClassCastException; other menu ids fall through and are ignored.
                    case R.id.action_delete:
                        ((ItemMenuActionListener) listener).onClickDelete(position);
                        break;
                    case R.id.action_watch:
                        ((ItemMenuActionListener) listener).onClickWatch(position);
                        break;
                }
            }
        });
    }
}
