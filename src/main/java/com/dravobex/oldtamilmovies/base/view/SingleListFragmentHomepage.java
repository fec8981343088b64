/*
 * Builds the homepage list screen, picking its view model and adapter classes at creation time and
 * creating them by reflection. All newInstance overloads end in the six-argument one, which stores
 * the class names, item layout, optional extra bundle and loading flag as fragment arguments.
 * initialize resolves these into constructors. getViewModel then builds a
 * BaseViewModelListHomepage, and setUpRecyclerView wraps that model's list in an adapter. cons,
 * consAdapterList, bundle and layoutItem carry state between these steps, so they must run in that
 * order.
 */
package com.dravobex.oldtamilmovies.base.view;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModelListHomepage;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SingleListFragmentHomepage extends BaseListFragmentHomepageBinding {

    /**
     * cons creates the view model. consAdapterList creates a custom adapter and is filled only
     * when layoutItem is 0.
     */
    private Constructor<?> cons, consAdapterList;
    public int layoutItem, layout;
    private static final String KEY_LAYOUT_INT = "LAYOUT_INT", KEY_CLASS_VM = "CLASS_VM"
            , KEY_CLASS_ADAPTER = "KEY_CLASS_ADAPTER", KEY_BUNDLE = "KEY_BUNDLE",
    KEY_CLASS_ITEM_VM = "CLASS_ITEM_VM";
    public static final String KEY_SAVED_DATA = "KEY_SAVED_DATA",
            KEY_LOADING_DATA_PRECATED ="KEY_LOADING_DATE_PRECATED";
    public BaseAdapterHomepageBinding adapter;

    private Class itemViewModel;
    private Bundle bundle;

    public static SingleListFragmentHomepage newInstance(Class classViewModel, int layoutId, Class itemViewModel) {
        return newInstance(classViewModel, SingleAdapterHomepage.class, layoutId, itemViewModel, true, null);
    }
    public static SingleListFragmentHomepage newInstance(Class classViewModel, int layoutId,
                                                         Class itemViewModel, Bundle bundle) {
        return newInstance(classViewModel, SingleAdapterHomepage.class,
                layoutId, itemViewModel, true, bundle);
    }

    /**
     * Uses layout 0 with no item view model, which sends setUpRecyclerView down the reflected
     * (Context, List) adapter path.
     */
    public static SingleListFragmentHomepage newInstance(Class classViewModel, Class classListAdapter) {
        return newInstance(classViewModel, classListAdapter, 0, null, true, null);
    }

    public static SingleListFragmentHomepage newInstance(Class classViewModel, int layoutId
            , Class itemViewModel, boolean isLoadingDataPrecated) {
        return newInstance(classViewModel, SingleAdapterHomepage.class,
                layoutId, itemViewModel, isLoadingDataPrecated, null);
    }

    public static SingleListFragmentHomepage newInstance(Class classViewModel, int layoutId
            , Class itemViewModel, boolean isLoadingDataPrecated, Bundle bundle) {
        return newInstance(classViewModel, SingleAdapterHomepage.class,
                layoutId, itemViewModel, isLoadingDataPrecated, bundle);
    }

    /**
     * Classes travel as their names so the arguments carry only plain values; initialize loads
     * them again with Class.forName.
     */
    public static SingleListFragmentHomepage newInstance(Class classViewModel, Class classListAdapter
            , int layoutId, Class itemViewModel, boolean isLoadingDataPrecated, Bundle bundle) {
        final Bundle args = new Bundle();
        final SingleListFragmentHomepage fragment = new SingleListFragmentHomepage();
        args.putInt(KEY_LAYOUT_INT, layoutId);
        args.putString(KEY_CLASS_VM, classViewModel.getName());
        args.putString(KEY_CLASS_ADAPTER, classListAdapter.getName());
        // Only a false value is written, and initialize checks just for the key, so true leaves
        // the base class's setting unchanged.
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
            // Without arguments, no field is set, and cons stays null for getViewModel.
            if(args!=null) {
                // The value behind the key is not read; its presence alone means loading was
                // switched off.
                if (args.containsKey(KEY_LOADING_DATA_PRECATED)) {
                    setLoadingDataPrecated(false);
                }

                layoutItem = args.getInt(KEY_LAYOUT_INT);
                final Class<?> clazzViewModel = Class.forName(args.getString(KEY_CLASS_VM));
                final Class<?> clazzListAdapter = Class.forName(args.getString(KEY_CLASS_ADAPTER));
                if (args.containsKey(KEY_CLASS_ITEM_VM)) {
                    itemViewModel = Class.forName(args.getString(KEY_CLASS_ITEM_VM));
                }

                // The chosen constructor has to match the call in getViewModel: (Context, Bundle)
                // when an extra bundle was stored, otherwise (Context). A class lacking it raises
                // NoSuchMethodException.
                if (args.containsKey(KEY_BUNDLE)) {
                    bundle = args.getBundle(KEY_BUNDLE);
                    cons = clazzViewModel.getConstructor(Context.class, Bundle.class);
                } else {
                    cons = clazzViewModel.getConstructor(Context.class);
                }


                // A non-zero layout builds SingleAdapterHomepage directly, so only layout 0 needs
                // this lookup.
                if (layoutItem == 0) {
                    consAdapterList = clazzListAdapter.getConstructor(Context.class, List.class);
                }
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Depends on initialize having set cons. bundle is non-null only when the (Context, Bundle)
     * constructor was chosen, so each branch matches its constructor. The cast requires the class
     * to extend BaseViewModelListHomepage.
     */
    @Override
    protected BaseViewModel getViewModel() {
        try {
            if ( bundle != null) {
                mViewModel = (BaseViewModelListHomepage) cons.newInstance(self, bundle);
            } else {
                mViewModel = (BaseViewModelListHomepage) cons.newInstance(self);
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
        // SingleAdapterHomepage receives the layout, the view model's own list object and the item
        // view model class. Clicks go to baseListener if set, else to the view model's action
        // listener.
        if (layoutItem != 0) {
            adapter = new SingleAdapterHomepage(self, layoutItem,mViewModel.getListData(), itemViewModel);
            adapter.setListener(baseListener != null? baseListener : mViewModel.getActionListener());
        } else {
            // The reflected adapter shares the same list, and no listener is set on it here.
            try {
                adapter = (BaseAdapterHomepageBinding) consAdapterList.newInstance(self, mViewModel.getListData());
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
