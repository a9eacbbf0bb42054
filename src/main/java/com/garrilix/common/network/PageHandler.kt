package com.garrilix.common.network

/**
 * Receives the retry tap of a default (error) page.
 */
interface PageHandler {
    fun retry()
}
