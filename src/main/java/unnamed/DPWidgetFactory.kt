/*
 * Makes draw widgets through the content SDK's factory; both entry points give null while the SDK
 * has not reported a successful init.
 */
package unnamed

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

object DPWidgetFactory {
    fun getInstance() = this

    /** Null until the content SDK has started. */
    fun createDraw(params: DPWidgetDrawParams): IDPWidget? =
        if (DPSdk.isInitSuccess()) DPSdk.factory().createDraw(params) else null

    fun buildDrawWidget(params: DPWidgetDrawParams): IDPWidget? = createDraw(params)
}
