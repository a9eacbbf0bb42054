package unnamed

object RedPaperCountUtil {
    /** Red packets to fly for a gold amount: one per 100, from 3 to 8. */
    fun countForAmount(amount: Int): Int = (amount / 100).coerceIn(3, 8)

    /** Red packets to fly for a money amount in yuan: one per 0.1, from 1 to 5. */
    fun countForMoney(money: Double): Int = (money * 10).toInt().coerceIn(1, 5)
}
