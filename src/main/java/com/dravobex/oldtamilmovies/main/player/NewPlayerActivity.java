/*
 * Plays one video from a list in an embedded YouTube player view, with its title, a collapsible
 * description, favorite, share and add-to-list buttons, and a list fragment. initView reads the
 * intent bundle into listData, curPosition, curVideo and stateNeed, publishes the list through
 * AppController and registers a local broadcast receiver. onViewCreated then fills the text,
 * starts the player, adds the fragment (which gets this activity as its listener) and records
 * history. Both item selections and the play broadcast go through onItemClicked, which moves
 * curPosition and reloads the player once mYouTubePlayer has been set in onReady.
 */
package com.dravobex.oldtamilmovies.main.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;
import com.dravobex.oldtamilmovies.AppController;
import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.AbstractActivity;
import com.dravobex.oldtamilmovies.base.view.BaseActivity;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.configs.WrapperFuntion;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.AdsUtil;
import com.dravobex.oldtamilmovies.util.AppUtil;
import com.dravobex.oldtamilmovies.util.FullScreenHelper;
import com.dravobex.oldtamilmovies.util.PermissionUtils;

import java.util.ArrayList;

public class NewPlayerActivity extends BaseActivity implements IOnItemClickedListener, View.OnClickListener {
    private YouTubePlayerView youTubePlayerView;
    private FullScreenHelper fullScreenHelper = new FullScreenHelper(this);
    /**
     * Kept in step with picture-in-picture mode so the full-screen listener can tell a
     * picture-in-picture switch from a user's full-screen tap.
     */
    private boolean isPicInPicMode;

    @Override
    protected void initView() {
        // If the intent lacks the object extra, getDataBundle calls finish(), but the rest of this
        // method still runs, so the receiver is registered and later unregistered in onDestroy.
        getDataBundle();
        initializeView();
        LocalBroadcastManager.getInstance(self).registerReceiver(reciver, new IntentFilter(Constant.BRC_ACTION_PLAYER));
    }

