/*
 * Wraps a nullable Boolean result, so absent and false stay distinct.
 */
package com.garrilix.common.model.videoshow

class YiDunVerifyModel {
    data class Result(val result: Boolean?)
}
