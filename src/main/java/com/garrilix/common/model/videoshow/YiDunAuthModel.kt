/*
 * Holds a pair of strings, token and accessToken, as one value.
 */
package com.garrilix.common.model.videoshow

data class YiDunAuthModel(val token: String, val accessToken: String)
