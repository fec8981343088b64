package com.dravobex.oldtamilmovies.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;

/**
 * A fragment of one layout bound to one view model, both named in its arguments so that it can be
 * recreated from them alone. The view model needs a public (Context) constructor.
 */
public class SingleFragment extends BaseFragmentBinding {
    private static final String KEY_LAYOUT_INT = "LAYOUT_INT", KEY_CLASS_VM = "CLASS_VM";

    public static SingleFragment newInstance(int layoutId, Class classViewModel) {
        Bundle args = new Bundle();
        args.putInt(KEY_LAYOUT_INT, layoutId);
        // A Bundle cannot hold a Class, so the class name is stored and looked up again with
        // Class.forName.
        args.putString(KEY_CLASS_VM, classViewModel.getName());
        SingleFragment fragment = new SingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        // Arguments exist only on fragments made by newInstance; one created any other way fails
        // here.
        return getArguments().getInt(KEY_LAYOUT_INT);
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected void initView(@NonNull View root) {
    }

    @Override
    protected BaseViewModel getViewModel() {
        try {
            return (BaseViewModel) Class.forName(getArguments().getString(KEY_CLASS_VM))
                    .getConstructor(Context.class).newInstance(self);
        } catch (ReflectiveOperationException e) {
            // Wrapped unchecked, so a wrong class name or a missing (Context) constructor stops
            // the screen at once.
            throw new IllegalStateException(e);
        }
    }
}
