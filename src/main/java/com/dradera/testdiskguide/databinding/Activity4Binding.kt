/*
 * Inflates activity4 without a parent, so the root's layout params are not applied, and looks up
 * scrollview4 once when the binding is built.
 */
package com.dradera.testdiskguide.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import com.dradera.testdiskguide.R

/** Binding of layout activity4, written by hand: the Maven build generates none. */
class Activity4Binding(val root: View) {
    val scrollview4: ScrollView = root.findViewById(R.id.scrollview4)

    companion object {
        fun inflate(inflater: LayoutInflater) = Activity4Binding(inflater.inflate(R.layout.activity4, null))
    }
}
