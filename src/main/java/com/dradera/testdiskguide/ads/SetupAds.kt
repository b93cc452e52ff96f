/*
 * showBanner puts an ironSource banner into the given container before loading it for the named
 * placement. showInterstitial builds a new interstitial on every call and shows it as soon as it
 * loads. The caller's Intent.goTo runs once the ad is closed or fails to load, so the next step
 * waits on the ad.
 */
package com.dradera.testdiskguide.ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource

/** Banners come from ironSource, interstitials from Google Mobile Ads. */
class SetupAds(private val activity: Activity) {

    /** What to do once the interstitial is over or could not be shown. */
    interface Intent {
        fun goTo()
    }

    fun showBanner(frameLayout: FrameLayout, placement: String) {
        val banner = IronSource.createBanner(activity, ISBannerSize.SMART)
        frameLayout.addView(banner)
        IronSource.loadBanner(banner, placement)
    }

    fun showInterstitial(unitId: String, intent: Intent) {
        val interstitialAd = InterstitialAd(activity)
        interstitialAd.adUnitId = unitId
        // The listener is attached before loadAd so that a load finishing at once still reaches
        // it.
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() = interstitialAd.show()

            override fun onAdFailedToLoad(errorCode: Int) = intent.goTo()

            override fun onAdClosed() = intent.goTo()
        }
        interstitialAd.loadAd(AdRequest.Builder().build())
    }
}
