/*
 * Stand-in for the data-binding runtime's DataBindingComponent (databinding-runtime is served by no
 * registry here). The app's bindings use no component, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
