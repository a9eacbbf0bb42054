/*
 * User page data, all of it nullable; each about row has a mutable notice flag that starts false.
 */
package com.garrilix.common.bean

data class ToolUserBean(
    val name: String?,
    val user_img: String?,
    val zx_url: String?,
    val aboutList: List<AboutListBean>?
) {
    data class AboutListBean(val id: Int, val text: String?, val url: String?, var notice: Boolean = false)
}
