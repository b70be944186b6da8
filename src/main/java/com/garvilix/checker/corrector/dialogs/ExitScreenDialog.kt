/*
 * Non-cancelable exit prompt: cancel only closes it, while saveExit closes it and then runs
 * onExitClicked. showDialog and dismissDialog skip the call when the dialog is already in the
 * wanted state or the activity is finishing. They print any exception rather than rethrowing it.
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
import com.garvilix.checker.corrector.utils.setSafeOnClickListener

class ExitScreenDialog(val activity: Activity , private val onExitClicked: () -> Unit) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.item_dialog_exit_screen)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // This is called without a null check, so the layout must contain a view with id cancel.
        // saveExit below is wired only when it is found.
        findViewById<View>(R.id.cancel).setSafeOnClickListener {
            dismissDialog()
        }

        findViewById<View>(R.id.saveExit)?.setSafeOnClickListener {
            dismissDialog()
            onExitClicked.invoke()
        }
    }

    fun showDialog() {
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
