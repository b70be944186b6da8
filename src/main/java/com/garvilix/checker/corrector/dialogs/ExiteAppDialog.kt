/*
 * Exit confirmation dialog that keeps its exit button in a field so the button's animation can be
 * cleared on close. It uses plain click listeners rather than setSafeOnClickListener.
 */
package com.garvilix.checker.corrector.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.google.android.material.button.MaterialButton
import com.garvilix.checker.corrector.R

/**
 * Non-cancelable exit confirmation. The exit button dismisses the dialog, then invokes
 * onExitClicked. Cancel only dismisses.
 */
class ExiteAppDialog(val activity: Activity, val onExitClicked: () -> Unit) : Dialog(activity) {
    /**
     * Null until onCreate runs; it is held so dismissDialog can clear any animation on the button.
     */
    private var exitBtn: MaterialButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.item_dialog_exit)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.cancel).setOnClickListener {
            dismissDialog()
        }
        exitBtn = findViewById(R.id.exit)
        exitBtn?.setOnClickListener {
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
        // Skipped when the dialog is not showing or the activity is finishing, so a call before
        // the first show or during teardown does nothing.
        if (isShowing && !activity.isFinishing) {
            try {
                // Stops any animation set on the button before the window goes away. The safe call
                // keeps this harmless if onCreate never ran.
                exitBtn?.clearAnimation()
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
