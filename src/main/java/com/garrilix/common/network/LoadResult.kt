/*
 * Names LoadState with any type argument, for code that ignores the data.
 */
package com.garrilix.common.network

typealias LoadResult = LoadState<*>
