/*
 * Backs VideoDetailActivity: exposes one Video's title, images and description for binding, and
 * loads videos related to it. The fetch starts in the constructor and requests playlist items
 * under the video's own id. The answer is wrapped as a Playlist and handed to the
 * ISetDataListener, which decides where the videos go.
 */
package com.dravobex.oldtamilmovies.main.detail;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.listener.ISetDataListener;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.model.Youtube;
import com.dravobex.oldtamilmovies.modelmanager.RequestManager;
import com.dravobex.oldtamilmovies.network.ApiResponse;
import com.dravobex.oldtamilmovies.network.BaseRequest;
import com.dravobex.oldtamilmovies.util.AppUtil;

public class VideoDetailVM extends BaseViewModelList {
    private Video item;
    private ISetDataListener dataListener;

    public void setPlaylist(Video item) {
        this.item = item;
    }

    public String getTitle() {
        return item.title;
    }

    public String getImage() {
        // The HD image, for the large picture; getThumb gives the regular one.
        return item.imageHD;
    }

    public String getDescription() {
        return item.description;
    }

    public int isVisibleDescription() {
        return item.description.isEmpty() ? View.GONE : View.VISIBLE;
    }

    public int isVisibleAvatar() {
        // Unlike the playlist header, no avatar is shown for a single video.
        return View.GONE;
    }

    public String getThumbBlur() {
        return "";
    }

    public String getThumb() {
        return item.image;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(self);
    }

    public VideoDetailVM(Context context, Video item, ISetDataListener dataListener) {
        super(context);
        this.item = item;
        // Set before getData so the listener exists when the response arrives.
        this.dataListener = dataListener;

        getData(1);
    }


    @Override
    public void getData(int page) {
        // The empty token and the ignored page mean only the first page of results is asked for.
        RequestManager.getPlaylistItem("", item.id, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Log.e("eee", "response: " + response.getRoot().toString());
                Youtube youtube = response.getDataObject(Youtube.class);
                // Passes the stored Video as a Playlist holding the videos of the response.
                Playlist playlist = item.convertToPlaylist();
                playlist.setVideos(youtube.getVideos());
                dataListener.setListData(playlist);
            }

            @Override
            public void onError(String error) {
                Log.e("eee", "onError: " + error);
                // Errors are shown to the user as a toast, and the list stays as it was.
                AppUtil.showToast(self, error);
            }
        });
    }
}
