/*
 * Another name for LoadState<T>; both names denote one type.
 */
package com.garrilix.common.network

typealias ApiResult<T> = LoadState<T>
