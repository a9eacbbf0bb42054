/*
 * Another name for PageHandler; both names denote one interface.
 */
package com.garrilix.common.network

typealias RetryListener = PageHandler
