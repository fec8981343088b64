/*
 * Base view model for the paged homepage grid. It keeps the backing list, an endless-scroll
 * listener that calls onLoadMore, and an observable visibility for the empty view. Subclasses
 * implement getData for each page, fill the list with setListData or addListData, and close paging
 * with checkLoadingMoreComplete or setIsEndedLoadMore. Changes are pushed to the optional
 * IDataChangedListener, and getListData returns the single list object the fragment's adapter is
 * built on.
 */
package com.dravobex.oldtamilmovies.base.vm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.listener.IBaseListener;
import com.dravobex.oldtamilmovies.listener.IDataChangedListener;
import com.dravobex.oldtamilmovies.listener.IOnItemClickedListener;
import com.dravobex.oldtamilmovies.widgets.recyclerview.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseViewModelListHomepage extends BaseViewModel implements EndlessRecyclerOnScrollListener.OnLoadMoreListener, IOnItemClickedListener {
    protected ArrayList<?> mDatas;
    private IDataChangedListener dataListener;
    private EndlessRecyclerOnScrollListener mOnScrollListener;
    public ObservableInt isDataAvailable;

    /**
     * Passes a null bundle so that both constructors reach initialize.
     */
    public BaseViewModelListHomepage(Context context) {
        this(context, null);
    }


    public BaseViewModelListHomepage(Context context, Bundle bundle) {
        super(context, bundle);
        initialize();
    }

    private void initialize() {
        // This object becomes the scroll listener's load-more callback. isDataAvailable starts as
        // GONE so the empty view stays hidden until data arrives.
        mOnScrollListener = new EndlessRecyclerOnScrollListener(this);
        mDatas = new ArrayList<>();

        isDataAvailable = new ObservableInt();
        isDataAvailable.set(View.GONE);
    }

    public EndlessRecyclerOnScrollListener getOnScrollListener() {
        return mOnScrollListener;
    }

    /**
     * Three columns per row. The caller supplies the context, so this does not depend on self,
     * which onDestroyView clears.
     */
    public RecyclerView.LayoutManager getLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }


    @Override
    public void onLoadMore(int currentPage) {
        getData(currentPage);
    }

    abstract public void getData(int currentPage);

    @Override
    public void onDestroyView() {
        // Releases the data listener and the context once the view is destroyed.
        dataListener = null;
        self = null;
    }

    private void notifyDataChanged(List datas, boolean isLoadMore) {
        if (dataListener != null) {
            dataListener.onListDataChanged(datas, isLoadMore);
        }
    }

    protected void notifyDataChanged(boolean isLoadMore) {
        if (dataListener != null) {
            dataListener.onListDataChanged(mDatas, isLoadMore);
        }
    }

    public ArrayList<?> getListData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

        return mDatas;
    }

    /**
     * Appends a page and notifies with only the new items and isLoadMore true. The empty view
     * becomes VISIBLE only when this batch is empty, and GONE otherwise.
     */
    public void addListData(List datas) {
        getListData().addAll(datas);
        notifyDataChanged(datas, true);
        if (datas.size() > 0) {
            isDataAvailable.set(View.GONE);
        } else {
            isDataAvailable.set(View.VISIBLE);
        }
    }

    /**
     * Clears and refills the existing list rather than replacing it, so the adapter sees the new
     * contents, then notifies with isLoadMore false.
     */
    public void setListData(List datas) {
        getListData().clear();
        getListData().addAll(datas);
        notifyDataChanged(datas, false);

        if (datas.size() > 0) {
            isDataAvailable.set(View.GONE);
        } else {
            isDataAvailable.set(View.VISIBLE);
        }
    }

    /**
     * Paging stops when the current page reaches totalPage: page 4 of 4 stops it, while page 1 of
     * 4 keeps it open.
     */
    protected void checkLoadingMoreComplete(int totalPage) {
        mOnScrollListener.onLoadMoreComplete();
        mOnScrollListener.setEnded(mOnScrollListener.getCurrentPage() >= totalPage);
    }

    protected void setIsEndedLoadMore() {
        mOnScrollListener.onLoadMoreComplete();
        mOnScrollListener.setEnded(true);
    }

    public IDataChangedListener getDataListener() {
        return dataListener;
    }

    public void setDataListener(IDataChangedListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void onItemClicked(View view, int position) {

    }

    /**
     * Returns this object, so its onItemClicked serves as the default click handler.
     */
    public IBaseListener getActionListener() {
        return this;
    }
}
