/*
 * Loads pages of recommended videos and opens the player for a chosen one. getData fetches a page
 * of video ids and the total page count. getVideosDetail then requests details for all of those
 * ids in one call and passes the detailed videos to the list. Both the item click and the watch
 * action lead to watch, which passes the chosen Video to the player screen. Loading-more is marked
 * complete only after the detail call returns, whether it succeeds or fails.
 */
package com.dravobex.oldtamilmovies.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.listener.ItemMenuActionListener;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.model.Youtube;
import com.dravobex.oldtamilmovies.modelmanager.RequestManager;
import com.dravobex.oldtamilmovies.network.ApiResponse;
import com.dravobex.oldtamilmovies.network.BaseRequest;
import com.dravobex.oldtamilmovies.util.AppUtil;

import java.util.ArrayList;

public class TrendingListVM extends BaseViewModelList implements ItemMenuActionListener {

    private String nextPageToken="";
    public TrendingListVM(Context context) {
        super(context);
    }

    @Override
    public void getData(int page) {
        RequestManager.getVideoRecommendedList(page, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                ArrayList<Video> listVideo = apiResponse.getDataList(Video.class);
                // A failure of the list request is only logged, so neither the detail call nor
                // checkLoadingMoreComplete runs for that page.
                int totalPage = Integer.parseInt(apiResponse.getValueFromRoot("pages"));
                getVideosDetail(listVideo, totalPage);
            }

            @Override
            public void onError(String errorMessage) {
                Log.e("NewProductVM", errorMessage);
            }
        });
    }

    private void getVideosDetail(ArrayList<Video> listVideo, final int totalPage) {
        // Ids are joined with a trailing comma, so video ids 4 and 5 give "4,5,", and an empty
        // page gives an empty string.
        String ids = "";
        for (Video video : listVideo) {
            ids += video.id + ",";
        }
        // A detail failure adds nothing for that page; it is shown and loading-more completes.
        RequestManager.getVideoDetail("", ids, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Youtube youtube = apiResponse.getDataObject(Youtube.class);
                addListData(youtube.getVideosWithDetails());
                checkLoadingMoreComplete(totalPage);
            }

            @Override
            public void onError(String errorMessage) {
                Log.d("getDurationVideos", "can not get video detail");
                AppUtil.showToast(self, errorMessage);
                checkLoadingMoreComplete(totalPage);
            }
        });
    }

    private void watch(int position){
        Bundle bundle = new Bundle();
        // The Video is wrapped in a Bundle, and that Bundle is put on the intent under
        // PREF_KEY_OBJECT.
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

    }

    @Override
    public void onClickDelete(int position) {

    }
}
