package unnamed

typealias ThreeArgCallback<A, B, R> = (A, B) -> R
