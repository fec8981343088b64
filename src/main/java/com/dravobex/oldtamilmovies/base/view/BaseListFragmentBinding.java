/*
 * Fragment base for list screens on the shared list layout. setViewDataBinding casts the view
 * model to a list view model, registers this fragment for data callbacks and binds the model.
 * initView runs after that, so it can wire the RecyclerView's layout manager and scroll listener
 * from the model before the subclass installs its adapter. Data reported through onListDataChanged
 * goes to that adapter as a replace or an append.
 */
package com.dravobex.oldtamilmovies.base.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.listener.IBaseListener;
import com.dravobex.oldtamilmovies.listener.IDataChangedListener;

import java.util.List;

public abstract class BaseListFragmentBinding extends BaseFragmentBinding implements IDataChangedListener{
    public RecyclerView recyclerView;
    protected BaseViewModelList mViewModel;
    protected IBaseListener baseListener;

    @Override
    protected int getLayoutInflate() {
        return R.layout._base_list;
    }

    @Override
    protected void setViewDataBinding() {
        mViewModel = (BaseViewModelList) viewModel;
        mViewModel.setDataListener(this);
        binding.setVariable(1, mViewModel);
    }

    @Override
    protected void initView(View root) {
        recyclerView = root.findViewById(R.id.rcv_data);
        recyclerView.setLayoutManager(mViewModel.getLayoutManager());
        recyclerView.addOnScrollListener(mViewModel.getOnScrollListener());
        setUpRecyclerView(recyclerView);
    }

    /**
     * setUpRecyclerView must install a BaseAdapterBinding, or this cast throws ClassCastException.
     */
    @Override
    public void onListDataChanged(List<?> dataList, boolean isLoadMore) {
        ((BaseAdapterBinding) recyclerView.getAdapter()).setItems(dataList, isLoadMore);
    }

    protected abstract void setUpRecyclerView(RecyclerView recyclerView);

    public void setBaseListener(IBaseListener baseListener) {
        this.baseListener = baseListener;
    }
}
