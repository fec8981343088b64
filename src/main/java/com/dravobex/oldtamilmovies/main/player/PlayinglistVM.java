/*
 * Builds the playing list shown by PlayingListFragment, starting from the app-wide list that
 * AppController holds. The state in the bundle chooses how: the list is used as is, related videos
 * of the current video are fetched, or playlist entries are swapped for the videos they contain.
 * Fetched videos pass through getDurationVideos, which copies durations onto them, appends them to
 * listPlaying and refreshes the shown list. It then broadcasts to the player activity that it can
 * play or that its list grew.
 */
package com.dravobex.oldtamilmovies.main.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravobex.oldtamilmovies.AppController;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.model.Youtube;
import com.dravobex.oldtamilmovies.modelmanager.RequestManager;
import com.dravobex.oldtamilmovies.network.ApiResponse;
import com.dravobex.oldtamilmovies.network.BaseRequest;
import com.dravobex.oldtamilmovies.util.AppUtil;

import java.util.ArrayList;

public class PlayinglistVM extends BaseViewModelList {
    public static final String KEY_STATE_NEED="KEY_STATE_NEED";
    public static final String KEY_VIDEO_ID="KEY_VIDEO_ID";
    public final static int STATE_NEED_TO_GET_NORMAL = 0;
    public final static int STATE_NEED_TO_MERGE_VIDEO_PLAYLIST = 1;
    public final static int STATE_NEED_TO_GET_RELATED_VIDEO = 2;
    private ArrayList<Video> listPlaying;
    private String curId="";
    private boolean isNeedNotifyPlay;


    public PlayinglistVM(Context context, Bundle bundle) {
        super(context, bundle);
        listPlaying =AppController.getInstance().getPlayingList();
        int stateNeed = bundle.getInt(KEY_STATE_NEED);
        curId = bundle.getString(KEY_VIDEO_ID);

        // A state other than the three constants starts no loading.
        if (stateNeed == STATE_NEED_TO_GET_NORMAL) {
            addListData(listPlaying);
            checkLoadingMoreComplete(1);
        } else if (stateNeed == STATE_NEED_TO_GET_RELATED_VIDEO) {
            getRelatedVideo();

        } else if (stateNeed == STATE_NEED_TO_MERGE_VIDEO_PLAYLIST) {
            processGetPlaylist();
        }
    }

    /**
     * Splits the list into playlist entries and plain videos, keeps only the plain videos, then
     * asks for the items of each playlist, and each answer appends its videos on its own. For
     * example, [videoA, playlist P] becomes [videoA] at once, and [videoA, P's videos] once P's
     * items and durations come back.
     */
    private void processGetPlaylist() {
        ArrayList<Video> listPlaylistId = new ArrayList<>();
        ArrayList<Video> listVideo = new ArrayList<>();

        for (int i = 0; i < listPlaying.size(); i++) {
            Video video = listPlaying.get(i);

            if (video.type == Video.TYPE_PLAYLIST) {
                listPlaylistId.add(video);
            } else {
                listVideo.add(video);
            }
        }
        // neu list chi toan playlist id thi phai update lai vi luc nay data chua load xong
        if (listVideo.size() == 0) {
            isNeedNotifyPlay = true;
        }

        // The list is cleared and refilled in place rather than replaced, so it stays the object
        // returned by getPlayingList.
        listPlaying.clear();
        listPlaying.addAll(listVideo);


        for (Video video : listPlaylistId) {
            RequestManager.getPlaylistItem("", video.id, new BaseRequest.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    Youtube youtube = response.getDataObject(Youtube.class);
                    ArrayList<Video> listTemp = youtube.getVideos();
                    getDurationVideos(listTemp);
                }

                @Override
                public void onError(String message) {
                    Log.e("getPlaylistItem", "message: " + message);
                    AppUtil.showToast(self, message);
                    // A failed playlist still ends the loading state, but no broadcast is sent for
                    // it.
                    checkLoadingMoreComplete(1);
                }
            });

        }
    }

    private void nofifyToPlayer() {
        Intent intent = new Intent(Constant.BRC_ACTION_PLAYER);
        intent.putExtra(Constant.ACTION, Constant.BRC_CAN_PLAY);
        LocalBroadcastManager.getInstance(self).sendBroadcast(intent);
    }

    private void nofifyUpdateList() {
        Intent intent = new Intent(Constant.BRC_ACTION_PLAYER);
        intent.putExtra(Constant.ACTION, Constant.BRC_NEED_TO_UPDATE_DATA);
        LocalBroadcastManager.getInstance(self).sendBroadcast(intent);
    }

    private void getRelatedVideo() {
        RequestManager.getRelatedVideos("", curId, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Youtube youtube = response.getDataObject(Youtube.class);
                ArrayList<Video> listTemp = youtube.getVideos();
                getDurationVideos(listTemp);
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(self, message);
            }
        });
    }

    private void getDurationVideos(final ArrayList<Video> listTemp) {
        // Ids are joined with a trailing comma into one duration request for the whole batch: ids
        // a and b give "a,b,".
        String listId = "";
        for (Video item : listTemp) {
            listId += item.id + ",";
        }
        RequestManager.getVideoDuration("", listId, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Youtube youtube = response.getDataObject(Youtube.class);
                ArrayList<Video> listVideoDuration = youtube.getVideosForDuration();
                for (Video videoDuration : listVideoDuration) {

                    // Durations are matched by id; a video with no match keeps the duration it
                    // had.
                    for (Video video : listTemp) {
                        if (videoDuration.id.equals(video.id)) {
                            video.duration = videoDuration.duration;
                        }
                    }
                }
                // add to list play
                listPlaying.addAll(listTemp);

                // add list to main view
                setListData(listPlaying);
                checkLoadingMoreComplete(1);

                // The flag is cleared here, so after an all-playlist start only the first
                // completed batch sends BRC_CAN_PLAY. Later batches, and every batch otherwise,
                // send BRC_NEED_TO_UPDATE_DATA.
                if (isNeedNotifyPlay) {
                    nofifyToPlayer();
                    isNeedNotifyPlay = false;
                } else {
                    nofifyUpdateList();
                }
            }

            @Override
            public void onError(String message) {
                Log.d("getDurationVideos", "can not get video detail");
                // The videos still join the list, as after an answer with no lengths.
                onSuccess(new ApiResponse("{}"));
            }
        });
    }

    @Override
    public void getData(int requestingPage) {

    }
}
