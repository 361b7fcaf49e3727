// Stand-in for Google Mobile Ads (an ad service that can't be had here), with only the members the
// app calls. It shows no ads: a loaded interstitial, once shown, reports itself closed.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

object MobileAds {
    fun initialize(context: Context, appId: String) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

enum class AdSize { SMART_BANNER }

open class AdListener {
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
}

class AdView(context: Context) : View(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null

    fun loadAd(request: AdRequest) {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        // Marks the ad loaded at once, unlike the real InterstitialAd, which loads over the
        // network and becomes loaded only later.
        isLoaded = true
    }

    // The close is posted to the main thread, as the real ad closes only after show() returns.
    fun show() {
        if (!isLoaded) return
        isLoaded = false
        Handler(Looper.getMainLooper()).post { adListener?.onAdClosed() }
    }
}
