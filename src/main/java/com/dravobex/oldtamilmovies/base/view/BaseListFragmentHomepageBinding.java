/*
 * Homepage variant of the list fragment base. It uses the homepage list layout, casts the view
 * model to the homepage list model, and asks that model for a layout manager built with the host
 * activity. initView runs after the model is bound, so the RecyclerView gets its layout manager
 * and scroll listener before the subclass installs an adapter.
 */
package com.dravobex.oldtamilmovies.base.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModelListHomepage;
import com.dravobex.oldtamilmovies.listener.IBaseListener;
import com.dravobex.oldtamilmovies.listener.IDataChangedListener;

import java.util.List;

public abstract class BaseListFragmentHomepageBinding extends BaseFragmentBinding implements IDataChangedListener{
    public RecyclerView recyclerView;
    protected BaseViewModelListHomepage mViewModel;
    protected IBaseListener baseListener;

    @Override
    protected int getLayoutInflate() {
        return R.layout._base_list_homepage;
    }

    @Override
    protected void setViewDataBinding() {
        mViewModel = (BaseViewModelListHomepage) viewModel;
        mViewModel.setDataListener(this);
        binding.setVariable(1, mViewModel);
    }

    @Override
    protected void initView(View root) {
        recyclerView = root.findViewById(R.id.rcv_data);
        recyclerView.setLayoutManager(mViewModel.getLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(mViewModel.getOnScrollListener());
        setUpRecyclerView(recyclerView);
    }

    /**
     * The adapter must extend BaseAdapterHomepageBinding, or this cast throws ClassCastException;
     * isLoadMore selects append or replace.
     */
    @Override
    public void onListDataChanged(List<?> dataList, boolean isLoadMore) {
        ((BaseAdapterHomepageBinding) recyclerView.getAdapter()).setItems(dataList, isLoadMore);
    }

    protected abstract void setUpRecyclerView(RecyclerView recyclerView);

    public void setBaseListener(IBaseListener baseListener) {
        this.baseListener = baseListener;
    }
}
