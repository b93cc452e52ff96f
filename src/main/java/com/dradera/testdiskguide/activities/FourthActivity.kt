/*
 * Shows one guide page whose content stays hidden behind a shimmer placeholder until a banner ad
 * has been requested. onCreate hides the scroll view and starts bannerAds, which reads the stored
 * banner key and calls showBanner on the main thread while the ad container is kept invisible.
 * After an 800 ms wait it shows the container and content and hides the shimmer. The coroutine's
 * Job is kept so onDestroy can cancel it, and onResume and onPause pass lifecycle events to
 * IronSource.
 */
package com.dradera.testdiskguide.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.dradera.testdiskguide.R
import com.dradera.testdiskguide.ads.SetupAds
import com.dradera.testdiskguide.databinding.Activity4Binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FourthActivity : AppCompatActivity() {

    /**
     * Set on an IO thread inside bannerAds and then read on the main thread in the same async
     * block; any read before that assignment throws.
     */
    lateinit var adBanner: SetupAds
    /**
     * Cancelling this Job also cancels its async child, so a pending delay or main-thread view
     * update does not run after destroy.
     */
    private lateinit var bannerJob: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: Activity4Binding = Activity4Binding.inflate(layoutInflater)
        setContentView(binding.root)
        title = resources.getString(R.string.button4_main)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // Stays hidden until the final main-thread block of bannerAds makes it visible.
        binding.scrollview4.visibility = View.GONE

        bannerJob = bannerAds()
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onBackPressed() {
        val banner: IronSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.SMART)
        IronSource.destroyBanner(banner)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerJob.cancel()
        val banner: IronSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.SMART)
        IronSource.destroyBanner(banner)
    }

    private fun bannerAds(): Job {
        // The scope is not tied to the activity lifecycle, so the only way this work stops is the
        // cancel through bannerJob.
        return CoroutineScope(Dispatchers.IO).launch {
            val loading = async(Dispatchers.IO) {
                val sharedPreferences: SharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
                // A missing key gives the empty default.
                val bannerValue = sharedPreferences.getString("bannerKey", "")
                adBanner = SetupAds(this@FourthActivity)

                // showBanner and the view lookups run on the main thread; only the preference read
                // and the wait stay on IO.
                withContext(Dispatchers.Main) {
                    val frameLayout: FrameLayout = findViewById(R.id.adContainerTips)
                    adBanner.showBanner(frameLayout, "$bannerValue")
                    // The container is hidden right after showBanner, so the shimmer is the only
                    // thing shown during the wait.
                    frameLayout.visibility = View.INVISIBLE
                }
                // The views are revealed at least 800 ms after showBanner is called.
                delay(800)
            }

            // await returns only after the async block finishes, which includes the 800 ms delay.
            loading.await()

            // Swaps the placeholder for the content: the ad container and scroll view appear and
            // the shimmer is removed from layout.
            withContext(Dispatchers.Main) {
                val shimmerFrameLayout: ShimmerFrameLayout = findViewById(R.id.shimmer_view_container4)
                val scrollView: ScrollView = findViewById(R.id.scrollview4)
                val frameLayout: FrameLayout = findViewById(R.id.adContainerTips)
                frameLayout.visibility = View.VISIBLE
                shimmerFrameLayout.visibility = View.GONE
                scrollView.visibility = View.VISIBLE
            }
        }
    }

}
