/*
 * Plays one video from a list in the YouTube player fragment and shows its title, a collapsible
 * description, and favorite, share and add-to-list buttons, with a PlayingListFragment below for
 * the rest of the list. The launching intent's bundle fills listData, curPosition, curVideo and
 * stateNeed, and listData is stored as the app-wide playing list that PlayinglistVM reads back. A
 * new item can be picked by a row tap in the list or by a local broadcast from PlayinglistVM when
 * fetched videos arrive. Both go through onItemClicked, which moves curPosition, refreshes the
 * text, cues the video, and records history and favorite state. Fullscreen reports from the player
 * and configuration changes both re-run doLayout.
 */
package com.dravobex.oldtamilmovies.main.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.dravobex.oldtamilmovies.AppController;
import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.BaseActivity;
import com.dravobex.oldtamilmovies.configs.Config;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.configs.WrapperFuntion;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.AdsUtil;
import com.dravobex.oldtamilmovies.util.AppUtil;

import java.util.ArrayList;

public class PlayerActivity extends BaseActivity implements IOnItemClickedListener, View.OnClickListener, YouTubePlayer.PlayerStateChangeListener, YouTubePlayer.OnFullscreenListener, YouTubePlayer.PlaybackEventListener {
    private FrameLayout frmPlayer;
    private YouTubePlayerFragment playerFragment;
    private YouTubePlayer player;
    private Video curVideo;
    private TextView lblTitle, lblDescription;
    private ImageButton btnFavorite, btnShare, btnAddtoList, btnExpand;
    /**
     * curPosition indexes listData; stateNeed is the PlayinglistVM state handed to the list
     * fragment to say how the list is built.
     */
    private int curPosition, stateNeed;
    /**
     * fullscreen mirrors the player's last onFullscreen report; isShown is true while the
     * description is expanded.
     */
    private boolean fullscreen, isShown;
    private RelativeLayout frm_content;
    private ArrayList<Video> listData;
    private RewardedVideoAd mRewardedVideoAd;
    private Handler handler = new Handler();
    /**
     * Listens for the BRC_ACTION_PLAYER local broadcast that PlayinglistVM sends. BRC_CAN_PLAY
     * reloads the list and replays the item at curPosition, for the case where the list held only
     * playlist entries and real videos have just arrived. BRC_NEED_TO_UPDATE_DATA only reloads the
     * list, so later positions resolve against the grown list.
     */
    private BroadcastReceiver reciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra(Constant.ACTION)) {
                String action = intent.getStringExtra(Constant.ACTION);
                if (action.equals(Constant.BRC_CAN_PLAY)) {
                    listData = AppController.getInstance().getPlayingList();
                    // No row was tapped, so the view is null; onItemClicked only reads the
                    // position.
                    onItemClicked(null, curPosition);
                } else if (action.equals(Constant.BRC_NEED_TO_UPDATE_DATA)) {
                    listData = AppController.getInstance().getPlayingList();
                }
            }
        }
    };


    @Override
    protected int getLayoutInflate() {
        return R.layout.layout_yt_player;
    }


    @Override
    protected void initView() {
        // getDataBundle must come first, since the steps in onViewCreated read the listData,
        // curVideo and stateNeed it sets. The receiver registered here is removed again in
        // onDestroy.
        getDataBundle();
        configToolbar();
        initializeView();
        LocalBroadcastManager.getInstance(self).registerReceiver(reciver,new IntentFilter(Constant.BRC_ACTION_PLAYER));
    }

    @Override
    protected void onViewCreated() {
        initPlayer();
        initData();
        // The list fragment is built from stateNeed and curVideo.id, both set by getDataBundle.
        initListData();
        saveHistory();
        checkFavorite();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NONE;
    }

    @Override
    protected void onPrepareCreateView() {
        // hideStatusBar comes from BaseActivity; hideSystemUI adds the immersive navigation flags
        // each time focus returns.
        hideStatusBar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rotation re-runs doLayout, so the player frame and the views around it match the current
        // fullscreen flag.
        doLayout();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set again each time the window regains focus, so the bars hide again after
        // focus comes back from another window.
        if (hasFocus) {
            hideSystemUI();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(self).unregisterReceiver(reciver);
    }

    private void hideSystemUI() {
        contentLayout.setSystemUiVisibility(
                // Hide the nav bar and status bar
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void getDataBundle() {
        if (getIntent().hasExtra(Constant.PREF_KEY_OBJECT)) {
            listData = new ArrayList<>();
            Bundle bundle = getIntent().getBundleExtra(Constant.PREF_KEY_OBJECT);
            // curPosition keeps its default 0 when the bundle carries no position.
            if (bundle.containsKey(Constant.PREF_KEY_ITEM_POSITION)) {
                curPosition = bundle.getInt(Constant.PREF_KEY_ITEM_POSITION);
            }
            // The first key found wins. A single video gets its related videos fetched, a ready
            // list is shown as is, and a list that may hold playlist entries or a single playlist
            // entry both ask PlayinglistVM to expand playlists.
            if (bundle.containsKey(Constant.PREF_KEY_DATA_OBJECT)) {
                curVideo = bundle.getParcelable(Constant.PREF_KEY_DATA_OBJECT);
                listData.add(curVideo);
                stateNeed = PlayinglistVM.STATE_NEED_TO_GET_RELATED_VIDEO;
            } else if (bundle.containsKey(Constant.PREF_KEY_DATA_LIST)) {
                // This branch and the next replace the fresh empty list with the one from the
                // bundle.
                listData = bundle.getParcelableArrayList(Constant.PREF_KEY_DATA_LIST);
                curVideo = listData.get(curPosition);
                stateNeed = PlayinglistVM.STATE_NEED_TO_GET_NORMAL;
            } else if (bundle.containsKey(Constant.PREF_KEY_DATA_OBJECT_LIST)) {
                stateNeed = PlayinglistVM.STATE_NEED_TO_MERGE_VIDEO_PLAYLIST;
                listData = bundle.getParcelableArrayList(Constant.PREF_KEY_DATA_OBJECT_LIST);
                curVideo = listData.get(curPosition);
            } else if (bundle.containsKey(Constant.PREF_KEY_DATA_PLAYLIST_ID)) {
                stateNeed = PlayinglistVM.STATE_NEED_TO_MERGE_VIDEO_PLAYLIST;
                Video video = bundle.getParcelable(Constant.PREF_KEY_DATA_PLAYLIST_ID);
                listData.add(video);
                curVideo = listData.get(curPosition);
            }

            // PlayinglistVM reads this list back through getPlayingList, and the receiver rereads
            // it on each broadcast.
            AppController.getInstance().setPlayingList(listData);
        } else {
            finish();
        }

    }

    private void configToolbar() {
        initToolbar();
        setToolbarTitle(R.string.now_playing);
        // Home-as-up shows a down-arrow icon, and the click handler below finishes the activity
        // rather than navigating up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_down);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initializeView() {
        frm_content = findViewById(R.id.frm_content);
        frmPlayer = findViewById(R.id.frm_player);
        lblTitle = findViewById(R.id.lbl_title);
        lblDescription = findViewById(R.id.lbl_description);
        btnFavorite = findViewById(R.id.btn_favorite);
        btnShare = findViewById(R.id.btn_share);
        btnAddtoList = findViewById(R.id.btn_add_to_list);
        btnExpand = findViewById(R.id.btn_expand);

        // event Button
        btnExpand.setOnClickListener(this);
        btnAddtoList.setOnClickListener(this);
        // checkFavorite later removes this listener for a favorited video and sets it again for
        // one that is not.
        btnFavorite.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    private void initListData() {
        Bundle bundle = new Bundle();
        // PlayinglistVM reads KEY_STATE_NEED to choose how to build the list, and KEY_VIDEO_ID for
        // the related-video request.
        bundle.putInt(PlayinglistVM.KEY_STATE_NEED, stateNeed);
        bundle.putString(PlayinglistVM.KEY_VIDEO_ID, curVideo.id);
        PlayingListFragment fragment = PlayingListFragment.newInstance(bundle);
        // The activity becomes the fragment's base listener, which PlayingListFragment hands to
        // its adapter, so row clicks can reach onItemClicked.
        fragment.setBaseListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frm_list, fragment);
        ft.commit();
    }

    private void initPlayer() {
        playerFragment = YouTubePlayerFragment.newInstance();
        // YouTubePlayerFragment is a framework fragment, so it goes through getFragmentManager
        // rather than the support manager used for the list.
        android.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.frm_player, playerFragment);
        ft.commit();
        playerFragment.initialize(Config.GOOGLE_API_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                player = youTubePlayer;
                // FULLSCREEN_FLAG_CUSTOM_LAYOUT leaves the fullscreen layout to the app, which
                // onFullscreen handles by calling doLayout.
                player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
                player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                // Of the player callbacks, only onLoaded, onError and onFullscreen act; the rest
                // are empty.
                player.setOnFullscreenListener(PlayerActivity.this);
                player.setPlayerStateChangeListener(PlayerActivity.this);
                player.setPlaybackEventListener(PlayerActivity.this);
                // A restored player keeps its video, so one is cued only on a fresh start.
                if (!wasRestored) {
                    player.cueVideo(curVideo.id);
                }

            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // On failure player stays null, so the null checks in onItemClicked skip every
                // player call.
                AppUtil.showToast(self, "onInitializationFailure");
            }
        });
    }

    private void initData() {
        // curVideo is read again from listData, so after a pick or a list reload it follows
        // curPosition.
        curVideo = listData.get(curPosition);
        lblTitle.setText(curVideo.title);
        lblDescription.setText(curVideo.description);
        // The description starts collapsed, with isShown and the expand icon to match.
        lblDescription.setVisibility(View.GONE);
        isShown = false;
        btnExpand.setImageResource(R.drawable.ic_arrow_drop_down_black);
    }

