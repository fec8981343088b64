/*
 * Stand-in for the data-binding runtime's ViewDataBinding (databinding-runtime is served by no
 * registry here), with the members the app's binding classes call. A rebind runs at once; a view
 * model registered through updateRegistration rebinds the views when it notifies a change.
 * Layouts are plain: the root is bindings[0], a view bound by an expression carries the tag
 * "binding_N", and views found by id are those in sViewsWithIds.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private final View mRoot;
    private final Observable[] mObserved;
    private final Observable.OnPropertyChangedCallback[] mCallbacks;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mObserved = new Observable[localFieldCount];
        mCallbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Runs the bindings at once on the calling thread, unlike the library, which defers a rebind
     * to the next frame.
     */
    protected void requestRebind() {
        executePendingBindings();
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Observes observable under localFieldId instead of whatever was observed there before. */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        if (mObserved[localFieldId] == observable) {
            return false;
        }
        if (mObserved[localFieldId] != null) {
            mObserved[localFieldId].removeOnPropertyChangedCallback(mCallbacks[localFieldId]);
        }
        mObserved[localFieldId] = observable;
        if (observable != null) {
            if (mCallbacks[localFieldId] == null) {
                mCallbacks[localFieldId] = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int fieldId) {
                        if (onFieldChange(localFieldId, sender, fieldId)) {
                            requestRebind();
                        }
                    }
                };
            }
            // The callback holds this binding strongly, where the library registers a weak
            // listener, so an observed model here keeps its binding reachable.
            observable.addOnPropertyChangedCallback(mCallbacks[localFieldId]);
        }
        return true;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        bindings[0] = root;
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            bindings[Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()))] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID
                && viewsWithIds.indexOfKey(view.getId()) >= 0) {
            bindings[viewsWithIds.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Layouts included in a binding's layout; this app's layouts include none. */
    protected static class IncludedLayouts {
    }
}
