/*
 * Fragment base that inflates its layout as a data binding, gets a view model from the subclass,
 * binds it, and forwards menu and lifecycle events to it. onViewCreated fixes the order: the view
 * model comes first, then the menu setup and subclass view setup that read it, then a one-time
 * data load. That load runs only while the fragment is visible to the user, isLoadingDataPrecated
 * is false, and nothing has loaded since the view was created. setUserVisibleHint retries the load
 * when a resumed fragment becomes visible.
 */
package com.dravobex.oldtamilmovies.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;

public abstract class BaseFragmentBinding extends Fragment {
    protected ViewDataBinding binding;
    protected BaseViewModel viewModel;

    protected Context self;

    private boolean isLoaded;
    /**
     * Starts true, so no automatic load happens until a caller passes false to
     * setLoadingDataPrecated.
     */
    private boolean isLoadingDataPrecated = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.self = getActivity();
        initialize();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutInflate(), container, false);
        // This is reset with each new view, so a recreated view loads its data again.
        isLoaded = false;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This must run first, because checkHasOptionMenu, the list subclasses' initView and
        // loadingData all read the view model.
        initViewModel();
        checkHasOptionMenu();
        initView(view);
        loadingData();
    }

    protected abstract int getLayoutInflate();

    protected abstract void initialize();

    protected abstract void initView(@NonNull View root);

    protected abstract BaseViewModel getViewModel();

    private void initViewModel() {
        viewModel = getViewModel();
        setViewDataBinding();
    }

    private void loadingData() {
        if (getUserVisibleHint() && !isLoadingDataPrecated && !isLoaded) {
            // isLoaded is set after the request so that later visibility changes do not repeat it.
            viewModel.getData(1);
            isLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a resumed fragment loads here; before that, onViewCreated runs loadingData itself.
        if (isVisibleToUser && isResumed()) {
            loadingData();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (viewModel.isHasMenuOption()) {
            // Clearing first makes the view model's menu replace any items already inflated into
            // this menu.
            menu.clear();
            inflater.inflate(viewModel.getMenuLayout(), menu);
        }
    }

    private void checkHasOptionMenu(){
        if(viewModel.isHasMenuOption())
            setHasOptionsMenu(true);
        else
            setHasOptionsMenu(false);
    }

    protected void setViewDataBinding() {
        binding.setVariable(1, viewModel);
    }

    public void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public void setLoadingDataPrecated(boolean loadingDataPrecated) {
        isLoadingDataPrecated = loadingDataPrecated;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.onDestroyView();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The view model sees every selection, while the return value still comes from the default
        // handling.
        viewModel.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) viewModel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) viewModel.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) viewModel.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
