/*
 * Receives either a possibly null target result or an error message.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

interface RtaTargetListener {
    fun onRtaResult(bean: RtaIsTargetBean?)
    fun onRtaError(msg: String)
}
