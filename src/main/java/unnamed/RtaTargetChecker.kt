/*
 * checkRtaTarget starts the repository request with this object as its callback, and one of the
 * two callbacks completes it. On a result the flag is copied into the shared app config before the
 * listener hears of it. On an error only the listener is told, and the stored flag keeps its
 * earlier value.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.mvvm.MvvmRepository

/**
 * Requests the RTA target status and stores it in the app config.
 */
class RtaTargetChecker(private val listener: RtaTargetListener) :
    MvvmRepository.ResultCallback<RtaIsTargetBean> {

    private val TAG = RtaTargetChecker::class.java.simpleName
    private val repository = MvvmRepository()

    override fun onResult(bean: RtaIsTargetBean?, status: Int, msg: String?) {
        LogUtils.log(TAG, "status = $status msg = $msg")

        // A null bean, or one reporting false, clears the flag, and the bean is still passed on to
        // the listener.
        AppConfigManager.appConfig.is_rta_target = bean?.is_rta_target() ?: false
        listener.onRtaResult(bean)
    }

    override fun onError(
        serverError: Boolean,
        errCode: Int,
        errMsg: String
    ) {
        listener.onRtaError(errMsg)
        LogUtils.log(TAG, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    fun checkRtaTarget() {
        repository.requestRtaIsTarget(this)
    }
}
