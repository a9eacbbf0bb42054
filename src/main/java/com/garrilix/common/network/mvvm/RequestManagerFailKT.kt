/*
 * A RequestCallback whose two handlers must both be given; it adds nothing else.
 */
package com.garrilix.common.network.mvvm

import com.garrilix.common.network.RequestCallback
import com.garrilix.common.network.RequestError

class RequestManagerFailKT<T>(success: (T) -> Unit, onError: (RequestError) -> Unit) :
    RequestCallback<T>(success, onError)
