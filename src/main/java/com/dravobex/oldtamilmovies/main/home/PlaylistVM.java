/*
 * Fetches pages of playlists in two steps, shows them in a vertical list, and opens or saves one
 * on request. getData gets a page of playlist ids and the total page count, joins the ids, and
 * passes them to getPlaylistDetail. That method fetches the playlists' details and adds them to
 * the list. nextPageToken is shared by both steps: getData clears it before each detail query, and
 * each detail response replaces it. Watching converts the playlist to a video-type entry for the
 * player, and adding to the list is left to WrapperFuntion.saveToMyList.
 */
package com.dravobex.oldtamilmovies.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.configs.WrapperFuntion;
import com.dravobex.oldtamilmovies.listener.ItemMenuActionListener;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Youtube;
import com.dravobex.oldtamilmovies.modelmanager.RequestManager;
import com.dravobex.oldtamilmovies.network.ApiResponse;
import com.dravobex.oldtamilmovies.network.BaseRequest;
import com.dravobex.oldtamilmovies.util.AppUtil;

import java.util.ArrayList;

public class PlaylistVM extends BaseViewModelList implements ItemMenuActionListener{

    /**
     * Starts empty for the first detail page of each batch of ids and is replaced by each detail
     * response's token.
     */
    private String nextPageToken = "";

    PlaylistVM(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new LinearLayoutManager is built on each call, so no two RecyclerViews share one.
        return new LinearLayoutManager(self);
    }

    @Override
    public void getData(int page) {
        RequestManager.getPlaylistList(page, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                ArrayList<Playlist> list = apiResponse.getDataList(Playlist.class);
                int totalPage = Integer.parseInt(apiResponse.getValueFromRoot("pages"));
                // The ids form one comma-separated string with a trailing comma, so playlists 3
                // and 8 give "3,8,".
                StringBuilder stringBuilder = new StringBuilder();
                for (Playlist playlist : list) {
                    stringBuilder.append(playlist.id);
                    stringBuilder.append(",");
                }
                // A new batch of ids is a new query, so its details start from their first page.
                nextPageToken = "";
                getPlaylistDetail(stringBuilder.toString(), totalPage);
            }

            @Override
            public void onError(String errorMessage) {
                AppUtil.showToast(self, errorMessage);
            }
        });
    }

    private void getPlaylistDetail(final String playlistId, final int totalPage) {
        RequestManager.getPlaylistMulti(nextPageToken, playlistId, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Youtube youtube = apiResponse.getDataObject(Youtube.class);
                // The token of this batch's next detail page.
                nextPageToken = youtube.nextPageToken;
                // Loading-more is marked complete against totalPage before the playlists are
                // added. The error branch makes the same call, so a failed detail request does not
                // leave loading-more pending.
                checkLoadingMoreComplete(totalPage);
                addListData(youtube.getPlaylists());
            }

            @Override
            public void onError(String errorMessage) {
                Log.e("NewProductVM", errorMessage);
                AppUtil.showToast(self, errorMessage);
                checkLoadingMoreComplete(totalPage);
            }
        });
    }


    private void watch(int position) {
        Bundle bundle = new Bundle();
        // The playlist is converted to a video-type entry and stored under the playlist-id key,
        // while single videos elsewhere go under PREF_KEY_DATA_OBJECT.
        bundle.putParcelable(Constant.PREF_KEY_DATA_PLAYLIST_ID, ((Playlist) mDatas.get(position)).convertToVideoTypePlaylist());
        Intent intent = new Intent(self, NewPlayerActivity.class);
        intent.putExtra(Constant.PREF_KEY_OBJECT, bundle);
        self.startActivity(intent);
    }

    @Override
    public void onClickWatch(int position) {
        watch(position);
    }

    @Override
    public void onClickListen(int position) {

    }

    @Override
    public void onClickAddToList(int position) {
        Playlist playlist = (Playlist) mDatas.get(position);

        WrapperFuntion.saveToMyList(self, playlist);
    }

    @Override
    public void onClickDelete(int position) {

    }


}
