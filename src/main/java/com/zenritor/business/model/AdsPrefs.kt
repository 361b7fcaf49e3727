/*
 * Stores the ad configuration and an interstitial call counter in default shared preferences.
 * shouldShowInterstitialAd compares the counter with the stored frequency. With no saved
 * configuration, the frequency is 2.
 */
package com.zenritor.business.model

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.zenritor.business.app.MainApplication
import com.google.gson.Gson

object AdsPrefs {
    private const val KEY_INTERSTITIAL_COUNT = "KEY_INTERSTITIAL_COUNT"
    private const val KEY_CONFIG_DATA = "KEY_CONFIG_DATA"

    private val sharedPrefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext())

    //This returns true if interstitial Ad should show
    fun shouldShowInterstitialAd(): Boolean {
        val editor = sharedPrefs.edit()
        // Example with frequency 2: stored 0 returns true and saves 1, stored 1 returns false and
        // saves 2.
        val count = sharedPrefs.getInt(KEY_INTERSTITIAL_COUNT, 0)
        editor.putInt(KEY_INTERSTITIAL_COUNT, (count + 1)).apply()
        if (count == 100)
            // At 100 the second write overrides the first, so the counter restarts at 0; 100
            // itself still returns true when the frequency divides it.
            editor.putInt(KEY_INTERSTITIAL_COUNT, 0).apply()

        return count % adFrequency == 0
    }

    val adFrequency: Int
        get() = configData.frequency

    fun saveConfigData(configString: String) {
        sharedPrefs.edit().putString(KEY_CONFIG_DATA, configString).apply()
    }

    val configData: AppConfig
        get() {
            val dataString = sharedPrefs.getString(KEY_CONFIG_DATA, "")
            // Gson writes a null object as "null", so that string also falls back to the defaults.
            if (dataString == "" || dataString == null || dataString == "null")
                return AppConfig()
            else
                return Gson().fromJson(dataString, AppConfig::class.java)
        }
}
