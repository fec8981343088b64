/*
 * Shows the playing list built by PlayinglistVM and passes row clicks to the base listener its
 * host sets. newInstance wraps the caller's bundle under "data", initialize unwraps it, and
 * getViewModel builds the view model from it, so getViewModel depends on initialize having run.
 */
package com.dravobex.oldtamilmovies.main.player;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.BaseListFragmentBinding;
import com.dravobex.oldtamilmovies.base.view.SingleAdapter;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;

public class PlayingListFragment extends BaseListFragmentBinding {
    private Bundle bundle;
    private PlayinglistVM viewModel;

    public static PlayingListFragment newInstance(Bundle bundle) {
        Bundle b = new Bundle();
        b.putBundle("data", bundle);
        PlayingListFragment fragment = new PlayingListFragment();
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    protected void setUpRecyclerView(RecyclerView rcvData) {
        rcvData.setNestedScrollingEnabled(false);
        // The adapter is bound to the view model's list, so this needs getViewModel to have run
        // first.
        SingleAdapter adapter = new SingleAdapter(self, R.layout.item_video_horizontal, viewModel.getListData(), ItemPlayingListVM.class);
        adapter.setListener(baseListener);
        rcvData.setAdapter(adapter);
    }

    @Override
    protected void initialize() {
        bundle = getArguments().getBundle("data");
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel =new PlayinglistVM(self, bundle);
        return viewModel;
    }

}
