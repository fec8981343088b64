/*
 * Package-private row holder base whose subclasses must implement onBind to display an item view
 * model.
 */
package com.dravobex.oldtamilmovies.base.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.base.vm.BaseAdapterVM;

abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseViewHolder(View itemView) {
        super(itemView);
    }
    public abstract void onBind(BaseAdapterVM itemVM);
}
