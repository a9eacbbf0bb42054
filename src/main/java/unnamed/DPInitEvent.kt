package unnamed

class DPInitEvent(val isSuccess: Boolean) {
    val isInit: Boolean get() = isSuccess
}
