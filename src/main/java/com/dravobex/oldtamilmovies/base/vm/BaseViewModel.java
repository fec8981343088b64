/*
 * Base for screen view models: holds the context and an optional bundle of extras. It offers empty
 * lifecycle, data and menu hooks that subclasses override as needed.
 */
package com.dravobex.oldtamilmovies.base.vm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.BaseObservable;

abstract public class BaseViewModel extends BaseObservable {

    public Context self;
    protected Bundle bundle;

    public BaseViewModel(Context context) {
        this.self = context;
    }

    public BaseViewModel(Context context, Bundle bundle) {
        this(context);
        this.bundle = bundle;
    }

    public void getData(int start) {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }
    public void onDestroyView(){

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Together with isHasMenuOption returning false, these defaults mean no options menu.
     */
    public int getMenuLayout() {
        return 0;
    }

    public boolean isHasMenuOption() {
        return false;
    }

    public void onOptionsItemSelected(MenuItem item) {

    }
}
