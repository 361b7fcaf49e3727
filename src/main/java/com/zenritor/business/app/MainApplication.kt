/*
 * Keeps a static reference to the running application so that code without a Context, such as
 * Injection and AdsPrefs, can get the application context.
 */
package com.zenritor.business.app

import android.content.Context
import androidx.multidex.MultiDexApplication

class MainApplication : MultiDexApplication() {

    override fun onCreate() {
        // Set before super.onCreate so the context is available as early as possible; reading it
        // earlier throws, since instance is lateinit.
        instance = this
        super.onCreate()
    }

    companion object {

        private lateinit var instance: MainApplication

        fun getAppContext(): Context {
            return instance.applicationContext
        }

        val youtubeAPIKey: String
            get() = "YOUTUBE_API_KEY_PLACEHOLDER"
    }
}
