package unnamed

/** Posted on EventBus once the content SDK's init has finished. */
class BaseEvent(val isSdkInit: Boolean)
