/*
 * Robolectric tests that drive MainActivity and the guide pages against the ad stubs. Every test
 * gets a fresh, fully set-up MainActivity. The tests check row titles and images, the feedback
 * item's store intent, and the page each row opens with and without a stored interstitial id. They
 * also check that FourthActivity switches from its placeholder to the guide with a banner.
 */
package com.dradera.testdiskguide.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dradera.testdiskguide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GuideAppTest {

    /**
     * setup() runs create, start, resume and visible, so the RecyclerView has already laid out its
     * rows when getChildAt is called.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val rows = main.findViewById<RecyclerView>(R.id.recycler)
    private val titles = listOf(R.string.button1_main, R.string.button2_maim, R.string.button3_main,
        R.string.button4_main, R.string.button5_main, R.string.button6_main).map { main.getString(it) }

    @Test
    fun listsTheSixTopics() {
        val images = listOf(R.drawable.download, R.drawable.wenibar, R.drawable.feature, R.drawable.recovery,
            R.drawable.folder, R.drawable.layers)
        assertEquals("Test Disk guide", main.title)
        assertEquals(6, rows.childCount)
        for (i in 0..5) {
            val row = rows.getChildAt(i)
            assertEquals(titles[i], row.findViewById<TextView>(R.id.title).text.toString())
            // Compares the resource each drawable was made from, because two drawables loaded from
            // one resource are still different objects.
            assertEquals(images[i], shadowOf(row.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        }
    }

    @Test
    fun feedbackOpensTheStoreListing() {
        assertTrue(shadowOf(main).optionsMenu.findItem(R.id.it_feedback).isVisible)
        shadowOf(main).clickMenuItem(R.id.it_feedback)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dradera.testdiskguide", intent.dataString)
    }

    @Test
    fun eachRowOpensItsPageWithOrWithoutAnInterstitialId() {
        val pages = listOf(FirstActivity::class.java, SecondActivity::class.java, ThirdActivity::class.java,
            FourthActivity::class.java, FifthActivity::class.java, SixthActivity::class.java)
        for (interstitial in listOf(null, "ca-app-pub-test")) {
            // commit writes synchronously, so the value is stored before the clicks read it;
            // putString with null removes the key, which gives the case with no id.
            main.getSharedPreferences("data", 0).edit().putString("interstitial", interstitial).commit()
            for (i in 0..5) {
                rows.getChildAt(i).performClick()
                val intent = shadowOf(main).nextStartedActivity
                assertEquals(pages[i].name, intent.component!!.className)
                // Nothing is idled between the click and this check, so any dialog must close
                // within the click; the stub ad callbacks run synchronously, which allows that.
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
                // The page shows its topic's title, and its Up arrow leads to the list.
                val page: AppCompatActivity = Robolectric.buildActivity(pages[i], intent).setup().get()
                assertEquals(titles[i], page.title)
                // A true result means the home item was consumed rather than ignored.
                assertTrue(shadowOf(page).clickMenuItem(android.R.id.home))
                assertEquals(MainActivity::class.java.name, page.supportParentActivityIntent!!.component!!.className)
            }
        }
    }

    @Test
    fun showsTheGuideBesideTheBannerAndBackLeaves() {
        val activity = Robolectric.buildActivity(FourthActivity::class.java).setup().get()
        val scrollView = activity.findViewById<View>(R.id.scrollview4)
        assertEquals(View.GONE, scrollView.visibility)

        // The guide appears only later, so this loop idles the main looper every 50 ms for up to 5
        // seconds; if the deadline passes first, the next assertion fails.
        val end = System.currentTimeMillis() + 5000
        while (scrollView.visibility == View.GONE && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, scrollView.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.shimmer_view_container4).visibility)
        val adContainer = activity.findViewById<FrameLayout>(R.id.adContainerTips)
        assertEquals(View.VISIBLE, adContainer.visibility)
        assertEquals(1, adContainer.childCount)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
