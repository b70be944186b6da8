/*
 * Shows a non-cancelable upsell that offers either a premium purchase or a rewarded video. Each of
 * those buttons dismisses the dialog before running its callback, while the close icon only
 * dismisses. The binding is created in onCreate, which Dialog.show() runs on the first show, so
 * showDialog calls show() before touching any view. The video button's visibility is set twice:
 * onCreate reads the "rewarded_ads" preference (default true), then showDialog applies isWatchAd,
 * so the argument decides what is seen.
 */
package com.garvilix.checker.corrector.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.ItemDialogAdsProBinding
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show

class AdsAndProDialog(
    val activity: Activity,
    val onProClicked: () -> Unit,
    val onAdsClicked: () -> Unit,
    ) : Dialog(activity) {
    private lateinit var binding: ItemDialogAdsProBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ItemDialogAdsProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)

        binding.getPremiumButton.setSafeOnClickListener {
            dismissDialog()
            onProClicked.invoke()
        }
        // showDialog overrides this right away with isWatchAd whenever the dialog is opened
        // through it.
        if (Prefs.getBoolean("rewarded_ads", true)) binding.watchVideoButton.show()
        else binding.watchVideoButton.hide()

        binding.watchVideoButton.setSafeOnClickListener {
            dismissDialog()
            onAdsClicked.invoke()
        }
        binding.closeIcon.setSafeOnClickListener {
            dismissDialog()
        }
    }

    /**
     * With price "$4.99", priceText shows R.string.get_annual_plan formatted with "$4.99". A call
     * made while the dialog is already showing or while the activity is finishing does nothing.
     */
    fun showDialog(isWatchAd : Boolean = true , price : String = "Get Premium") {
        if (!isShowing && !activity.isFinishing) {
            try {
                show()
                if(isWatchAd) binding.watchVideoButton.show()
                else binding.watchVideoButton.hide()

                binding.priceText.text = activity.getString(R.string.get_annual_plan, price)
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
