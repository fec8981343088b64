package com.dravobex.oldtamilmovies.base.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;

/**
 * A screen whose layout is bound to its view model: the view model is made first, then the
 * layout is inflated into the content layout and bound to it.
 */
public abstract class BaseActivityBinding extends AbstractActivity {
    protected ViewDataBinding binding;
    protected BaseViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the layout is bound, because setViewDataBinding hands viewModel to the
        // layout; made later, the layout would get null.
        viewModel = getViewModel();
        // Inflated straight into contentLayout.
        setViewDataBinding(DataBindingUtil.inflate(getLayoutInflater(), getLayoutInflate(), contentLayout, true));
        onViewCreated();
    }

    protected abstract int getLayoutInflate();

    protected abstract BaseViewModel getViewModel();

    protected abstract void onViewCreated();

    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = binding;
        // 1 is the layout's "viewModel" variable. The binding casts it to its own type, so the
        // view model must match the layout.
        binding.setVariable(1, viewModel);
    }

}
