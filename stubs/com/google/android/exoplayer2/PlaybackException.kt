// Stands in for ExoPlayer 2's PlaybackException: an error with its numeric code and the code's name.
package com.google.android.exoplayer2

open class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause) {

    val errorCodeName: String
        get() = PlaybackException::class.java.fields
            .firstOrNull { it.name.startsWith("ERROR_CODE_") && it.getInt(null) == errorCode }?.name ?: "invalid error code"

    companion object {
        const val ERROR_CODE_IO_NETWORK_CONNECTION_FAILED = 2001
        const val ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT = 2002
        const val ERROR_CODE_IO_BAD_HTTP_STATUS = 2004
        const val ERROR_CODE_IO_FILE_NOT_FOUND = 2005
    }
}
