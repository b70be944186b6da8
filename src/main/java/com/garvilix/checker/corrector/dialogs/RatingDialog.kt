/*
 * Star-rating dialog reached from RateUsDialog. Five star images act as a rating control, and each
 * tap updates an emoji, a response text and the filled or unfilled state of every star. The rate
 * button stores false under "isRate", runs the caller's onRateClicked, opens the app's store
 * listing through openUrl and then closes; "not now" only closes. setupStarRating looks up views,
 * so it must run after setContentView, which is why it comes last in onCreate.
 */
package com.garvilix.checker.corrector.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.openUrl
import com.garvilix.checker.corrector.utils.setSafeOnClickListener

class RatingDialog(
    val activity: Activity,
    private val onRateClicked: () -> Unit = {}
) : AlertDialog(activity) {

    // Holds the last tapped rating, from 1 to 5, and stays 0 until a star is tapped.
    private var currentRating: Int = 0
    // Assigned in setupStarRating during onCreate; reading it any earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var starViews: List<ImageView>

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.item_dialog_rating)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.btn_not_now).setSafeOnClickListener {
            dismissDialog()
        }

        findViewById<View>(R.id.btn_rate_us)?.setSafeOnClickListener {
            Prefs.putBoolean("isRate",false)
            onRateClicked()
            openUrl(activity, "https://play.google.com/store/apps/details?id=com.garvilix.checker.corrector")
            dismissDialog()
        }

        setupStarRating()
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
        // Mirrors showDialog: it only dismisses while the dialog is showing and the activity is
        // alive, and it swallows any exception.
        if (isShowing && !activity.isFinishing) {
            try {

                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupStarRating() {
        starViews = listOf(
            findViewById(R.id.star1),
            findViewById(R.id.star2),
            findViewById(R.id.star3),
            findViewById(R.id.star4),
            findViewById(R.id.star5)
        )
        val statusText = findViewById<TextView>(R.id.tv_response)
        val statusEmoji = findViewById<ImageView>(R.id.emoji)

        starViews.forEachIndexed { index, starView ->
            starView.isClickable = true
            starView.isFocusable = true

            starView.setSafeOnClickListener {
                // The index is zero-based. Tapping the third star (index 2) gives rating 3, which
                // shows third_emoji and the we_like_you_too text, fills stars 0 to 2 and leaves
                // stars 3 and 4 unfilled.
                val rating = index + 1
                when (index) {
                    0 -> statusEmoji.setImageResource(R.drawable.first_emoji)
                    1 -> statusEmoji.setImageResource(R.drawable.second_emoji)
                    2 -> statusEmoji.setImageResource(R.drawable.third_emoji)
                    3 -> statusEmoji.setImageResource(R.drawable.four_emoji)
                    4 -> statusEmoji.setImageResource(R.drawable.five_emoji)
                }
                currentRating = rating
                statusText.text = when (rating) {
                    1, 2 -> context.getString(R.string.oh_no)
                    3, 4 -> context.getString(R.string.we_like_you_too)
                    5 -> context.getString(R.string.we_love_you)
                    else -> context.getString(R.string.oh_no)
                }
                // Repaints all five stars on every tap, so choosing a lower rating after a higher
                // one also clears the stars above it.
                starViews.forEachIndexed { starIndex, starImageView ->
                    starImageView.setImageResource(if (starIndex < rating) R.drawable.fill_star else R.drawable.unfil_star)
                }
            }
        }
    }
}
