/*
 * Loads pages of videos into a list in two network steps, and opens or saves a video when the user
 * acts on it. getData fetches a page of video ids together with the total page count.
 * getVideosDetail then asks for details of all those ids in one request, and only the detailed
 * videos are passed to the list. Item clicks and the watch action both go through watch, which
 * hands the chosen video to the player screen. Add-to-list stores the video locally unless its id
 * is already saved.
 */
package com.dravobex.oldtamilmovies.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.listener.ItemMenuActionListener;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.model.Youtube;
import com.dravobex.oldtamilmovies.modelmanager.RequestManager;
import com.dravobex.oldtamilmovies.network.ApiResponse;
import com.dravobex.oldtamilmovies.network.BaseRequest;
import com.dravobex.oldtamilmovies.util.AppUtil;

import java.util.ArrayList;

public class NewProductVM extends BaseViewModelList implements ItemMenuActionListener {

    public NewProductVM(Context context) {
        super(context);
    }

    @Override
    public void getData(int page) {
        RequestManager.getVideoList(page, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                ArrayList<Video> listVideo = apiResponse.getDataList(Video.class);
                // The root "pages" value is read as text and parsed to an int; it is the bound
                // given to checkLoadingMoreComplete both here and again after the detail call.
                int totalPage = Integer.parseInt(apiResponse.getValueFromRoot("pages"));
                getVideosDetail(listVideo, totalPage);
                checkLoadingMoreComplete(totalPage);
            }

            @Override
            public void onError(String errorMessage) {
                Log.e("NewProductVM",errorMessage);
            }
        });
    }

    /**
     * Joins the ids into one comma-separated query with a trailing comma, so ids 7, 9 and 12 give
     * "7,9,12,". The list receives the detailed videos from the response, not the bare items from
     * the page. On failure this only logs, so nothing is added for that page.
     */
    private void getVideosDetail(ArrayList<Video> listVideo, final int totalPage) {
        StringBuilder ids = new StringBuilder();
        for (Video video: listVideo) {
            ids.append(video.id);
            ids.append(",");
        }
        RequestManager.getVideoDetail("", ids.toString(), new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Youtube youtube = apiResponse.getDataObject(Youtube.class);
                addListData(youtube.getVideosWithDetails());
                checkLoadingMoreComplete(totalPage);
            }

            @Override
            public void onError(String errorMessage) {
                Log.d("getDurationVideos", "can not get video detail");
            }
        });
    }

    private void watch(int position){
        Bundle bundle = new Bundle();
        // The Video is put into a Bundle, and that Bundle is set on the intent under
        // PREF_KEY_OBJECT, not placed on the intent directly.
        bundle.putParcelable(Constant.PREF_KEY_DATA_OBJECT,(Video) mDatas.get(position));
        Intent intent = new Intent(self, NewPlayerActivity.class);
        intent.putExtra(Constant.PREF_KEY_OBJECT,bundle);
        self.startActivity(intent);
    }

    @Override
    public void onItemClicked(View view, int position) {
        watch(position);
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
        // The cast assumes the slot holds a Video. Saving is keyed by id: a video whose id is
        // already in the saved list is not stored again, and the user gets a different toast
        // instead.
        Video video = (Video) mDatas.get(position);
        if(video != null){
            if(!DataStoreManager.isSavedMyList(video.id)){
                DataStoreManager.saveMyList(video);
                AppUtil.showToast(self,R.string.added_to_mylist);
            }else{
                AppUtil.showToast(self,R.string.item_already);
            }
        }
    }

    @Override
    public void onClickDelete(int position) {

    }
}
