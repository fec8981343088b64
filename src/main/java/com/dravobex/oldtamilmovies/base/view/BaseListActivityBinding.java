/*
 * Activity base for list screens on the shared list layout. It binds a list view model and wires
 * the RecyclerView to the layout manager and scroll listener that model provides, then hands the
 * RecyclerView to the subclass. The view model reports new data through onListDataChanged, which
 * forwards it to the adapter.
 */
package com.dravobex.oldtamilmovies.base.view;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.listener.IBaseListener;
import com.dravobex.oldtamilmovies.listener.IDataChangedListener;

import java.util.List;

public abstract class BaseListActivityBinding extends BaseActivityBinding implements IDataChangedListener, IBaseListener {
    public RecyclerView recyclerView;
    private BaseViewModelList mViewModel;

    @Override
    protected int getLayoutInflate() {
        return R.layout._base_list;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        // viewModel must be a BaseViewModelList, or this cast fails.
        mViewModel = (BaseViewModelList) viewModel;
        mViewModel.setDataListener(this);
        this.binding = binding;
        this.binding.setVariable(1, viewModel);
        recyclerView = binding.getRoot().findViewById(R.id.rcv_data);
        recyclerView.setLayoutManager(mViewModel.getLayoutManager());
        recyclerView.addOnScrollListener(mViewModel.getOnScrollListener());
        setUpRecyclerView(recyclerView);
    }

    /**
     * The adapter installed by setUpRecyclerView must extend BaseAdapterBinding, or this cast
     * throws ClassCastException.
     */
    @Override
    public void onListDataChanged(List<?> dataList, boolean isLoadMore) {
        ((BaseAdapterBinding) recyclerView.getAdapter()).setItems(dataList, isLoadMore);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected abstract void setUpRecyclerView(RecyclerView recyclerView);
}
