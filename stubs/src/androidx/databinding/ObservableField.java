/*
 * Stand-in for the androidx.databinding runtime, which is not served: a value holder.
 */
package androidx.databinding;

public class ObservableField<T> {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        // No change callbacks here; androidx notifies observers when the value changes.
        mValue = value;
    }
}
