/*
 * Stand-in for the androidx.databinding runtime, which is not served: maps a layout to the
 * generated binding class of its module.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** The binding for a view inflated from layoutId, or null if the layout is not this module's. */
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
