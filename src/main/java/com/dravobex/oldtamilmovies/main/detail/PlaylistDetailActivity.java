/*
 * Shows one playlist as a list: a header row, then its videos, with a banner ad. The playlist and
 * an optional position arrive in the intent extras, and onPrepareCreateView must read them before
 * getViewModel and setUpRecyclerView run. Those two methods hand the same Playlist object to
 * PlaylistDetailVM and PlaylistDetailAdapter, so the videos the view model appends are the ones
 * the adapter reads. Tapping a video opens another instance of this screen for it, sharing the
 * current video list.
 */
package com.dravobex.oldtamilmovies.main.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.AbstractActivity;
import com.dravobex.oldtamilmovies.base.view.BaseListActivityBinding;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.AdsUtil;
import com.dravobex.oldtamilmovies.util.AppUtil;

public class PlaylistDetailActivity extends BaseListActivityBinding implements IOnItemClickedListener{
    private PlaylistDetailVM viewModel;
    private Playlist playlist;
    /**
     * Stays 0 when the extra is absent, which makes PlaylistDetailVM fetch the videos; any other
     * value makes it reuse the videos already in the playlist.
     */
    private int postion;

    @Override
    protected void onPrepareCreateView() {
        Bundle args = getIntent().getExtras();
        playlist = args.getParcelable(Constant.PREF_KEY_OBJECT);
        if(args.containsKey(Constant.PREF_KEY_POSITION))
            postion = args.getInt(Constant.PREF_KEY_POSITION);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Uses playlist and postion, so onPrepareCreateView must have run first; with playlist
        // still null, playlist.title would throw.
        viewModel = new PlaylistDetailVM(this, playlist, postion);
        setToolbarTitle(playlist.title);
        return viewModel;
    }

    @Override
    protected void onViewCreated() {
        AdView mAdView = findViewById(R.id.adView);
        AdsUtil.loadBanner(mAdView, this);
    }

    private PlaylistDetailAdapter detailAdapter;
    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        recyclerView.setBackgroundColor(AppUtil.getColor(self, R.color.white));
        detailAdapter = new PlaylistDetailAdapter(self, playlist, postion, this);
        recyclerView.setAdapter(detailAdapter);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_detail;
    }

    @Override
    public void onItemClicked(View view, int position) {
        // position is the video's index in the list, not its adapter row: the adapter builds each
        // VideoItemVM with the row minus one.
        Video video = playlist.getVideos().get(position);
        if(video != null)
        {
            Playlist item = video.convertToPlaylist();
            // The new playlist shares this list object rather than a copy, and count is carried
            // over so the next header shows the same total.
            item.setVideos(playlist.getVideos());
            item.count = playlist.count;

            Bundle bundle = new Bundle();
            bundle.putParcelable(Constant.PREF_KEY_OBJECT, item);
            // The video's row, past the header, so never 0: any non-zero position makes the next
            // view model reuse these videos. Position 0 makes it fetch again.
            bundle.putInt(Constant.PREF_KEY_POSITION, position + 1);
            AppUtil.startActivity(self, PlaylistDetailActivity.class, bundle);
        }
    }

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }


}
