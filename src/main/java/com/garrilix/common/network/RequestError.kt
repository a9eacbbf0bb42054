package com.garrilix.common.network

/**
 * serverError is true when the server answered (an HTTP error status or a non-zero code), false
 * when it could not be reached or the answer could not be read.
 */
class RequestError(val errorCode: Int, val errorMessage: String, val serverError: Boolean)
