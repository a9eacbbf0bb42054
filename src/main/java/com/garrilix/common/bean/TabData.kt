/*
 * Tab with fixed type and id; title and content are set afterwards.
 */
package com.garrilix.common.bean

import androidx.fragment.app.Fragment

class TabData(val type: Int, val id: Int) {
    var title: String = ""
    var content: Fragment? = null
}
