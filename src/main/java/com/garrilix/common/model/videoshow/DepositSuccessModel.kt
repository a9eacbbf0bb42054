/*
 * Wraps one result record: a type, an amount and a pay type.
 */
package com.garrilix.common.model.videoshow

class DepositSuccessModel {
    data class Result(val type: String, val money: Double, val payType: String)
}
