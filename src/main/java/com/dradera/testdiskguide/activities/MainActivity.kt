/*
 * Runs the start screen, a list of six guide topics, and sends each tap to its screen, with some
 * taps going through an interstitial ad first. onCreate fills two parallel lists of titles and
 * drawable ids, gives them to RecyclerAdapter with this activity as click listener, and starts the
 * Google Mobile Ads and Audience Network SDKs. onItemClick shows a loading dialog. For positions
 * 0, 2, 4 and 5 it reads the stored interstitial key and opens the target only from the SetupAds
 * goTo callback. Positions 1 and 3 open at once. The feedback menu item opens the store page.
 */
package com.dradera.testdiskguide.activities

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.dradera.testdiskguide.R
import com.dradera.testdiskguide.ads.LoadingDialog
import com.dradera.testdiskguide.ads.SetupAds
import com.dradera.testdiskguide.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity(), RecyclerAdapter.OnItemClickListener {

    /**
     * Replaced by a new SetupAds on each ad-gated tap.
     */
    private lateinit var setupAds: SetupAds
    /**
     * Kept in step with imagesList: index i of each list makes up row i of the adapter.
     */
    private val titlesList = mutableListOf<String>()
    private val imagesList = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "Test Disk guide"

        binding.recycler.layoutManager = LinearLayoutManager(this)

        //TitleList
        titlesList.add(resources.getString(R.string.button1_main))
        titlesList.add(resources.getString(R.string.button2_maim))
        titlesList.add(resources.getString(R.string.button3_main))
        titlesList.add(resources.getString(R.string.button4_main))
        titlesList.add(resources.getString(R.string.button5_main))
        titlesList.add(resources.getString(R.string.button6_main))

        //Images
        imagesList.add(R.drawable.download)
        imagesList.add(R.drawable.wenibar)
        imagesList.add(R.drawable.feature)
        imagesList.add(R.drawable.recovery)
        imagesList.add(R.drawable.folder)
        imagesList.add(R.drawable.layers)

        // Row order must match the positions in onItemClick; for example, position 3 shows
        // button4_main with the recovery image and opens FourthActivity, which uses the same
        // string as its title.
        val recyclerAdapter = RecyclerAdapter(titlesList, imagesList, this)
        binding.recycler.adapter = recyclerAdapter

        // The completion callback is empty, so the initialization result is not used.
        MobileAds.initialize(this) { }
        AudienceNetworkAds.initialize(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_resoureses, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onItemClick(position: Int) {

        // A new dialog is made for each tap.
        val loadingDialog = LoadingDialog(this)

        // Positions outside 0 to 5 match no branch and do nothing, and the dialog is never shown.
        when (position) {
            0 -> {
                loadingDialog.showProgress()
                val sharedPreferences: SharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
                // A missing key gives the empty default, which is passed on as the ad key.
                val valueMain = sharedPreferences.getString("interstitial", "")
                this.setupAds = SetupAds(this)

                // The dialog is dismissed and the screen opened only inside goTo, so both wait
                // until SetupAds invokes it.
                setupAds.showInterstitial("$valueMain", object: SetupAds.Intent {
                    override fun goTo() {
                        loadingDialog.dismissProgress()
                        // setIntent replaces this activity's own intent, and startActivity(intent)
                        // then reads that same Intent back through getIntent.
                        setIntent(Intent(this@MainActivity, FirstActivity::class.java))
                        startActivity(intent)
                    }
                })
            }
            1 -> {
                loadingDialog.showProgress()
                // startActivity returns without waiting for the new screen, so the dialog is
                // dismissed right away.
                setIntent(Intent(this, SecondActivity::class.java))
                startActivity(intent)
                loadingDialog.dismissProgress()
            }
            2 -> {
                loadingDialog.showProgress()
                val sharedPreferences: SharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
                val valueMain = sharedPreferences.getString("interstitial", "")
                this.setupAds = SetupAds(this)

                setupAds.showInterstitial("$valueMain", object: SetupAds.Intent{
                    override fun goTo() {
                        loadingDialog.dismissProgress()
                        setIntent(Intent(this@MainActivity, ThirdActivity::class.java))
                        startActivity(intent)
                    }
                })
            }
            // Same direct path as position 1, with no ad.
            3 -> {
                loadingDialog.showProgress()
                setIntent(Intent(this, FourthActivity::class.java))
                startActivity(intent)
                loadingDialog.dismissProgress()
            }
            4 -> {
                loadingDialog.showProgress()
                val sharedPreferences: SharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
                val valueMain = sharedPreferences.getString("interstitial", "")
                this.setupAds = SetupAds(this)

                setupAds.showInterstitial("$valueMain", object: SetupAds.Intent{
                    override fun goTo() {
                        loadingDialog.dismissProgress()
                        // A new Intent is started here, so the activity's own intent is left
                        // unchanged.
                        startActivity(Intent(this@MainActivity, FifthActivity::class.java))
                    }
                })
            }
            // Same as position 4 but opens SixthActivity, again with a fresh Intent.
            5 -> {
                loadingDialog.showProgress()
                val sharedPreferences: SharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
                val valueMain = sharedPreferences.getString("interstitial", "")
                this.setupAds = SetupAds(this)

                setupAds.showInterstitial("$valueMain", object: SetupAds.Intent{
                    override fun goTo() {
                        loadingDialog.dismissProgress()
                        startActivity(Intent(this@MainActivity, SixthActivity::class.java))
                    }
                })
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the feedback item is handled here; all items still reach the superclass.
        if (item.itemId == R.id.it_feedback) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dradera.testdiskguide")))
        }
        // The superclass result is returned even when the feedback item was handled.
        return super.onOptionsItemSelected(item)
    }

}
