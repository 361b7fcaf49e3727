/*
 * Checks ChannelListScheduleActivity under Robolectric: its banner sits in adLayout, and
 * showAdWithCallback delays an action for a due interstitial only while one is loaded. The stub
 * ad's close is posted to the main looper.
 */
package com.zenritor.business.ui.schedule

import android.os.Looper
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import com.zenritor.business.R
import com.zenritor.business.model.AdsPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelListScheduleActivityTest {
    /**
     * Built and resumed anew for each test, since JUnit makes a new instance per test method.
     */
    private val activity = Robolectric.buildActivity(ChannelListScheduleActivity::class.java).setup().get()

    @Test
    fun showsBannerInItsLayout() {
        val layout = activity.findViewById<LinearLayout>(R.id.adLayout)!!
        assertTrue(layout.getChildAt(0) is AdView)
    }

    @Test
    fun actionWaitsForInterstitialOnlyWhenAdIsDue() {
        var runs = 0
        // The first check is due (count 0): the action waits for the ad to close, then runs once.
        activity.showAdWithCallback { runs++ }
        // Not yet run: the ad's close is still queued on the main looper.
        assertEquals(0, runs)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
        // The second (count 1, frequency 2) is not: the action runs at once.
        activity.showAdWithCallback { runs++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, runs)
    }

    @Test
    fun actionRunsAtOnceWhenDueAdIsNotLoaded() {
        AdsPrefs.saveConfigData("""{"frequency":1}""")
        var runs = 0
        // Both are due, but the shown ad loads again only once it closes.
        activity.showAdWithCallback { runs++ }
        activity.showAdWithCallback { runs++ }
        // Only the second action has run; the first still waits for the queued close.
        assertEquals(1, runs)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, runs)
    }
}
