/*
 * Checks AdsPrefs' interstitial pacing: frequency defaults to 2 and a counter decides which checks
 * show an ad.
 */
package com.zenritor.business.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsPrefsTest {

    @Test
    fun frequencyIsTwoWithoutSavedConfig() {
        assertEquals(2, AdsPrefs.adFrequency)
        // A saved JSON null also falls back to the default.
        AdsPrefs.saveConfigData("null")
        assertEquals(2, AdsPrefs.adFrequency)
    }

    @Test
    fun countGoesBackToZeroAfterHundred() {
        AdsPrefs.saveConfigData("""{"frequency":7}""")
        // Counts 0 to 100; 0, 7, ..., 98 show.
        assertEquals(15, (0..100).count { AdsPrefs.shouldShowInterstitialAd() })
        // The counter has wrapped: the 102nd check, at 0, shows; the 103rd does not.
        assertEquals(true, AdsPrefs.shouldShowInterstitialAd())
        assertEquals(false, AdsPrefs.shouldShowInterstitialAd())
    }
}
