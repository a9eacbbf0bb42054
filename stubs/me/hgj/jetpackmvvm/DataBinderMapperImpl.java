// Stand-in for JetpackMvvm's data-binding mapper (JetpackMvvm is not served); it has no layouts.
package me.hgj.jetpackmvvm;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
