/*
 * Shows the title of a video from a list passed in the intent's PREF_KEY_OBJECT bundle, with a
 * RecyclerView that binds each video of that list through VideoItemVM. initView reads the list and
 * finds the views. onViewCreated then sets the title, fills the list and runs initPlayer, which
 * works out a player height from the screen width. Favorite and share clicks are routed through
 * onClick.
 */
package com.dravobex.oldtamilmovies.main.player;

import android.app.FragmentTransaction;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.BaseActivity;
import com.dravobex.oldtamilmovies.base.view.SingleAdapter;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.main.detail.VideoItemVM;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.AppUtil;

import java.util.ArrayList;

public class PlayerWebViewActivity extends BaseActivity implements View.OnClickListener {
    private YouTubePlayerFragment playerFragment;
    private YouTubePlayer player;
    private Video curVideo;
    private TextView tvTitle;
    private ImageButton btnFavorite, btnShare;
    private int curPosition;
    private RecyclerView rcvData;
    private ArrayList<Video> listData;

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_player;
    }

    @Override
    protected void onPrepareCreateView() {

    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra(Constant.PREF_KEY_OBJECT)) {
            listData = getIntent().getBundleExtra(Constant.PREF_KEY_OBJECT).getParcelableArrayList(Constant.PREF_KEY_DATA);
        } else {
            // finish() does not return early, so initializeView still runs; BaseActivity then stops
            // before onViewCreated.
            finish();
        }
        initializeView();


    }

    @Override
    protected void onViewCreated() {
        initData();
        initVideoList();
        initPlayer();
    }

    private void initVideoList() {
        // The adapter gets the row layout, listData and VideoItemVM as the view model class that
        // binds each Video.
        SingleAdapter adapter = new SingleAdapter(self, R.layout.item_video_horizontal, listData, VideoItemVM.class);
        rcvData.setAdapter(adapter);
    }

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NONE;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    private void initPlayerFragment() {
        playerFragment = YouTubePlayerFragment.newInstance();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Puts a new YouTubePlayerFragment into frm_content through the framework fragment
        // manager.
        ft.replace(R.id.frm_content, playerFragment);
        ft.commit();

    }

    private void initializeView() {
        tvTitle = findViewById(R.id.lbl_title);
        btnFavorite = findViewById(R.id.btn_favorite);
        btnShare = findViewById(R.id.btn_share);
        rcvData = findViewById(R.id.rcv_data);
        // Nested scrolling is off so the list moves with its scrolling parent.
        rcvData.setNestedScrollingEnabled(false);
        rcvData.setLayoutManager(new LinearLayoutManager(self));
        btnFavorite.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    private void initData() {
        // curPosition is never assigned in this class, so the first video of listData is shown.
        curVideo = listData.get(curPosition);
        tvTitle.setText(curVideo.title);
    }

    private void initPlayer() {
        // Integer math scales the width by 10/16: a 1080 px wide screen gives 10800 / 16 = 675 px.
        int playerHeight = AppUtil.getScreenWidth(this) * 10 / 16;
        String id = curVideo.id;
    }

    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }


        @JavascriptInterface
        public void onPlayerReady(String message) {
            Log.e("eeeeeeeee", "eee: " + message);
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons are compared by identity with those wired in initializeView.
        if (view == btnFavorite) {
            favorite();
        } else if (view == btnShare) {
            share();
        }
    }

    private void actionFullScreen() {
        player.setFullscreen(true);
    }

    private void favorite() {

    }

    private void share() {
    }

}
