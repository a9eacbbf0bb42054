package unnamed

typealias DPInitEvent = BaseEvent
