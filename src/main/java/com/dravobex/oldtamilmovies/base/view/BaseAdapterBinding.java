/*
 * Base for data-binding recycler adapters. Subclasses decide how a list replaces or extends their
 * items, and rows are inflated through DataBindingUtil into a ViewHolder that keeps the binding.
 * setItems routes an incoming list to one of those two methods, and bind hands an item view model
 * to the row's binding.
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

public abstract class BaseAdapterBinding extends RecyclerView.Adapter<BaseAdapterBinding.ViewHolder> {
    protected Context context;

    public BaseAdapterBinding(Context context) {
        this.context = context;
    }

    public abstract void setDatas(List<?> dataList);

    public abstract void addDatas(List<?> dataList);

    public void setListener(IBaseListener listener) {
    }

    /**
     * When isLoadMore is true the list is appended through addDatas; when it is false the list
     * replaces the items through setDatas.
     */
    public void setItems(List<?> list, boolean isLoadMore) {
        if (isLoadMore) {
            addDatas(list);
        } else {
            setDatas(list);
        }
    }

    /**
     * Passing false for attachToParent is required because RecyclerView adds the row view to the
     * parent itself.
     */
    protected ViewDataBinding getViewBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void bind(BaseAdapterVM itemVM) {
            binding.setVariable(1, itemVM);
        }
    }

}
