/*
 * Homepage adapter that renders one layout for every row and builds a fresh item view model for
 * each bound row by reflection. The view model class needs a public constructor that takes a
 * Context, the item and its position, and that constructor is looked up once at construction. The
 * adapter reads the caller's list directly, so callers change that list first and then call
 * setDatas or addDatas only to notify the adapter.
 */
package com.dravobex.oldtamilmovies.base.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravobex.oldtamilmovies.base.vm.BaseAdapterVM;
import com.dravobex.oldtamilmovies.listener.IBaseListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SingleAdapterHomepage extends BaseAdapterHomepageBinding {
    private Constructor<?> cons;
    private List<?> mDatas;
    private int mLayout;
    private IBaseListener listener;
    private BaseAdapterVM mItemVM;

    SingleAdapterHomepage(Context context, int resId, List<?> datas, Class vmClass) {
        super(context);
        mDatas = datas;
        mLayout = resId;
        try {
            // getConstructor finds only public constructors with exactly these parameter types.
            cons = vmClass.getConstructor(Context.class, Object.class, int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDatas(List<?> dataList) {
        notifyDataSetChanged();
    }

    @Override
    public void addDatas(List<?> dataList) {
        // mDatas already ends with dataList. For example, with 10 items of which 5 are new, this
        // notifies inserts at 5 through 9.
        notifyItemRangeInserted(mDatas.size() - dataList.size(), dataList.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewBinding(parent, mLayout));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry is skipped, which leaves the row's previous binding in place.
        final Object item = mDatas.get(position);
        if (item != null) {
            try {
                // For example, the row at position 3 gets a new view model built from the context,
                // its item and the position 3, and the shared listener is attached when one is
                // set.
                mItemVM = (BaseAdapterVM) cons.newInstance(context, item, position);
                if (listener != null) mItemVM.setListener(listener);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            holder.bind(mItemVM);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void setListener(IBaseListener listener) {
        this.listener = listener;
    }
}
