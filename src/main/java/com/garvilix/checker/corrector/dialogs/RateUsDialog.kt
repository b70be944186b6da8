/*
 * Two-step rate prompt. This non-cancelable dialog offers three buttons, and only the "sure"
 * button leads on to the lazily built RatingDialog, which receives the same onRateClicked
 * callback. The "never ask again" button stores false under "isRate" through Prefs and closes; "no
 * thanks" only closes. showDialog and dismissDialog wrap show and dismiss in state and activity
 * checks, so repeated or late calls do nothing.
 */
package com.garvilix.checker.corrector.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.setSafeOnClickListener

class RateUsDialog(
    val activity: Activity,
    private val onRateClicked: () -> Unit = {}
) : Dialog(activity) {
    // Built on the first "sure" tap and reused afterwards, so later taps reopen the same
    // RatingDialog instance.
    val ratingDialog: RatingDialog by lazy {
        RatingDialog(activity, onRateClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.item_dialog_rate_us)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Closes this prompt before opening the rating dialog, so the rating dialog appears on its
        // own.
        findViewById<View>(R.id.btn_ok_sure).setSafeOnClickListener {
            dismissDialog()
            ratingDialog.showDialog()
        }

        findViewById<View>(R.id.btn_never_ask_again).setSafeOnClickListener {
            Prefs.putBoolean( "isRate", false)
            dismissDialog()
        }

        findViewById<View>(R.id.btn_no_thanks)?.setSafeOnClickListener {
            dismissDialog()
        }
    }

    fun showDialog() {
        // Skips the call when the dialog is already showing or the activity is finishing, because
        // adding a window then fails; any other exception is printed and swallowed.
        if (!isShowing && !activity.isFinishing) {
            try {
                show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun dismissDialog() {
        if (isShowing && !activity.isFinishing) {
            try {

                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
