/*
 * Shows the locally saved list of videos and playlists, and handles playing, deleting and clearing
 * them. The constructor loads the list at once: stored entries are read on a background thread and
 * converted to Video objects. These objects are kept in listVideo and also passed to the shared
 * list mDatas. Watch reads listVideo by position, and delete removes that same position from both
 * lists. The view model acts as its own action listener and supplies an options menu with
 * clear-all and play-all.
 */
package com.dravobex.oldtamilmovies.main.mylist;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.listener.IBaseListener;
import com.dravobex.oldtamilmovies.listener.ItemMenuActionListener;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.AppUtil;

import java.util.ArrayList;

public class MyListVM extends BaseViewModelList implements ItemMenuActionListener {

    ArrayList<Video> listVideo;

    public MyListVM(Context context) {
        super(context);
        getData(1);
    }

    @Override
    public void getData(int page) {
        new AsyncTask<String, String, ArrayList<Playlist>>() {
            @Override
            protected ArrayList<Playlist> doInBackground(String... strings) {
                // The store is read off the main thread; onPostExecute then runs on the main
                // thread, where the lists and views are changed.
                return DataStoreManager.getMylist();
            }

            @Override
            protected void onPostExecute(ArrayList<Playlist> list) {
                super.onPostExecute(list);
                // Each load replaces listVideo with a fresh Video per stored entry, copying only
                // the fields set below; the same objects are then passed to addListData.
                listVideo = new ArrayList<>();
                for(Playlist playlist:list){
                    Video video = new Video();
                    video.id = playlist.id;
                    video.image = playlist.image;
                    video.title = playlist.title;
                    video.count = playlist.count;
                    video.type = playlist.type;
                    video.duration = playlist.duration;
                    listVideo.add(video);
                }
                addListData(listVideo);
                // The saved list is loaded as a single page, so 1 is given as the total page
                // count.
                checkLoadingMoreComplete(1);
            }
        }.execute("");
    }

    @Override
    public boolean isHasMenuOption() {
        return true;
    }

    @Override
    public int getMenuLayout() {
        return R.menu.menu_action_mylist;
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){
            case R.id.action_clear_all:
                clearAll();
                break;
            case R.id.action_play_all:
                playAll();
                break;
        }
    }

    private void clearAll(){
        // Nothing happens when the list is empty or not yet loaded. Otherwise the store, both
        // lists and the view are cleared together.
        if(listVideo != null && listVideo.size() > 0){
            DataStoreManager.deleteAllMyList();
            listVideo.clear();
            mDatas.clear();
            notifyDataChanged(false);
            AppUtil.showToast(self,R.string.deleted);
        }
    }

    private void playAll(){
        if(listVideo != null && listVideo.size() > 0){
            Bundle bundle = new Bundle();
            // The whole listVideo list goes to the player under the list key.
            bundle.putParcelableArrayList(Constant.PREF_KEY_DATA_OBJECT_LIST, listVideo);
            Intent intent = new Intent(self, NewPlayerActivity.class);
            intent.putExtra(Constant.PREF_KEY_OBJECT, bundle);
            self.startActivity(intent);
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        onClickWatch(position);
    }

    @Override
    public void onClickWatch(int position) {
        if(listVideo != null && listVideo.size() > 0){
            Video video = listVideo.get(position);
            Bundle bundle = new Bundle();
            // type 0 is a single video, anything else a playlist
            if(video.type == Video.TYPE_VIDEO) {
                bundle.putParcelable(Constant.PREF_KEY_DATA_OBJECT, video);
            }else {
                bundle.putParcelable(Constant.PREF_KEY_DATA_PLAYLIST_ID,video);
            }
            Intent intent = new Intent(self, NewPlayerActivity.class);
            intent.putExtra(Constant.PREF_KEY_OBJECT, bundle);
            self.startActivity(intent);
        }
    }

    @Override
    public void onClickListen(int position) {

    }

    @Override
    public void onClickAddToList(int position) {

    }

    @Override
    public void onClickDelete(int position) {
        // The entry is deleted by id in the store and by position in both lists, which keeps
        // mDatas and listVideo the same length.
        DataStoreManager.deleteMyList(((Video) mDatas.get(position)).id);
        mDatas.remove(position);
        listVideo.remove(position);
        notifyDataChanged(false);
        AppUtil.showToast(self,self.getString(R.string.deleted));
    }

    @Override
    public IBaseListener getActionListener() {
        // Returning this routes the item view models' menu actions, such as delete from
        // ItemMyListVM, to this class.
        return this;
    }
}
