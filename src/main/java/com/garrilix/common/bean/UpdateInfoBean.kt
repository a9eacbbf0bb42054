/*
 * Update details: an integer version plus nullable name, content and url.
 */
package com.garrilix.common.bean

data class UpdateInfoBean(val version: Int, val version_name: String?, val content: String?, val url: String?)
