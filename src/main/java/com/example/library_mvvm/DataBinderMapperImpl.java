package com.example.library_mvvm;

import androidx.databinding.DataBinderMapper;

/**
 * The mvvm module has no data-binding layouts, so it maps nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
