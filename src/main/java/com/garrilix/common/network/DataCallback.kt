/*
 * Receives the outcome of one request: decoded data or a RequestError.
 */
package com.garrilix.common.network

interface DataCallback<T> {
    fun onSuccess(data: T)
    fun onError(error: RequestError)
}
