// Stand-in for the data-binding adapters' generated androidx.databinding.library.baseAdapters.DataBinderMapperImpl (not a dependency here): it maps no layouts and has no dependencies.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
