/*
 * Builds a list screen whose view model and adapter classes are chosen at creation time and then
 * created by reflection. Every newInstance overload ends in the six-argument one, which writes the
 * class names, item layout, optional extra bundle and loading flag into the fragment arguments.
 * initialize reads these back and picks the constructors. getViewModel builds the view model from
 * cons, and setUpRecyclerView builds the adapter over that view model's list. The three share
 * cons, consAdapterList, bundle and layoutItem, so they rely on running in that order.
 */
package com.dravobex.oldtamilmovies.base.view;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SingleListFragment extends BaseListFragmentBinding {

    /**
     * cons builds the view model. consAdapterList builds a custom adapter and is looked up only
     * when layoutItem is 0.
     */
    private Constructor<?> cons, consAdapterList;
    public int layoutItem, layout;
    private static final String KEY_LAYOUT_INT = "LAYOUT_INT", KEY_CLASS_VM = "CLASS_VM"
            , KEY_CLASS_ADAPTER = "KEY_CLASS_ADAPTER", KEY_BUNDLE = "KEY_BUNDLE",
    KEY_CLASS_ITEM_VM = "CLASS_ITEM_VM";
    public static final String KEY_SAVED_DATA = "KEY_SAVED_DATA",
            KEY_LOADING_DATA_PRECATED ="KEY_LOADING_DATE_PRECATED";
    public BaseAdapterBinding adapter;

    private Class itemViewModel;
    private Bundle bundle;

    public static SingleListFragment newInstance(Class classViewModel, int layoutId, Class itemViewModel) {
        return newInstance(classViewModel, SingleAdapter.class, layoutId, itemViewModel, true, null);
    }
    public static SingleListFragment newInstance(Class classViewModel,int layoutId,
                                                 Class itemViewModel,Bundle bundle) {
        return newInstance(classViewModel, SingleAdapter.class,
                layoutId, itemViewModel, true, bundle);
    }

    /**
     * Passes layout 0 and no item view model, so setUpRecyclerView creates classListAdapter
     * through its (Context, List) constructor.
     */
    public static SingleListFragment newInstance(Class classViewModel, Class classListAdapter) {
        return newInstance(classViewModel, classListAdapter, 0, null, true, null);
    }

    public static SingleListFragment newInstance(Class classViewModel, int layoutId
            , Class itemViewModel, boolean isLoadingDataPrecated) {
        return newInstance(classViewModel, SingleAdapter.class,
                layoutId, itemViewModel, isLoadingDataPrecated, null);
    }

    public static SingleListFragment newInstance(Class classViewModel, int layoutId
            , Class itemViewModel, boolean isLoadingDataPrecated,Bundle bundle) {
        return newInstance(classViewModel, SingleAdapter.class,
                layoutId, itemViewModel, isLoadingDataPrecated, bundle);
    }

    /**
     * Classes are stored by name, so the arguments hold only strings, ints, booleans and bundles.
     * initialize turns the names back into classes with Class.forName.
     */
    public static SingleListFragment newInstance(Class classViewModel, Class classListAdapter
            , int layoutId, Class itemViewModel, boolean isLoadingDataPrecated, Bundle bundle) {
        final Bundle args = new Bundle();
        final SingleListFragment fragment = new SingleListFragment();
        args.putInt(KEY_LAYOUT_INT, layoutId);
        args.putString(KEY_CLASS_VM, classViewModel.getName());
        args.putString(KEY_CLASS_ADAPTER, classListAdapter.getName());
        // The flag is stored only when false, and initialize reacts only to the key being present.
        // Leaving it out keeps whatever setting the base class already has.
        if(!isLoadingDataPrecated){
            args.putBoolean(KEY_LOADING_DATA_PRECATED, isLoadingDataPrecated);
        }

        if(bundle!=null){
            args.putBundle(KEY_BUNDLE,bundle);
        }

        if(itemViewModel!=null){
            args.putString(KEY_CLASS_ITEM_VM, itemViewModel.getName());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
        try {
            final Bundle args = getArguments();
            // The key's presence alone means loading was turned off in newInstance; its stored
            // value is not read here.
            if(args.containsKey(KEY_LOADING_DATA_PRECATED)){
                setLoadingDataPrecated(false);
            }

            layoutItem = args.getInt(KEY_LAYOUT_INT);
            final Class<?> clazzViewModel = Class.forName(args.getString(KEY_CLASS_VM));
            final Class<?> clazzListAdapter = Class.forName(args.getString(KEY_CLASS_ADAPTER));
            if(args.containsKey(KEY_CLASS_ITEM_VM)){
                itemViewModel = Class.forName(args.getString(KEY_CLASS_ITEM_VM));
            }

            // The signature must match the call in getViewModel: (Context, Bundle) when extra
            // arguments were given, otherwise (Context). A view model class without it raises
            // NoSuchMethodException.
            if (args.containsKey(KEY_BUNDLE)) {
                bundle = args.getBundle(KEY_BUNDLE);
                cons = clazzViewModel.getConstructor(Context.class, Bundle.class);
            } else {
                cons = clazzViewModel.getConstructor(Context.class);
            }


            // With a non-zero layout, SingleAdapter is built directly, so only layout 0 needs the
            // reflected adapter constructor.
            if (layoutItem == 0) {
                consAdapterList = clazzListAdapter.getConstructor(Context.class, List.class);
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs cons from initialize. bundle is set only in the branch that chose the (Context,
     * Bundle) constructor, so each call passes the arguments that constructor expects. The cast
     * requires the class to extend BaseViewModelList.
     */
    @Override
    protected BaseViewModel getViewModel() {
        try {
            if ( bundle != null) {
                mViewModel = (BaseViewModelList) cons.newInstance(self, bundle);
            } else {
                mViewModel = (BaseViewModelList) cons.newInstance(self);
            }
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return mViewModel;
    }

    @Override
    protected void setUpRecyclerView(RecyclerView rc) {
        // SingleAdapter gets the item layout, the view model's own list and the item view model
        // class. Clicks go to baseListener when set, otherwise to the view model's action
        // listener.
        if (layoutItem != 0) {
            adapter = new SingleAdapter(self, layoutItem,mViewModel.getListData(), itemViewModel);
            adapter.setListener(baseListener != null? baseListener : mViewModel.getActionListener());
        } else {
            // The custom adapter gets the same shared list, but no listener is attached here.
            try {
                adapter = (BaseAdapterBinding) consAdapterList.newInstance(self, mViewModel.getListData());
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        
        // initView has already added the view model's endless scroll listener, which drives paging.
        rc.setAdapter(adapter);
    }
}
