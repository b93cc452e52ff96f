/*
 * Wraps a Dialog holding only a ProgressBar that Back or an outside tap cannot cancel, so callers
 * must call dismissProgress themselves.
 */
package com.dradera.testdiskguide.ads

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** A spinner shown over the list while a page opens. */
class LoadingDialog(activity: Activity) {

    private val dialog = Dialog(activity)

    init {
        dialog.setContentView(ProgressBar(activity))
        dialog.setCancelable(false)
    }

    fun showProgress() = dialog.show()

    fun dismissProgress() = dialog.dismiss()
}
