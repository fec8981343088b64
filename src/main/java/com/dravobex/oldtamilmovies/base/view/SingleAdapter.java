package com.dravobex.oldtamilmovies.base.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravobex.oldtamilmovies.base.vm.BaseAdapterVM;
import com.dravobex.oldtamilmovies.listener.IBaseListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Adapter for a list of one row layout, the twin of SingleAdapterHomepage: each row gets a new
 * item view model of vmClass built from its item and position.
 */
public class SingleAdapter extends BaseAdapterBinding {
    private Constructor<?> cons;
    private List<?> mDatas;
    private int mLayout;
    private IBaseListener listener;
    private BaseAdapterVM mItemVM;

    public SingleAdapter(Context context, int resId, List<?> datas, Class vmClass) {
        super(context);
        mDatas = datas;
        mLayout = resId;
        try {
            // The view model class needs a public (Context, Object, int) constructor.
            cons = vmClass.getConstructor(Context.class, Object.class, int.class);
        } catch (NoSuchMethodException e) {
            // On failure cons stays null, and binding a non-null row then throws.
            e.printStackTrace();
        }
    }

    public SingleAdapter(Context context, int resId, List<?> datas, Class vmClass, IBaseListener listener) {
        this(context, resId, datas, vmClass);
        this.listener = listener;
    }

    @Override
    public void setDatas(List<?> dataList) {
        // The shared list is already up to date; only the rows are redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void addDatas(List<?> dataList) {
        // The new items must already be at the end of the shared list. For example, with 20 items
        // after adding 5, rows 15 to 19 are announced as inserted.
        notifyItemRangeInserted(mDatas.size() - dataList.size(), dataList.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewBinding(parent, mLayout));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Object item = mDatas.get(position);
        // A null item binds nothing, so its row keeps whatever it showed before.
        if (item != null) {
            try {
                // A new view model on every bind; the position passed is the row's position at the
                // time of this bind.
                mItemVM = (BaseAdapterVM) cons.newInstance(context, item, position);
                // The listener is set after construction, so the view model's constructor never
                // sees it.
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
        // Only rows bound after this call get the new listener.
        this.listener = listener;
    }
}
