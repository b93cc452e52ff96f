// Stand-in for ironSource (not served here): the members this app calls, and no ads. A banner is an
// empty view that can be put in a layout and destroyed.
package com.ironsource.mediationsdk

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

enum class ISBannerSize { SMART }

class IronSourceBannerLayout(activity: Activity) : FrameLayout(activity)

object IronSource {
    /**
     * onResume and onPause do nothing here; the real SDK uses them to follow the activity's
     * lifecycle.
     */
    fun onResume(activity: Activity) {}
    fun onPause(activity: Activity) {}
    fun createBanner(activity: Activity, size: ISBannerSize) = IronSourceBannerLayout(activity)
    /**
     * Ignores the placement and requests nothing, while real ironSource fetches an ad for the
     * named placement.
     */
    fun loadBanner(banner: IronSourceBannerLayout, placementName: String) {}
    fun destroyBanner(banner: IronSourceBannerLayout) = (banner.parent as? ViewGroup)?.removeView(banner)
}
