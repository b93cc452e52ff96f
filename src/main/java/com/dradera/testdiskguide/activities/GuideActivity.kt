/*
 * Each guide page is a subclass that fixes two string resource ids. GuideActivity's onCreate
 * inflates the shared guide layout, titles the window from the first id and fills guide_text from
 * the second. The Up arrow is enabled only when an action bar exists.
 */
package com.dradera.testdiskguide.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dradera.testdiskguide.R

/** A guide page: its topic's title and guide text, with the Up arrow back to the list. */
open class GuideActivity(private val titleId: Int, private val textId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        title = resources.getString(titleId)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.guide_text).setText(textId)
    }
}

/**
 * Android creates activities through a no-argument constructor, so a page is started as one of
 * these subclasses and never as GuideActivity itself.
 */
class FirstActivity : GuideActivity(R.string.button1_main, R.string.guide1)

class SecondActivity : GuideActivity(R.string.button2_maim, R.string.guide2)

class ThirdActivity : GuideActivity(R.string.button3_main, R.string.guide3)

class FifthActivity : GuideActivity(R.string.button5_main, R.string.guide5)

class SixthActivity : GuideActivity(R.string.button6_main, R.string.guide6)
