/*
 * Stand-in for the androidx.databinding runtime, which is not served: asks each module's mapper
 * in turn.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MergedDataBinderMapper extends DataBinderMapper {

    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        // Takes duplicates; androidx skips a mapper class already added and also adds its
        // dependencies.
        mMappers.add(mapper);
    }

    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
