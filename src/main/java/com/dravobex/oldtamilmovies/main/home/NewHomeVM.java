/*
 * Builds the home feed by chaining requests. getData fetches a page of playlists, and each
 * playlist then fetches its next page of items using a saved token. Each batch of items goes into
 * the list at once and gets its durations requested per video, written into the same objects. The
 * first playlist response for a page also requests that page's video list, whose ids go into one
 * detail request whose videos are appended. Rows appear in the order responses arrive. Clicks open
 * NewPlayerActivity with the Video at that position in mDatas.
 */
package com.dravobex.oldtamilmovies.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModelListHomepage;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.listener.ItemMenuActionListener;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.model.Youtube;
import com.dravobex.oldtamilmovies.modelmanager.RequestManager;
import com.dravobex.oldtamilmovies.network.ApiResponse;
import com.dravobex.oldtamilmovies.network.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class NewHomeVM extends BaseViewModelListHomepage implements ItemMenuActionListener {
    /**
     * The page last passed to getData; getDurationVideos compares it with videoListPage.
     */
    private int page;
    /** The page of the video list asked for last, so that each page is asked for once. */
    private int videoListPage;
    /**
     * The token of each playlist's next page of items, by playlist id. A playlist not asked for
     * yet has none, and a request sends no empty token, so it fetches the first page.
     */
    private HashMap<String, String> nextPageTokens = new HashMap<>();

    public NewHomeVM(Context context) {
        super(context);

    }

    @Override
    public void getData(int page) {
        this.page = page;
        RequestManager.getPlaylistList(page, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                ArrayList<Playlist> playlists = response.getDataList(Playlist.class);
                // "pages" must be numeric text, or Integer.parseInt throws NumberFormatException
                // inside this callback.
                int totalPage = Integer.parseInt(response.getValueFromRoot("pages"));
                checkLoadingMoreComplete(totalPage);
                getPlaylistDetail(playlists, totalPage);
            }

            @Override
            public void onError(String error) {
                Log.e("NewProductVM", error);
            }
        });



    }

    private void getPlaylistDetail(final ArrayList<Playlist> list, final int totalPage) {
        for (Playlist item : list) {
            // One request per playlist, all started at once; because tokens are kept by playlist
            // id, each later getData page moves every playlist on to its following page.
            RequestManager.getPlaylistItemHomepage(nextPageTokens.get(item.id), item.id, new BaseRequest.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {

                    Youtube youtube = response.getDataObject(Youtube.class);
                    // Stored so the next request for this playlist resumes after this batch.
                    nextPageTokens.put(item.id, youtube.nextPageToken);
                    checkLoadingMoreComplete(totalPage);
                    getDurationVideos(youtube.getVideos());

                }

                @Override
                public void onError(String error) {
                    Log.d("eee", "onError: " + error);
                }
            });
        }
    }



    private void getVideosDetail(final ArrayList<Video> listTemp, final int totalPage) {
        // Joins the ids with a comma after each one: ids a and b give "a,b,", and an empty list
        // gives "".
        String listId = "";
        for (Video video : listTemp) {
            listId = listId + video.id + ",";
        }
        RequestManager.getVideoDetail("", listId, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Youtube youtube = response.getDataObject(Youtube.class);
                checkLoadingMoreComplete(totalPage);
                // Detail videos are added only when this response arrives, after any playlist
                // items already shown.
                addListData(youtube.getVideosWithDetails());
            }

            @Override
            public void onError(String error) {
                Log.d("getDurationVideos", "can not get video detail");
            }
        });

    }

    private void getDurationVideos(final ArrayList<Video> listTemp) {
        for (final Video video : listTemp) {
            // Each duration request updates the matching Video objects in place after they have
            // already been added to the list, then has the rows redrawn to show it.
            RequestManager.getVideoDuration("", video.id, new BaseRequest.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    Youtube youtube = response.getDataObject(Youtube.class);
                    // Matches by id against every item in the batch, so each duration is copied
                    // into all items with that id.
                    for (Video temp : youtube.getVideosForDuration()) {
                        for (Video videoTemp : listTemp) {
                            if (!temp.id.equals(videoTemp.id))
                                continue;
                            videoTemp.duration = temp.duration;
                        }
                    }
                    // The objects are already in the list, so only a redraw is needed.
                    notifyDataChanged(false);
                }

                @Override
                public void onError(String error) {
                    Log.d("getDurationVideos", "can not get video detail");
                }
            });
        }

        // Added before any duration arrives; the callbacks above fill durations in afterwards.
        addListData(listTemp);

        // This runs once per playlist response; the video list of the page is requested with the
        // first of them only.
        if (videoListPage == page) {
            return;
        }
        videoListPage = page;
        RequestManager.getVideoList(page, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                ArrayList<Video> listItemTemp = response.getDataList(Video.class);
                int totalPageTemp = Integer.parseInt(response.getValueFromRoot("pages"));
                // Uses the video list's own page total rather than the playlist total.
                checkLoadingMoreComplete(totalPageTemp);
                getVideosDetail(listItemTemp, totalPageTemp);
            }

            @Override
            public void onError(String error) {
                Log.e("NewProductVM", error);
            }
        });

    }

    private void watch(int position) {
        Bundle bundle = new Bundle();
        // position indexes mDatas, which holds both playlist items and detail videos; the item
        // there must be a Video, or the cast throws ClassCastException.
        bundle.putParcelable(Constant.PREF_KEY_DATA_OBJECT, (Video) mDatas.get(position));

        Intent intent = new Intent(self, NewPlayerActivity.class);
        intent.putExtra(Constant.PREF_KEY_OBJECT, bundle);
        self.startActivity(intent);
    }

    @Override
    public void onClickWatch(int position) {
        watch(position);
    }

    @Override
    public void onItemClicked(View view, int position) {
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
