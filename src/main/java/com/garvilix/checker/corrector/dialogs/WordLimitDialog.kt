/*
 * Non-cancelable limit dialog with a close icon and a pulsing upgrade button. The button reference
 * is only filled in onCreate, which Dialog.show runs on first display, so showDialog starts the
 * pulse after show(), and dismissDialog stops it before dismissing. Tapping the upgrade button
 * closes the dialog first and then calls onProClicked.
 */
package com.garvilix.checker.corrector.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.button.MaterialButton
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.utils.setSafeOnClickListener

class WordLimitDialog(val activity: Activity,
    val onProClicked: () -> Unit)  : Dialog(activity) {


    private var proBtn: MaterialButton? = null

    /**
     * Loaded once at construction and reused on each show.
     */
    val pulseAnim: Animation = AnimationUtils.loadAnimation(activity, R.anim.pulse)



    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.item_dialog_limit)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.closeIcon).setSafeOnClickListener {
            dismissDialog()
        }

        proBtn = findViewById(R.id.btnGoPro)
        // Closes the dialog and stops the pulse before handing control to onProClicked.
        proBtn?.setOnClickListener {
            dismissDialog()
            onProClicked.invoke()
        }
    }

    fun showDialog() {
        if (!isShowing && !activity.isFinishing) {
            try {
                show()
                proBtn?.startAnimation(pulseAnim)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun dismissDialog() {
        if (isShowing && !activity.isFinishing) {
            try {
                // Stops the pulse started in showDialog before the window goes away.
                proBtn?.clearAnimation()
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
