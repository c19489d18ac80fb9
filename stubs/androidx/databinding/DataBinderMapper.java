// Stand-in for the data-binding runtime: not the real library.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

import binding.BaseBinding;

/** Finds the binding of a layout by its id; a mapper may name other mappers it falls back on. */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * Returns this stub's BaseBinding rather than ViewDataBinding.
     */
    public abstract BaseBinding getDataBinder(View view, int layoutId);

    public abstract BaseBinding getDataBinder(View[] views, int layoutId);
}