//===========  ADMOB ============

    private void initAdmobVideo() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(PlayerActivity.this);
        mRewardedVideoAd.loadAd(getString(R.string.rewarded_video_admob_id), new AdRequest.Builder().build());
    }


    private void showRewardedVideoAdmob() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    private void showInterstitial() {
        AdsUtil.loadInterstitial(this);
    }

    private Handler interstitialHandler = new Handler();
    private Runnable runAdmob = new Runnable() {
        @Override
        public void run() {
            showInterstitial();
            // show the next interstitial after five minutes
            interstitialHandler.postDelayed(runAdmob, 300000L);
        }
    };

    //===========  END ============
    private void doLayout() {
        // The params object is changed in place. Width is full in both modes; only the height
        // switches between filling the screen and wrapping the player.
        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) frmPlayer.getLayoutParams();
        // When in fullscreen, the visibility of all other views than the player should be set to
        // GONE and the player should be laid out across the whole screen.
        if (fullscreen) {
            playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            frm_content.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            frm_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity against the four buttons wired in initializeView.
        if (view == btnFavorite) {
            favorite();
        } else if (view == btnShare) {
            share();
        } else if (view == btnAddtoList) {
            WrapperFuntion.saveToMyList(self, curVideo);
        } else if (view == btnExpand) {
            showHideContentExpand();
        }
    }

    private void showHideContentExpand() {
        // Flips isShown and keeps the icon and description in step: collapsed shows the down
        // arrow, expanded shows the up arrow.
        if(isShown){
            isShown=false;
            btnExpand.setImageResource(R.drawable.ic_arrow_drop_down_black);
            lblDescription.setVisibility(View.GONE);
        }else {
            isShown=true;
            btnExpand.setImageResource(R.drawable.ic_arrow_drop_up_black);
            lblDescription.setVisibility(View.VISIBLE);
        }
    }

    private void favorite() {
        // checkFavorite then rereads the stored state to set the icon and listener.
        DataStoreManager.saveFavorited(curVideo);
        checkFavorite();
    }

    private void share() {
        // curVideo stays null when the intent's bundle held none of the data keys that
        // getDataBundle looks for.
        if (curVideo != null) {
            AppUtil.share(self, curVideo.title);
        }
    }

    private void actionFullScreen() {
        // The player's onFullscreen report then triggers doLayout, while the orientation is held
        // to landscape by sensor.
        player.setFullscreen(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private void checkFavorite() {
        // A favorited video gets the filled icon and loses its click listener, so it can't be
        // saved again. Any other video gets the outline icon and the listener back.
        if (DataStoreManager.isFavorited(curVideo.id)) {
            setStateFavorited();
        } else {
            btnFavorite.setImageResource(R.drawable.ic_favorite_border_24dp);
            btnFavorite.setOnClickListener(this);
        }
    }

    private void setStateFavorited() {
        btnFavorite.setImageResource(R.drawable.ic_favorited_24dp);
        btnFavorite.setOnClickListener(null);
    }

    private void saveHistory() {
        // History is saved off the main thread, for the video shown when it was asked.
        final Video video = curVideo;
        // doInBackground never reads the execute argument, and its result is always null.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                DataStoreManager.checkAndSaveHistory(video);
                return null;
            }
        }.execute("");
    }


    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String videoId) {
        // cueVideo only loads a video, so playback starts here once it has loaded, and every cued
        // video plays on its own.
        player.play();
    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        Log.e("YouTubePlayer error", "error: " + errorReason.toString());
    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean isBuffering) {

    }

    @Override
    public void onSeekTo(int newPositionMillis) {

    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        fullscreen = isFullscreen;
        doLayout();
    }

    @Override
    public void onItemClicked(View view, int position) {
        // position indexes listData, whether it comes from a list row or from the receiver
        // replaying curPosition.
        curPosition = position;
        // Pausing first keeps the old video from going on while the next one is cued. Before the
        // player is initialized, onInitializationSuccess cues the new curVideo.
        if (player != null) {
            player.pause();
        }
        initData();
        if (player != null) {
            player.cueVideo(curVideo.id);
        }
        saveHistory();
        checkFavorite();
    }


}
