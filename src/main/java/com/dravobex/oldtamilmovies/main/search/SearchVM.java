/*
 * Runs a keyword search one page at a time and fills the inherited list with the videos found.
 * getData asks the search endpoint for a page and reads the video ids and total page count from
 * the reply. getVideosDetail then fetches details for those ids in a second request, adds them to
 * the list and reports the page total. A click on a row opens the player with that row's Video.
 */
package com.dravobex.oldtamilmovies.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.model.Youtube;
import com.dravobex.oldtamilmovies.modelmanager.RequestManager;
import com.dravobex.oldtamilmovies.network.ApiResponse;
import com.dravobex.oldtamilmovies.network.BaseRequest;
import com.dravobex.oldtamilmovies.util.AppUtil;

import java.util.ArrayList;

public class SearchVM extends BaseViewModelList implements IOnItemClickedListener {

    private String keyword = "";

    public SearchVM(Context context, Bundle bundle) {
        super(context, bundle);
        // Requires a non-null bundle; the keyword is whatever SearchActivity.KEY_SEARCH holds, and
        // page 1 is requested at once, so paging starts at 1.
        keyword = bundle.getString(SearchActivity.KEY_SEARCH);
        getData(1);
    }

    @Override
    public void getData(int page) {
        RequestManager.searchVideo(page, keyword, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                ArrayList<Video> videos = response.getDataList(Video.class);
                // The root value "pages" must be a decimal integer string; if it is missing or not
                // numeric, parseInt throws here and no detail request is made.
                int totalPage = Integer.parseInt(response.getValueFromRoot("pages"));
                getVideosDetail(videos, totalPage);
            }

            @Override
            public void onError(String error) {
                // A failed search is only logged: nothing is added and checkLoadingMoreComplete is
                // not called for this page.
                Log.e("SearchVM", error);
            }
        });
    }

    // Loads full details for the found videos with one request, using their ids joined by commas
    private void getVideosDetail(ArrayList<Video> videos, final int totalPage) {
        // Each id is followed by a comma, so ids "a" and "b" give "a,b,".
        String ids = "";
        for (Video v : videos) {
            ids += v.id + ",";
        }
        RequestManager.getVideoDetail("", ids, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Youtube results = response.getDataObject(Youtube.class);
                addListData(results.getVideosWithDetails());
                // totalPage comes from the search step and is captured by this anonymous listener,
                // which is why the parameter is declared final.
                checkLoadingMoreComplete(totalPage);
            }

            @Override
            public void onError(String error) {
                // On failure nothing is added; the error is shown and this page's loading ends.
                Log.d("getDurationVideos", "can not get video detail");
                AppUtil.showToast(self, error);
                checkLoadingMoreComplete(totalPage);
            }
        });
    }

    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        // The cast assumes the item at this position is a Video; the bundle is nested inside the
        // intent under PREF_KEY_OBJECT, so the player has to unwrap the outer bundle first.
        bundle.putParcelable(Constant.PREF_KEY_DATA_OBJECT, (Video) mDatas.get(position));
        Intent intent = new Intent(self, NewPlayerActivity.class);
        intent.putExtra(Constant.PREF_KEY_OBJECT, bundle);
        self.startActivity(intent);
    }

}
