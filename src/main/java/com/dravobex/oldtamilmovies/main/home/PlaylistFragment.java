/*
 * Shows the playlists held by PlaylistVM in a RecyclerView and loads a banner ad. getViewModel
 * creates the view model and keeps it in playlistVM. setUpRecyclerView then builds a SingleAdapter
 * over that view model's list, with item_playlist_1 rows bound by ItemPlaylistVM and row actions
 * sent to the view model's action listener.
 */
package com.dravobex.oldtamilmovies.main.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.BaseListFragmentBinding;
import com.dravobex.oldtamilmovies.base.view.SingleAdapter;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;
import com.dravobex.oldtamilmovies.util.AdsUtil;

public class PlaylistFragment extends BaseListFragmentBinding {

    private PlaylistVM playlistVM;

    public static PlaylistFragment newInstance() {
        Bundle args = new Bundle();
        PlaylistFragment fragment = new PlaylistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
        setLoadingDataPrecated(false);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return playlistVM = new PlaylistVM(self);
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {

        // playlistVM is set only in getViewModel, so that call has to come before this one, or the
        // field is still null here.
        SingleAdapter adapter = new SingleAdapter(self, R.layout.item_playlist_1, playlistVM.getListData(), ItemPlaylistVM.class);
        adapter.setListener(playlistVM.getActionListener());
        recyclerView.setAdapter(adapter);

        // The banner view is looked up in the host activity's layout, not in this fragment's own
        // view.
        AdsUtil.loadBanner(getActivity().findViewById(R.id.adView), getActivity());

    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragmen_playlist;
    }
}
