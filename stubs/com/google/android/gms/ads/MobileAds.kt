// Stand-in for Google Mobile Ads (not served here): the members this app calls, and no ads. A load
// with an empty unit id fails; any other loads an ad that is dismissed as soon as it shows.
package com.google.android.gms.ads

import android.content.Context

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

object MobileAds {
    /**
     * Calls the listener at once, before initialize returns, and without the InitializationStatus
     * the real listener receives after asynchronous start-up.
     */
    fun initialize(context: Context, listener: OnInitializationCompleteListener) = listener.onInitializationComplete()
}

open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdClosed() {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class InterstitialAd(context: Context) {
    var adUnitId = ""
    var adListener = AdListener()

    /**
     * The callback fires before loadAd returns, whereas the real SDK loads over the network in the
     * background and calls back later.
     */
    fun loadAd(request: AdRequest) = if (adUnitId.isEmpty()) adListener.onAdFailedToLoad(1) else adListener.onAdLoaded()

    fun show() = adListener.onAdClosed()
}
