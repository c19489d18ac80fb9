// Stand-in for the data-binding runtime: not the real library.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;

import binding.BaseBinding;

/** The mapper of the data-binding adapters library, which has no layouts: it binds none. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public BaseBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public BaseBinding getDataBinder(View[] views, int layoutId) {
        return null;
    }
}
