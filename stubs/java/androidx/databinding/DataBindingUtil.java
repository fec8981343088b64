/*
 * Stand-in for the data-binding runtime's DataBindingUtil (databinding-runtime is served by no
 * registry here). There is no annotation processor: a layout's binding is the class
 * <package>.databinding.<LayoutName>BindingImpl named after the layout resource
 * (_base_list -> BaseListBindingImpl), built with its (DataBindingComponent, View) constructor.
 */
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    /**
     * Always null here, as in the library as long as no default component has been set.
     */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        T binding = bind(null, root, layoutId);
        if (attachToParent) {
            parent.addView(root);
        }
        return binding;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        Context context = root.getContext();
        StringBuilder name = new StringBuilder(context.getPackageName()).append(".databinding.");
        for (String part : context.getResources().getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("BindingImpl");
        try {
            return (T) Class.forName(name.toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding " + name + " for this layout", e);
        }
    }
}
