/*
 * Adapts two lambdas, each a no-op when left out, to DataCallback.
 */
package com.garrilix.common.network

open class RequestCallback<T>(
    val success: (T) -> Unit = {},
    val error: (RequestError) -> Unit = {}
) : DataCallback<T> {
    override fun onSuccess(data: T) = success(data)
    // this. selects the property, since the parameter named error shadows it.
    override fun onError(error: RequestError) = this.error(error)
}
