/*
 * Checks under Robolectric what LaunchActivity does against a MockWebServer on port 8089: it saves
 * a served config, keeps the saved one when fetching fails, subscribes to a topic, and always
 * opens the schedule list.
 */
package com.zenritor.business

import android.os.Looper
import com.zenritor.business.model.AdsPrefs
import com.zenritor.business.ui.schedule.ChannelListScheduleActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    // base_url names this port.
    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    // Starts the app as its launcher does and waits until it has moved on.
    private fun launch(): LaunchActivity {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Polls up to 251 times, 20 ms apart (about five seconds), until the activity finishes.
        // Each pass idles the main looper so that posted results, such as the LiveData value, are
        // delivered.
        for (i in 0..250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        val next = shadowOf(activity).nextStartedActivity
        println("LaunchActivity opened ${next.component?.className}")
        assertEquals(ChannelListScheduleActivity::class.java.name, next.component?.className)
        return activity
    }

    @Test
    fun servedConfigIsSavedAndListOpens() {
        server.enqueue(MockResponse().setBody("""{"configData":{"businessIdeas":{"frequency":5}}}"""))
        server.start(8089)
        launch()
        assertEquals("/config", server.takeRequest().path)
        assertEquals(5, AdsPrefs.adFrequency)
    }

    @Test
    fun failedFetchKeepsSavedConfigAndListOpens() {
        AdsPrefs.saveConfigData("""{"frequency":3}""")
        server.enqueue(MockResponse().setResponseCode(500))
        server.start(8089)
        launch()
        // With the server down, the second launch fails at the connection rather than with a 500,
        // and it must also keep frequency 3.
        server.shutdown()
        launch()
        assertEquals(3, AdsPrefs.adFrequency)
    }

    @Test
    fun subscribesToDefaultTopic() {
        launch()
        val logs = ShadowLog.getLogsForTag("CloudMessagingTEST").map { it.msg }
        // Exactly one log line is allowed under this tag.
        assertEquals(listOf("Subscribed to business"), logs)
    }
}
