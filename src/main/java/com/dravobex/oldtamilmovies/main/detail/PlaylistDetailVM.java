/*
 * Loads and holds a playlist's videos for PlaylistDetailActivity and supplies the header bindings.
 * The constructor either reuses the videos already in the playlist or starts a fetch. A fetch is
 * two chained requests. getData asks for a page of playlist items using nextPageToken.
 * getDurationVideos then asks for those videos' durations, copies them onto the videos, appends
 * the videos to the shared playlist list and reports them to the list base class along with the
 * page total.
 */
package com.dravobex.oldtamilmovies.main.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.configs.Config;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.configs.WrapperFuntion;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.model.Youtube;
import com.dravobex.oldtamilmovies.modelmanager.RequestManager;
import com.dravobex.oldtamilmovies.network.ApiResponse;
import com.dravobex.oldtamilmovies.network.BaseRequest;

import java.util.ArrayList;

public class PlaylistDetailVM extends BaseViewModelList {
    private Playlist playlist;
    /**
     * Empty for the first request; each response replaces it with the token for the next page.
     */
    private String nextPageToken = "";

    public PlaylistDetailVM(Context context, Playlist playlist, int position) {
        super(context);
        this.playlist = playlist;

        // Opened from another item: the videos are already loaded
        if(position != 0)
        {
            setData();
        }
        else
            getData(1);
    }

    public void setPlaylist(Playlist item) {
        this.playlist = item;
    }

    public String getTitle() {
        return playlist.title;
    }

    public String getImage() {
        return playlist.image;
    }

    public String getDescription() {
        return playlist.description;
    }

    public int isVisibleDescription() {
        return playlist.description.isEmpty() ? View.GONE : View.VISIBLE;
    }

    public int isVisibleAvatar() { return View.VISIBLE; }

    public String getThumb() {
        return playlist.image;
    }

    public String getItemsCount()
    {
        return String.format(self.getString(R.string.bind_videos_count), playlist.count);
    }

    public void onClickPlay(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Constant.PREF_KEY_DATA_LIST, playlist.getVideos());

        Intent intent = new Intent(self, NewPlayerActivity.class);
        intent.putExtra(Constant.PREF_KEY_OBJECT, bundle);
        self.startActivity(intent);
    }

    public void onClickAddToList(View view)
    {
        WrapperFuntion.saveToMyList(self, playlist);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(self);
    }

    private void setData() {
        addListData(playlist.getVideos());

        // Passes 1 as the page total, treating the reused videos as one complete page.
        checkLoadingMoreComplete(1);
    }

    @Override
    public void getData(int page) {
        RequestManager.getPlaylistItem(nextPageToken, playlist.id, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Youtube youtube = response.getDataObject(Youtube.class);

                // Saved before the duration request so the next getData continues from here.
                // Example of the page count below: 45 results in pages of 20 give 45 % 20 = 5, not
                // 0, so 45 / 20 + 1 = 3 pages, while 40 results give exactly 2.
                nextPageToken = youtube.nextPageToken;
                // Pages of Config.MAX_RESULT results, rounded up
                int totalPage = youtube.pageInfo.totalResults % Config.MAX_RESULT != 0
                        ? youtube.pageInfo.totalResults / Config.MAX_RESULT + 1 : youtube.pageInfo.totalResults / Config.MAX_RESULT;

                getDurationVideos(youtube.getVideos(), totalPage);
            }

            @Override
            public void onError(String error) {
                Log.d("eee", "onError: "+error );
            }
        });
    }

    private void getDurationVideos(final ArrayList<Video> listTemp, final int totalPage)
    {
        // Ids joined with commas, a trailing comma included: ids a, b and c give a,b,c, with a
        // final comma.
        String listId = "";
        for(Video item : listTemp)
        {
            listId += item.id +",";
        }

        RequestManager.getVideoDuration("", listId, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Youtube youtube = response.getDataObject(Youtube.class);

                ArrayList<Video> listResponse = youtube.getVideosForDuration();

                // Each returned duration is matched to the fetched videos by id. Videos with no
                // match are left unchanged, and VideoItemVM then shows 00:00 for an empty
                // duration.
                for(Video item : listResponse)
                {
                    for(Video video :  listTemp)
                    {
                        if(item.id.equals(video.id))
                        {
                            video.duration = item.duration;
                        }
                    }
                }

                // Appended before addListData because the adapter's addDatas reads the playlist's
                // new size to find the inserted rows.
                playlist.getVideos().addAll(listTemp);

                addListData(listTemp);
                checkLoadingMoreComplete(totalPage);
            }

            @Override
            public void onError(String error) {
                Log.d("getDurationVideos", "can not get video detail");
                // The videos still join the playlist, as after an answer with no lengths.
                onSuccess(new ApiResponse("{}"));
            }
        });
    }
}
