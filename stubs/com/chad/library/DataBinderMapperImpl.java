// Stand-in for BaseRecyclerViewAdapterHelper's data-binding mapper (absent from the served 3.0.14); it has no layouts.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
