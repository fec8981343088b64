/*
 * Fragment that inflates fragment_new_home and turns its options menu off; initView and getData
 * are empty, so it does no view lookups and no data loading of its own.
 */
package com.dravobex.oldtamilmovies.main.home;

import android.os.Bundle;
import android.view.View;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.BaseFragment;

public class NewHomeFragment extends BaseFragment {



    public static NewHomeFragment newInstance() {
        Bundle args = new Bundle();
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected void init() {
        setHasOptionsMenu(false);
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected void getData() {


    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_new_home;
    }


}
