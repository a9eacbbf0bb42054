package unnamed

/** Posted on EventBus once the content SDK's init has finished. */
class DPInitEvent(val isSdkInit: Boolean) {
    val isSuccess: Boolean get() = isSdkInit
    val isInit: Boolean get() = isSdkInit
}
