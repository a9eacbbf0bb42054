// Stands in for the ad module's native feed ad request: which ad slot to fill.
package com.garrilix.ad.msdk.bean

data class NativeFeedBean(val adPosition: String = "", val postId: String = adPosition)
