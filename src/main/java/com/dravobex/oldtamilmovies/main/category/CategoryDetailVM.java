/*
 * Loads the videos of one category in two chained requests: first a page of items for the category
 * id, then the details for all of them at once. The detailed videos are added to the shared list,
 * and the page count from the first response is reported once the second request ends. A row click
 * opens NewPlayerActivity with the chosen Video.
 */
package com.dravobex.oldtamilmovies.main.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Category;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.model.Youtube;
import com.dravobex.oldtamilmovies.modelmanager.RequestManager;
import com.dravobex.oldtamilmovies.network.ApiResponse;
import com.dravobex.oldtamilmovies.network.BaseRequest;
import com.dravobex.oldtamilmovies.util.AppUtil;

import java.util.ArrayList;

public class CategoryDetailVM extends BaseViewModelList {
    private Category category;

    public CategoryDetailVM(Context context, Category category) {
        super(context);
        this.category = category;
        // Loading starts in the constructor with page 1, so the first page is requested as soon as
        // the activity creates this view model.
        getData(1);
    }

    @Override
    public void onItemClicked(View v, int pos) {
        Bundle bundle = new Bundle();
        // Same nested-bundle layout that CategoryDetailActivity reads: the Video under
        // PREF_KEY_DATA_OBJECT, wrapped under PREF_KEY_OBJECT.
        bundle.putParcelable(Constant.PREF_KEY_DATA_OBJECT, (Video) mDatas.get(pos));
        Intent intent = new Intent(self, NewPlayerActivity.class);
        intent.putExtra(Constant.PREF_KEY_OBJECT, bundle);
        self.startActivity(intent);
    }

    @Override
    public void getData(int page) {
        RequestManager.getItemsOfCategory(page, category.id, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                ArrayList<Video> videoList = response.getDataList(Video.class);
                // The total page count comes from the root field "pages" and is passed on to the
                // details request's callback.
                int totalPage = Integer.parseInt(response.getValueFromRoot("pages"));

                getVideosDetail(videoList, totalPage);
            }

            @Override
            public void onError(String error) {
                // On failure the error is only logged; neither the details request nor
                // checkLoadingMoreComplete runs.
                Log.e("getItemsOfCategory", error);
            }
        });
    }

    // Fetches details for the comma-separated ids of the given videos
    private void getVideosDetail(ArrayList<Video> videoList, final int totalPage) {
        String idList = "";
        for (Video video : videoList) {
            // Each id is followed by a comma, so ids 5 and 9 give "5,9,", and an empty page gives
            // an empty string.
            idList += video.id + ",";
        }
        // The first argument is passed as an empty string, so the request goes only by the id
        // list.
        RequestManager.getVideoDetail("", idList, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Youtube youtube = response.getDataObject(Youtube.class);
                addListData(youtube.getVideosWithDetails());
                // The page limit is applied only after the details arrive, or after they fail.
                checkLoadingMoreComplete(totalPage);
            }

            @Override
            public void onError(String error) {
                Log.d("getDurationVideos", "can not get video detail");
                AppUtil.showToast(self, error);
                checkLoadingMoreComplete(totalPage);
            }
        });
    }
}
