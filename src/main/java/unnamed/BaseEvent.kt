package unnamed

/** Posted on EventBus once the content SDK's init has finished. */
class BaseEvent(val isSdkInit: Boolean) {
    val isSuccess: Boolean get() = isSdkInit
    val isInit: Boolean get() = isSdkInit
}
