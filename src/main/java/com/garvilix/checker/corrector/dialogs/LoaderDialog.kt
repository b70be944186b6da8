/*
 * Full-screen, non-cancelable loading overlay that plays an animated GIF. Its close icon abandons
 * the wait by dismissing the overlay and finishing the host activity. showDialog and dismissDialog
 * act only when the showing state would change and the activity is not finishing.
 */
package com.garvilix.checker.corrector.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import pl.droidsonroids.gif.GifDrawable

class LoaderDialog(val activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loader)
        // Stretches the window over the whole screen so the loder_bg background covers the host
        // content.
        this.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.window?.setBackgroundDrawableResource(R.drawable.loder_bg)
        setCancelable(false)
        val loadingGif: ImageView = findViewById(R.id.progressBar)
        val closeBtn: ImageView = findViewById(R.id.closeIcon)

        closeBtn.setSafeOnClickListener {
            try {
                // Dismiss must come before finish(): once finish() sets isFinishing, dismissDialog
                // skips the dismiss.
                dismissDialog()
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The GIF is decoded from resources on every onCreate and started explicitly so that it
        // animates.
        val gifFromRes = GifDrawable(activity.resources, R.drawable.loading)
        loadingGif.setImageDrawable(gifFromRes);
        gifFromRes.start()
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
