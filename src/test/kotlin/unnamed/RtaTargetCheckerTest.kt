/*
 * Checks RtaTargetChecker against the local Backend. A normal reply sets
 * AppConfigManager.appConfig.is_rta_target and reaches onRtaResult. A BackendError reply reaches
 * onRtaError with its message, and a handler exception gives HTTP 500, which is reported by its
 * status line. Neither error case changes the flag, and each call is awaited with waitUntil on the
 * listener's answer count.
 */
package unnamed

import backend.Backend
import backend.BackendError
import com.garrilix.common.bean.RtaIsTargetBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Fixture

@RunWith(RobolectricTestRunner::class)
class RtaTargetCheckerTest {

    @Test
    fun storesTargetFlagAndReportsErrors() {
        Fixture.backend()
        val answers = mutableListOf<Any?>()
        val checker = RtaTargetChecker(object : RtaTargetListener {
            override fun onRtaResult(bean: RtaIsTargetBean?) { answers.add(bean) }
            override fun onRtaError(msg: String) { answers.add(msg) }
        })
        val config = AppConfigManager.appConfig
        config.is_rta_target = false

        checker.checkRtaTarget()
        Fixture.waitUntil { answers.size == 1 }
        assertTrue(config.is_rta_target)
        assertTrue((answers[0] as RtaIsTargetBean).is_rta_target())

        // A handler returning null sends a reply whose data is null; this is expected to clear the
        // flag and pass a null bean, not an error.
        Backend.route("api/rta/target") { null }
        checker.checkRtaTarget()
        Fixture.waitUntil { answers.size == 2 }
        assertFalse(config.is_rta_target)
        assertNull(answers[1])

        config.is_rta_target = true
        Backend.route("api/rta/target") { throw BackendError(7, "not a target user") }
        checker.checkRtaTarget()
        Fixture.waitUntil { answers.size == 3 }
        assertEquals("not a target user", answers[2])
        Backend.route("api/rta/target") { error("down") }
        checker.checkRtaTarget()
        Fixture.waitUntil { answers.size == 4 }
        assertEquals("HTTP 500 Internal Server Error", answers[3])
        assertTrue(config.is_rta_target)
    }
}
