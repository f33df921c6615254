/*
 * Stand-in for the androidx.databinding runtime, which is not served: the base class of the
 * generated bindings, with the members the hand-copied bindings use.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Writes the bound variables into the views. */
    protected abstract void executeBindings();

    public void executePendingBindings() {
        // Always runs; androidx skips when nothing is pending or bindings are already executing.
        executeBindings();
    }
}
