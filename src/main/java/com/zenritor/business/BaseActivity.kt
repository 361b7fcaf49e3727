/*
 * Shared base for screens that show AdMob ads. onCreate prepares an interstitial and attaches a
 * listener that reloads it after each close or failed load. showAdWithCallback either shows that
 * ad and stores the caller's action, or runs the action at once. The listener later runs the
 * stored action once and clears it. Subclasses must let onCreate run before calling
 * showAdWithCallback, because the interstitial is lateinit. loadBannerAd is separate: it builds a
 * banner and appends it to a given layout.
 */
package com.zenritor.business

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zenritor.business.model.AdsPrefs
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

abstract class BaseActivity : AppCompatActivity() {
    private var mAdView: AdView? = null

    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Pending action, non-null only while a shown interstitial is waiting to be closed or to fail.
     */
    private var callback : (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeAdmobInterstitial()
    }

    private fun initializeAdmobInterstitial() {
        // Prepare the Interstitial Ad Activity
        mInterstitialAd = InterstitialAd(this)
        // Insert the Ad Unit ID
        mInterstitialAd.adUnitId = getString(R.string.app_inter_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        mInterstitialAd.adListener = object: AdListener(){
            override fun onAdClosed() {
                super.onAdClosed()
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                callback?.invoke()
                // Clearing it keeps a later close or failure from running the same action again.
                callback = null
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                // A failure also releases the pending action, so the caller's flow does not stall
                // waiting for a close.
                callback?.invoke()
                callback = null
            }
        }
    }

    fun loadBannerAd(v : LinearLayout) {
        // Banner Ads with AdMob
        val mAdView = AdView(this)
        mAdView.adSize = AdSize.SMART_BANNER
        mAdView.adUnitId = getString(R.string.app_banner_id)
        mAdView.loadAd(AdRequest.Builder().build())
        // The banner fills the layout's width and takes only the height it needs.
        mAdView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        v.addView(mAdView)
    }

    /**
     * The action runs either right away or later from the ad listener, never both. A due ad that
     * has not loaded yet is skipped.
     */
    fun showAdWithCallback(callback : () -> Unit){
        // shouldShowInterstitialAd is checked first and advances the stored counter on every call,
        // even when the ad has not loaded.
        if(AdsPrefs.shouldShowInterstitialAd() && mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
            // The action is stored only on this branch; the listener's onAdClosed runs it after
            // the user dismisses the ad.
            this.callback = callback
        }
        else
            callback()
    }
}
