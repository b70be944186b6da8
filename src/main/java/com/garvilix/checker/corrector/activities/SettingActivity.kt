/*
 * Shows the settings screen and connects each of its rows to an action. The actions open the Pro
 * screen, start a feedback email, open the store listing or privacy page, share the app through a
 * chooser, or open the languages screen. The layout binding is created once and used by both
 * onCreate and onResume. The Pro button's visibility is recalculated every time the screen
 * resumes, so it follows the saved purchase state.
 */
package com.garvilix.checker.corrector.activities

import android.content.Intent
import android.os.Bundle
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.ActivitySettingBinding
import com.garvilix.checker.corrector.utils.FeedbackUtils
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.openUrl
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(BaseActivity::class)
class SettingActivity : Hilt_SettingActivity() {

    /**
     * NONE skips locking, which relies on the binding only being touched from the main thread,
     * here in onCreate and onResume.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first read of binding inflates it, so the view tree set as content is the same one
        // that init then wires up.
        setContentView(binding.root)
        binding.init()
    }
    /**
     * As an extension on the binding, this can refer to the views directly; inside it,
     * this@SettingActivity is needed wherever a Context is required, because plain this is the
     * binding.
     */
    fun ActivitySettingBinding.init() {
        btnPro.setSafeOnClickListener {
            startActivity(Intent(this@SettingActivity, ProActivity::class.java))
        }
        support.setSafeOnClickListener {
            // Any exception from starting the feedback email becomes a toast instead of a crash.
            try {
                FeedbackUtils.startFeedbackEmail(this@SettingActivity)
            } catch (e: Exception) {
                showToast(getString(R.string.email_browser_not_found))
            }
        }
        rateUs.setSafeOnClickListener {
            openUrl(this@SettingActivity, "https://play.google.com/store/apps/details?id=com.garvilix.checker.corrector")
        }
        help.setSafeOnClickListener {
            try {
                FeedbackUtils.startFeedbackEmail(this@SettingActivity)
            } catch (e: Exception) {
                showToast(getString(R.string.email_browser_not_found))
            }
        }
        privacy.setSafeOnClickListener {
            openUrl(this@SettingActivity, "https://www.app-maker.example/grammar-checker-privacy")
        }
        share.setSafeOnClickListener {
            shareApp()
        }
        languages.setSafeOnClickListener {
            startActivity(Intent(this@SettingActivity, LngsActivity::class.java))
        }
    }
    /**
     * Builds a plain-text ACTION_SEND with the app name as subject and wraps it in a chooser, so
     * the user picks the target app.
     */
    private fun shareApp() {
        try {
            // The package id fills the format argument of the recommendation string, and
            // trimIndent removes any common leading indentation.
            val shareBody = getString(
                R.string.let_me_recommend_you_this_application_https_play_google_com_store_apps_details_id, "com.garvilix.checker.corrector").trimIndent()

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                putExtra(Intent.EXTRA_TEXT, shareBody)
            }
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.share_grammar_checker_via)
                )
            )
        } catch (e: Exception) {
            // If no activity can take the chooser, the error is logged and a toast is shown.
            e.printStackTrace()
            showToast(getString(R.string.no_app_available_to_share))
        }
    }

    /**
     * This runs on every return to the foreground, not just once, so coming back from ProActivity
     * after a purchase hides the button.
     */
    override fun onResume() {
        super.onResume()
        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
            binding.btnPro.hide()
        } else {
            binding.btnPro.show()
        }

    }
}
