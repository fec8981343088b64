/*
 * Loads the viewing history from DataStoreManager on a background thread when built, then passes
 * it to the base list model. It keeps its own list alongside the base mDatas in the same order,
 * and single delete and clear-all change both at once, so positions stay matched. Tapping a row,
 * or choosing watch, sends that Video in a Bundle to NewPlayerActivity.
 */
package com.dravobex.oldtamilmovies.main.history;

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
import com.dravobex.oldtamilmovies.listener.ItemMenuActionListener;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.AppUtil;

import java.util.ArrayList;

public class HistoryVM extends BaseViewModelList implements ItemMenuActionListener {
    /**
     * Stays null until the background read has run; onClickWatch checks for that.
     */
    ArrayList<Video> list;

    public HistoryVM(Context context) {
        super(context);
        getData(1);
    }

    @Override
    public void getData(int page) {
        // The store is read in doInBackground, off the UI thread; onPostExecute, on the UI thread,
        // adds the rows.
        new AsyncTask<String, String, ArrayList<Video>>(){
            @Override
            protected ArrayList<Video> doInBackground(String... strings) {
                list = DataStoreManager.getHistories();
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<Video> list) {
                super.onPostExecute(list);
                addListData(list);
                // The whole history comes back in one read, so the page total is one.
                checkLoadingMoreComplete(1);
            }
        }.execute("");

    }

    @Override
    public void onItemClicked(View view, int position) {
        onClickWatch(position);
    }

    @Override
    public void onClickWatch(int position) {
        if(list != null) {
            Bundle bundle = new Bundle();
            // position must be a valid index into list.
            bundle.putParcelable(Constant.PREF_KEY_DATA_OBJECT, list.get(position));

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
        // The id is taken from mDatas first, then that index is removed from mDatas and from list
        // so both keep the same order.
        DataStoreManager.deleteHistory(((Video) mDatas.get(position)).id);
        mDatas.remove(position);
        list.remove(position);
        notifyDataChanged(false);
        AppUtil.showToast(self, "Deleted from history");
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_clear_all) {
            clearAll();
        }
    }
    private void clearAll() {
        // An empty or unloaded history skips the store call and the toast.
        if(list != null && list.size() > 0) {
            DataStoreManager.deleteAllHistories();
            mDatas.clear();
            list.clear();
            notifyDataChanged(false);
            AppUtil.showToast(self, R.string.deleted);
        }
    }

    @Override
    public int getMenuLayout() {
        return R.menu.menu_top_video_history;
    }

    @Override
    public boolean isHasMenuOption() {
        return true;
    }


}
