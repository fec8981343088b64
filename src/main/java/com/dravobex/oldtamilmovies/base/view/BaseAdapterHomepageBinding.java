/*
 * Base for data-binding recycler adapters on the homepage path. Subclasses decide how a list
 * replaces or extends their items, rows are inflated through DataBindingUtil, and each ViewHolder
 * keeps its binding so bind can pass an item view model in. The constructor, the inflater helper
 * and the ViewHolder constructor are package-private, so subclasses and row creation stay in this
 * package.
 */
package com.dravobex.oldtamilmovies.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.base.vm.BaseAdapterVM;
import com.dravobex.oldtamilmovies.listener.IBaseListener;

import java.util.List;

public abstract class BaseAdapterHomepageBinding extends RecyclerView.Adapter<BaseAdapterHomepageBinding.ViewHolder> {
    protected Context context;

    BaseAdapterHomepageBinding(Context context) {
        this.context = context;
    }

    public abstract void setDatas(List<?> dataList);

    public abstract void addDatas(List<?> dataList);

    public void setListener(IBaseListener listener) {
    }

    /**
     * Load-more pages go to addDatas, and any other list replaces the items through setDatas.
     */
    public void setItems(List<?> list, boolean isLoadMore) {
        if (isLoadMore) {
            addDatas(list);
        } else {
            setDatas(list);
        }
    }

    ViewDataBinding getViewBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        ViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void bind(BaseAdapterVM itemVM) {
            binding.setVariable(1, itemVM);
        }
    }

}
