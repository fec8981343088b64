package com.dravobex.oldtamilmovies.base.vm;

import android.content.Context;

import com.dravobex.oldtamilmovies.listener.IBaseListener;

/**
 * View model of one list row: knows its position and the listener the adapter hands it.
 */
public abstract class BaseAdapterVM extends BaseViewModel {
    protected IBaseListener listener;
    /**
     * Fixed when the view model is made; 0 when the Context-only constructor is used.
     */
    protected int position;

    public BaseAdapterVM(Context context) {
        super(context);
    }

    public BaseAdapterVM(Context context, int position) {
        super(context);
        this.position = position;
    }

    public void setListener(IBaseListener listener) {
        this.listener = listener;
    }

    /**
     * Each row type decides how its item fills the view model.
     */
    public abstract void setData(Object data);
}
