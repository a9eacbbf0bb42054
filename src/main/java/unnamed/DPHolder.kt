package unnamed

typealias DPHolder = DPWidgetFactory