    private void initYoutubePlayerView() {
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.getPlayerUIController().showFullscreenButton(true);
        // As a lifecycle observer the player view follows this activity's lifecycle events without
        // manual forwarding.
        getLifecycle().addObserver(youTubePlayerView);
        initPictureInPicture(youTubePlayerView);

        youTubePlayerView.initialize(player -> {
            player.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    // The player is stored only once ready; a tap or broadcast before this point
                    // only changes curVideo, which is loaded here.
                    mYouTubePlayer = player;
                    loadVideo(player, curVideo.id);
                }
            });
            // The full-screen listener is attached inside the init callback, so it exists only
            // once the player has been initialized.
            addFullScreenListenerToPlayer();
        }, true);

    }

    private void initPictureInPicture(YouTubePlayerView youTubePlayerView) {
        ImageView pictureInPictureIcon = new ImageView(this);
        pictureInPictureIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_picture_in_picture_24dp));
        youTubePlayerView.getPlayerUIController().addView(pictureInPictureIcon);
        // The icon sits in the player's own controls, so it is hidden along with them by
        // showUI(false) while in picture-in-picture.
        pictureInPictureIcon.setOnClickListener(it -> {
            if (!PermissionUtils.isPopupEnabled(this)) {
                return;
            }
            // Picture-in-picture needs API 24 (N). On N or later without the system feature the
            // tap does nothing; below N a dialog explains why.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    enterPictureInPictureMode();
                }
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("Can't enter picture in picture mode")
                        .setMessage("In order to enter picture in picture mode you need a SDK version >= N.")
                        .show();
            }
        });
    }

    final void loadVideo(YouTubePlayer youTubePlayer, String videoId) {
        // The title comes from curVideo, not from videoId, so callers must pass curVideo.id for
        // the two to match.
        setVideoTitle(youTubePlayerView.getPlayerUIController(), curVideo.title);
        // Only a resumed screen starts playback; otherwise the video is cued so it waits for the
        // user instead of playing in the background.
        if (this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            youTubePlayer.loadVideo(videoId, 0f);
        } else {
            youTubePlayer.cueVideo(videoId, 0f);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Stored before enterFullScreen or exitFullScreen, so the full-screen listener those calls
        // reach reads the current mode.
        isPicInPicMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            // In picture-in-picture the player fills the small window and its controls are hidden;
            // leaving restores both.
            youTubePlayerView.enterFullScreen();
            youTubePlayerView.getPlayerUIController().showUI(false);
        } else {
            youTubePlayerView.exitFullScreen();
            youTubePlayerView.getPlayerUIController().showUI(true);
        }
    }

    private void addFullScreenListenerToPlayer() {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // A normal full-screen request forces landscape, while in picture-in-picture
                // portrait is kept; both paths hide the system bars through fullScreenHelper.
                if (!isPicInPicMode) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullScreenHelper.enterFullScreen();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fullScreenHelper.enterFullScreen();
                }
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullScreenHelper.exitFullScreen();
            }
        });
    }

    private void setVideoTitle(PlayerUIController playerUIController, String title) {
        playerUIController.setVideoTitle(title);
    }


    @Override
    protected void onViewCreated() {
        // initData must come first: it sets curVideo, which onReady, initListData, saveHistory and
        // checkFavorite all read.
        initData();
        initYoutubePlayerView();
        initListData();

        saveHistory();
        checkFavorite();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.layout_yt_player_new;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NONE;
    }

    @Override
    protected void onPrepareCreateView() {
        hideStatusBar();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, and closes the screen only when the player is already in
        // its normal size.
        if (youTubePlayerView.isFullScreen()) {
            youTubePlayerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(self).unregisterReceiver(reciver);
        // A screen that finished before its views were set up has no player view.
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
    }

    /**
     * Picks one of four bundle layouts and sets stateNeed, which the list fragment receives to
     * decide how to fill its list. curPosition stays 0 when no position is given; for example, a
     * list of 10 with position 3 plays the fourth video. If none of the four data keys is present,
     * listData stays empty and curVideo stays null.
     */
    private void getDataBundle() {
        if (getIntent().hasExtra(Constant.PREF_KEY_OBJECT)) {
            listData = new ArrayList<>();
            Bundle bundle = getIntent().getBundleExtra(Constant.PREF_KEY_OBJECT);
            if (bundle.containsKey(Constant.PREF_KEY_ITEM_POSITION))
                curPosition = bundle.getInt(Constant.PREF_KEY_ITEM_POSITION);
            if (bundle.containsKey(Constant.PREF_KEY_DATA_OBJECT)) {
                curVideo = bundle.getParcelable(Constant.PREF_KEY_DATA_OBJECT);
                listData.add(curVideo);
                stateNeed = PlayinglistVM.STATE_NEED_TO_GET_RELATED_VIDEO;
            } else if (bundle.containsKey(Constant.PREF_KEY_DATA_LIST)) {
                listData = bundle.getParcelableArrayList(Constant.PREF_KEY_DATA_LIST);
                curVideo = listData.get(curPosition);
                stateNeed = PlayinglistVM.STATE_NEED_TO_GET_NORMAL;
            } else if (bundle.containsKey(Constant.PREF_KEY_DATA_OBJECT_LIST)) {
                stateNeed = PlayinglistVM.STATE_NEED_TO_MERGE_VIDEO_PLAYLIST;
                listData = bundle.getParcelableArrayList(Constant.PREF_KEY_DATA_OBJECT_LIST);
                curVideo = listData.get(curPosition);
            } else if (bundle.containsKey(Constant.PREF_KEY_DATA_PLAYLIST_ID)) {
                stateNeed = PlayinglistVM.STATE_NEED_TO_MERGE_VIDEO_PLAYLIST;
                curVideo = bundle.getParcelable(Constant.PREF_KEY_DATA_PLAYLIST_ID);
                listData.add(curVideo);
                // curVideo is read back from listData at curPosition, so for this branch it equals
                // the added video only when the position is 0.
                curVideo = listData.get(curPosition);
            }

            // Publishing the list to AppController shares it with the list fragment and the
            // receiver, which reads it back after updates.
            AppController.getInstance().setPlayingList(listData);
        } else {
            finish();
        }

    }

    private AdView adViewTwo;

    private void initializeView() {
        lblTitle = findViewById(R.id.lbl_title);
        lblDescription = findViewById(R.id.lbl_description);
        btnFavorite = findViewById(R.id.btn_favorite);
        btnShare = findViewById(R.id.btn_share);
        btnAddtoList = findViewById(R.id.btn_add_to_list);
        btnExpand = findViewById(R.id.btn_expand);
        btnExpand.setOnClickListener(this);
        btnAddtoList.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        btnShare.setOnClickListener(this);

    }

    Video curVideo;
    private ArrayList<Video> listData;
    private int curPosition;

    private void initListData() {
        // The fragment is told how to build its list (stateNeed) and which video is current (its
        // id).
        Bundle bundle = new Bundle();
        bundle.putInt(PlayinglistVM.KEY_STATE_NEED, stateNeed);
        bundle.putString(PlayinglistVM.KEY_VIDEO_ID, curVideo.id);
        PlayingListFragment fragment = PlayingListFragment.newInstance(bundle);
        // Registering this activity as the fragment's listener lets the fragment report item
        // selections through onItemClicked.
        fragment.setBaseListener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, so any fragment already in frm_list is swapped out rather than
        // stacked.
        fragmentTransaction.replace(R.id.frm_list, fragment);
        fragmentTransaction.commit();
    }

    private int stateNeed;

    private void initData() {
        // Re-reads curVideo from listData at curPosition, so after the list is refreshed or the
        // position changes, the text and buttons follow the new item; the description is reset to
        // collapsed.
        curVideo = listData.get(curPosition);
        lblTitle.setText(curVideo.title);
        lblDescription.setText(curVideo.description);
        lblDescription.setVisibility(View.GONE);
        isShown = false;
        btnExpand.setImageResource(R.drawable.ic_arrow_drop_down_black);
    }

    private ImageButton btnFavorite, btnShare, btnExpand, btnAddtoList;
    private TextView lblTitle, lblDescription;
    private boolean isShown;

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the four bound buttons; any other view is ignored.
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
        if (isShown) {
            isShown = false;
            btnExpand.setImageResource(R.drawable.ic_arrow_drop_down_black);
            lblDescription.setVisibility(View.GONE);
        } else {
            isShown = true;
            btnExpand.setImageResource(R.drawable.ic_arrow_drop_up_black);
            lblDescription.setVisibility(View.VISIBLE);
        }
    }

    private void favorite() {
        // After saving, checkFavorite switches the button to the favorited state, which drops its
        // click listener so a second tap cannot save the same video again.
        DataStoreManager.saveFavorited(curVideo);
        checkFavorite();
    }

    private void share() {
        if (curVideo != null)
            AppUtil.share(self, curVideo.title);
    }


    private void checkFavorite() {
        if (DataStoreManager.isFavorited(curVideo.id)) {
            setStateFavorited();
        } else {
            btnFavorite.setImageResource(R.drawable.ic_favorite_border_24dp);
            // Restores the listener that setStateFavorited removed, for example when switching
            // from a favorited video to one that is not.
            btnFavorite.setOnClickListener(this);
        }
    }

    private void setStateFavorited() {
        btnFavorite.setImageResource(R.drawable.ic_favorited_24dp);
        btnFavorite.setOnClickListener(null);
    }

    /**
     * BRC_CAN_PLAY reloads the shared list and replays the item at curPosition from it;
     * BRC_NEED_TO_UPDATE_DATA only refreshes the list and leaves playback alone. Intents without
     * the action extra are ignored.
     */
    private BroadcastReceiver reciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra(Constant.ACTION)) {
                String action = intent.getStringExtra(Constant.ACTION);
                if (action.equals(Constant.BRC_CAN_PLAY)) {
                    listData = AppController.getInstance().getPlayingList();
                    onItemClicked(null, curPosition);
                } else if (action.equals(Constant.BRC_NEED_TO_UPDATE_DATA)) {
                    listData = AppController.getInstance().getPlayingList();
                }
            }
        }
    };

    private void saveHistory() {
        // History is saved off the main thread, for the video shown when it was asked.
        final Video video = curVideo;
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                DataStoreManager.checkAndSaveHistory(video);
                return null;
            }


        }.execute("");
    }

    @Override
    public void onItemClicked(View view, int curPosition) {
        // Switching reruns initData, which collapses the description. Before the player is ready,
        // onReady loads the new curVideo.
        this.curPosition = curPosition;
        if (mYouTubePlayer != null) {
            // Pausing first stops the old video while initData updates the text for the new one.
            mYouTubePlayer.pause();
        }
        initData();
        if (mYouTubePlayer != null) {
            mYouTubePlayer.loadVideo(curVideo.id, 0);
        }
        // Each switch records history and refreshes the favorite button for the new video.
        saveHistory();
        checkFavorite();
    }

    private Handler interstitialHandler = new Handler();
    // Shows an interstitial and reschedules itself every five minutes
    private Runnable runAdmob = new Runnable() {
        @Override
        public void run() {

            showInterstitial();
            interstitialHandler.postDelayed(runAdmob, 300000L);
        }
    };

    private void showInterstitial() {
        AdsUtil.loadInterstitial(this);
    }

    /**
     * Null until onReady fires; onItemClicked checks it before pausing or loading.
     */
    YouTubePlayer mYouTubePlayer;
}
