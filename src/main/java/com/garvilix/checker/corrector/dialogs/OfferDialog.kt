/*
 * Non-cancelable offer dialog that shows a price, a derived weekly price and a ripple animation,
 * with underlined terms and privacy links opened through openUrl. btnGetOffer runs onProClicked
 * but leaves the dialog open; only the limited view closes it. The ripple starts in showDialog and
 * stops in dismissDialog. Both touch the lateinit binding only after show() has run onCreate or
 * while isShowing is true.
 */
package com.garvilix.checker.corrector.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.OfferDialogLayoutBinding
import com.garvilix.checker.corrector.utils.openUrl
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import kotlin.math.roundToInt

class OfferDialog(
    val activity: Activity,
    val onProClicked: () -> Unit) : AlertDialog(activity) {

    private lateinit var binding: OfferDialogLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = OfferDialogLayoutBinding.inflate(layoutInflater)

        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        // OR-ing in the underline flag keeps the view's existing paint flags.
        binding.termsOfUse.paintFlags =
            (binding.termsOfUse.paintFlags or Paint.UNDERLINE_TEXT_FLAG)

        binding.tvPrivacy.paintFlags =
            (binding.tvPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        // This does not dismiss; the dialog stays up until the caller or the limited view closes
        // it.
        binding.btnGetOffer.setSafeOnClickListener {
            onProClicked.invoke()
        }

        binding.limited.setSafeOnClickListener {
            dismissDialog()
        }
        binding.termsOfUse.setSafeOnClickListener {
             openUrl(activity, "https://www.studio.example/usageterms")
        }

        binding.tvPrivacy.setSafeOnClickListener {
            openUrl(activity, "https://www.studio.example/grammar-checker-privacy")
        }
    }

    /**
     * price has a default but comes before the required parameters, so callers must name the later
     * arguments to use that default.
     */
    fun showDialog(price : String = "Get Premium", priceAmountMicros : Long, currencySymbol: String) {
        if (!isShowing && !activity.isFinishing) {
            try {
                show()
                binding.priceText.text =  price
               // Converts micros to whole units, rounds to the nearest integer, then divides by
               // 13. For priceAmountMicros 25_990_000, 25.99 rounds to 26, giving 2.0, which is
               // shown as "2.00" after currencySymbol via R.string.week. The format uses the
               // default locale's decimal separator.
               val weeklyPrice = (getPriceValueFromMicros(priceAmountMicros).roundToInt() / 13.0)
                binding.tvPriceWeek.text =  activity.getString(R.string.week, currencySymbol, String.format("%.2f", weeklyPrice))
                binding.rippleAnimation.startRippleAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dismissDialog() {
        if (isShowing && !activity.isFinishing) {
            try {
                binding.rippleAnimation.stopRippleAnimation()

                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getPriceValueFromMicros(value: Long): Double {
        return value / 1_000_000.0
    }
}
