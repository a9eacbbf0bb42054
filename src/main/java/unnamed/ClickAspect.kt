package unnamed

import org.aspectj.lang.ProceedingJoinPoint

/**
 * Around-advice of the panel clicks: the click's own body runs when the join point proceeds.
 */
object ClickAspect {
    @JvmStatic
    fun aspectOf(): ClickAspect = this

    fun aroundClick(joinPoint: ProceedingJoinPoint) {
        joinPoint.proceed()
    }
}
