package com.dravobex.oldtamilmovies.base.view;

import android.os.Bundle;

public abstract class BaseActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the child layout is inflated, so no child views exist yet.
        initBeforeChildView();
        inflateChildView();
        // The child layout is already inside contentLayout when initView runs, so its views can be
        // looked up here.
        initView();
        // A screen that finished in initView, such as a player given nothing to play, goes no
        // further.
        if (!isFinishing()) {
            onViewCreated();
        }
    }

    private void inflateChildView() {
        getLayoutInflater().inflate(getLayoutInflate(), contentLayout);
    }

    protected abstract int getLayoutInflate();

    protected void initBeforeChildView() {
    }

    protected abstract void initView();

    protected abstract void onViewCreated();
}
