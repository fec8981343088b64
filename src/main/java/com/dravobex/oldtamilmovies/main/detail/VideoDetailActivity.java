/*
 * Shows one video's details with a list of related videos underneath. getViewModel reads the Video
 * from the intent extras and builds VideoDetailVM, which starts a request at once. When the
 * request answers, the view model calls back setListData here, which adds the videos to the view
 * model's list. setUpRecyclerView binds a SingleAdapter to that same list, so it needs
 * getViewModel to have run first. onItemClicked does nothing.
 */
package com.dravobex.oldtamilmovies.main.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.AbstractActivity;
import com.dravobex.oldtamilmovies.base.view.BaseListActivityBinding;
import com.dravobex.oldtamilmovies.base.view.SingleAdapter;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.listener.ISetDataListener;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.AppUtil;

public class VideoDetailActivity extends BaseListActivityBinding implements ISetDataListener, IOnItemClickedListener {
    private VideoDetailVM viewModel;
    private SingleAdapter mAdapter;

    @Override
    protected void onPrepareCreateView() {

    }

    @Override
    protected BaseViewModel getViewModel() {
        Bundle args = getIntent().getExtras();

        // onPrepareCreateView is empty, so the extras are read here, before the view model needs
        // the video.
        Video item = args.getParcelable(Constant.PREF_KEY_OBJECT);

        viewModel = new VideoDetailVM(self, item, this);

        setToolbarTitle(item.title);

        return viewModel;
    }

    @Override
    protected void onViewCreated() {
    }

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setBackgroundColor(AppUtil.getColor(self, R.color.white));
        mAdapter = new SingleAdapter(self, R.layout.item_video_horizontal, viewModel.getListData(), VideoItemVM.class, this);
        recyclerView.setAdapter(mAdapter);

        makeToolbarTransparent();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void setListData(Object object) {
        // VideoDetailVM, the caller in these files, passes a Playlist built from its video, so the
        // cast holds.
        Playlist item = (Playlist)object;
        // The view model's list is the adapter's, so the videos go in there and reach mAdapter
        // through onListDataChanged.
        viewModel.addListData(item.getVideos());
    }

    @Override
    public void onItemClicked(View view, int position) {
    }
}
