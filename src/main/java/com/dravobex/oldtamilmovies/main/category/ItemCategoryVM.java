/*
 * Row view model for one Category: it exposes the category's fields for binding and forwards a
 * click to the list's listener with this row's position.
 */
package com.dravobex.oldtamilmovies.main.category;

import android.content.Context;
import android.view.View;

import com.dravobex.oldtamilmovies.base.vm.BaseAdapterVM;
import com.dravobex.oldtamilmovies.listener.IOnClickListener;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.model.Category;

public class ItemCategoryVM extends BaseAdapterVM implements IOnClickListener {
    private Category item;

    public ItemCategoryVM(Context context, Object data, int resId) {
        super(context, resId);
        this.item = (Category) data;
    }

    public String getId() {
        // Concatenation turns the numeric id into text, e.g. 7 becomes "7".
        return item.id + "";
    }

    public String getTitle() {
        return item.title;
    }

    public String getImage() {
        return item.image;
    }

    public String getColor() {
        return item.color;
    }

    @Override
    public void onClick(View v) {
        // The stored listener is cast to IOnItemClickedListener, so whatever listener is set on
        // the row must implement it.
        if (listener != null) {
            ((IOnItemClickedListener) listener).onItemClicked(v, position);
        }
    }

    @Override
    public void setData(Object data) {
        // Replaces the category when the row is reused, then calls notifyChange so observers of
        // this row model read the new values.
        this.item = (Category) data;
        notifyChange();
    }
}
