/*
 * Stand-in for the data-binding runtime's ObservableInt (databinding-runtime is served by no
 * registry here): an int that tells its observers when it changes.
 */
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public int get() {
        return value;
    }

    public void set(int value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
