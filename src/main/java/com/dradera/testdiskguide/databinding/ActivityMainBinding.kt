/*
 * The root of activity_main must itself be a RecyclerView, because inflate casts it; recycler is
 * that same object, not a child lookup.
 */
package com.dradera.testdiskguide.databinding

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.dradera.testdiskguide.R

/** Binding of layout activity_main, written by hand: the Maven build generates none. */
class ActivityMainBinding(val root: RecyclerView) {
    val recycler = root

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null) as RecyclerView)
    }
}
