/*
 * Answer to joining a red round: id, key and money, all empty by default.
 */
package com.garrilix.common.bean.caige

data class CaigeRedInfoBean(val red_id: String = "", val red_key: String = "", val money: String = "")
