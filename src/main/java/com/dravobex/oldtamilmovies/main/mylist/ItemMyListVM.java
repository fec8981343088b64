/*
 * Item view model for a saved-list row; it adds a video-count label for playlist entries and a
 * popup menu of actions. Menu choices are forwarded, with this row's position, to the list's
 * listener cast to ItemMenuActionListener, so the owning list view model decides what watch and
 * delete do.
 */
package com.dravobex.oldtamilmovies.main.mylist;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.configs.Global;
import com.dravobex.oldtamilmovies.listener.IOnMenuItemClick;
import com.dravobex.oldtamilmovies.listener.ItemMenuActionListener;
import com.dravobex.oldtamilmovies.main.detail.VideoItemVM;
import com.dravobex.oldtamilmovies.model.Video;

public class ItemMyListVM extends VideoItemVM {

    /**
     * Returns the formatted count text for playlist entries and an empty string for anything else,
     * so single videos show no count.
     */
    public String getVideos(){
        // type 1 marks a playlist entry
        if(object.type == Video.TYPE_PLAYLIST){
            return String.format(self.getString(R.string.bind_videos_count),object.count);
        }
        return "";
    }

    public ItemMyListVM(Context context, Object data, int position) {
        super(context, data, position);
    }

    @Override
    public void onClickActionMore(View view) {

        Global.showPopupMenu(self, view, R.menu.menu_action_item_history, new IOnMenuItemClick() {
            @Override
            public void onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_watch:
                        ((ItemMenuActionListener) listener).onClickWatch(position);
                        break;
                    case R.id.action_delete:
                        ((ItemMenuActionListener) listener).onClickDelete(position);
                        break;
                }
            }
        });
    }
}
