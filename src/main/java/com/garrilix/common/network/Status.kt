/*
 * Lists the three states a LoadState can report.
 */
package com.garrilix.common.network

enum class Status { LOADING, SUCCESS, ERROR }
