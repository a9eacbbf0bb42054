package com.garrilix.common.network

/**
 * The state of one load: its status, the data on success and the message on error.
 */
class LoadState<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> loading(data: T?) = LoadState(Status.LOADING, data, null)
        fun <T> success(data: T) = LoadState(Status.SUCCESS, data, null)
        fun <T> error(message: String?) = LoadState<T>(Status.ERROR, null, message)
    }
}
