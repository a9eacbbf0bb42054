package unnamed

object AdCountHelper {
    /** Coins to fly for an amount: one per 100, at least 1 and at most 5. */
    fun countOf(amount: Int): Int = (amount / 100).coerceIn(1, 5)
}
