/*
 * Stand-in for the androidx.databinding runtime, which is not served: an int holder.
 */
package androidx.databinding;

public class ObservableInt {

    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        // No change callbacks here; androidx notifies observers when the value changes.
        mValue = value;
    }
}
