// Stand-in for Audience Network (not served here): the member this app calls.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    /**
     * Does nothing here, while the real SDK starts initialising Audience Network.
     */
    fun initialize(context: Context) {}
}
