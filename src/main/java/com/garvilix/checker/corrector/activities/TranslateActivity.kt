/*
 * A text-entry screen where typed, dictated, photographed or PDF-extracted text is collected into
 * one field and sent, with the language chosen in the spinner, to TranslateResultActivity. The
 * other input paths feed the field by appending to it, and a TextWatcher enforces a word limit
 * read from Prefs. The check button decides among opening the result, ProActivity, or
 * AdsAndProDialog, based on subscription state, the persisted "counter" and the
 * "premium_countries" flag. The dialog's ad path runs through showAdAndMoveNext, which shares
 * Constants.rewardItemEarn with the rewarded-ad callbacks. priceValue is filled asynchronously by
 * the billing callback in ads() and handed to the dialog.
 */
package com.garvilix.checker.corrector.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.ads.AdManager
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.ActivityTranslateBinding
import com.garvilix.checker.corrector.dialogs.AdsAndProDialog
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.hideKeyboard
import com.garvilix.checker.corrector.utils.isKeyboardVisible
import com.garvilix.checker.corrector.utils.isNetworkAvailable
import com.garvilix.checker.corrector.utils.isPermission
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseActivity::class)
class TranslateActivity : Hilt_TranslateActivity() {
    /**
     * Created without locking on first access, which happens in onCreate; every access shown here
     * runs on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTranslateBinding.inflate(layoutInflater)
    }
    /**
     * Stays empty until the product-details callback in ads() returns, so a dialog opened before
     * then receives an empty price.
     */
    var priceValue = ""

    /**
     * Built on first showDialog call; the pro path starts the yearly subscription purchase and the
     * ads path goes through showAdAndMoveNext.
     */
    val adsAndProDialog by lazy {
        AdsAndProDialog(this,
            onProClicked = {
                GoogleBilling.subscribe(this, "yearly_sub_no_trial")
            },
            onAdsClicked = {
                showAdAndMoveNext(binding)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // setContentView must run first, because init and ads both read and change views of the
        // inflated binding.
        init(binding)
        ads()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Re-evaluated on every resume, so a subscription bought elsewhere changes the input
            // mode once the user returns; both modes keep the keyboard hidden on entry.
            if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun ads() {

        // Asks for details of the single yearly product; only the first returned entry's price is
        // kept, and an empty list leaves priceValue unchanged.
        GoogleBilling.getSubscriptionsSkuDetails(
            arrayListOf("yearly_sub_no_trial"),
            false,
            this
        ) {
            if (it.isNotEmpty()) {
                priceValue = it[0].price
            }
        }
        // Both observers are tied to this activity's lifecycle, and both handlers do nothing.
        GoogleBilling.setOnErrorObserver(this, object : Observer<Int> {
            override fun onChanged(error: Int) {
                // Billing errors are ignored on this screen
            }
        })
        GoogleBilling.setOnPurchasedObserver(this, object : Observer<Purchase> {
            override fun onChanged(purchase: Purchase) {
            }
        })

        // The banner shows only when the user is not subscribed, the "banner_ads" pref (default
        // true) is on and the translateInput config flag is set; every other combination hides it.
        if (!GoogleBilling.isSubscribedOrPurchasedSaved()) {
            if (Prefs.getBoolean("banner_ads", true)) {
                if (Constants.bannerAdConfig.translateInput) {
                    binding.banner.root.show()
                    adManager.loadBannerAds(binding.banner.adRel, this)
                } else {
                    binding.banner.root.hide()
                }
            } else {
                binding.banner.root.hide()
            }
        } else {
            binding.banner.root.hide()
        }


    }

    fun init(binding: ActivityTranslateBinding) {
        binding.btnSettings.setSafeOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }

        // While visible, the keyboard-dismiss button replaces the upload and scan buttons; hiding
        // the keyboard restores them.
        lifecycleScope.launch {
            keyboardObserver.isKeyboardVisible.collect { isKeyboardVisible ->
                if (isKeyboardVisible) {
                    try {
                        binding.keyboard.show()
                        binding.uploadButton.hide()
                        binding.scanButton.hide()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        binding.keyboard.hide()
                        binding.scanButton.show()
                        binding.uploadButton.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        binding.keyboard.setSafeOnClickListener {
            hideKeyboard()
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // The paid or free limit is picked by subscription state; if the stored value
                    // is not a number, toInt throws and the catch below skips both trimming and
                    // the counter update.
                    val maxWords = Prefs.getString(
                        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                            "word_limit_paid"
                        } else {
                            "word_limit_free"
                        }
                    ).toInt()

                    // Example: "  a  b\nc " trims to "a  b\nc" and splits into [a, b, c], giving
                    // 3; empty text splits into [""], so the counter reads 1/max rather than 0.
                    val words = s.toString().trim().split("\\s+".toRegex())
                    if (words.size > maxWords) {
                        // Remove extra words beyond the limit
                        val limitedText = words.take(maxWords).joinToString(" ")
                        binding.editText.setText(limitedText)
                        binding.editText.setSelection(limitedText.length) // Move cursor to end

                        hideKeyboard()
                        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                            showToast(getString(R.string.word_limit_exceeded))
                        } else {
                            // Subscribers who hit their limit get a toast, while free users get
                            // the dialog.
                            wordLimitDialog.showDialog()
                        }
                    } else {
                        // Update counter text
                        binding.characterCount.text = "${words.size}/$maxWords"
                        hideCounter()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Clearing fires the watcher, and hideCounter then hides the close icon and counter
        // because the field is empty.
        binding.closeIcon.setSafeOnClickListener {
            if (binding.editText.text.isNotEmpty()) {
                binding.editText.text.clear()
            }
            hideCounter()
        }

        binding.microphoneButton.setSafeOnClickListener {
            if (it.isKeyboardVisible()) {
                hideKeyboard()
            }
            speechToText()
        }

        binding.scanButton.setSafeOnClickListener {
            // Without permission the tap only requests it, so the user must tap again after
            // granting.
            if (isPermission().not()) {
                takePermission()
                return@setSafeOnClickListener
            }

            Constants.showBgSplashFlow = false
            // The photo goes to a temp file in cacheDir, exposed through FileProvider with
            // authority "<package>.provider" so the camera app can write to it.
            val photoFile = File.createTempFile("captured_", ".jpg", cacheDir)
            photoUri = FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                photoFile
            )
            takePictureLauncher.launch(photoUri)
        }

        binding.uploadButton.setSafeOnClickListener {
            Constants.showBgSplashFlow = false
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "application/pdf"
            }
            pickPdfFileLauncher.launch(intent)
        }

        binding.checkGrammarButton.setSafeOnClickListener {
            if (isNetworkAvailable()) {
                if (binding.editText.text.toString().trim().isNotEmpty()) {
                    if (it.isKeyboardVisible()) {
                        hideKeyboard()
                    }
                    binding.editText.clearFocus()
                    // The counter is read before it is incremented. For a premium country: the
                    // first tap (0) opens the result, taps at 1–5 show the dialog, and at 6 or
                    // more ProActivity opens. Elsewhere, non-subscribers always get the dialog.
                    var counter = Prefs.getInt("counter", 0)
                    val isPremiumCountry = Prefs.getBoolean("premium_countries")

                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        openResult(binding)
                    } else if (counter == 0 && isPremiumCountry) {
                        openResult(binding)
                    } else if (counter >= 6 && isPremiumCountry) {
                        startActivity(Intent(this, ProActivity::class.java))
                    } else {
                        adsAndProDialog.showDialog(
                            Constants.rewardedAdConfig.translateInput,
                            priceValue
                        )
                    }

                    // Incremented on every tap that has text, in every branch, subscribers
                    // included.
                    counter++
                    Prefs.putInt("counter", counter)
                } else {
                    // Whitespace-only input counts as empty because of trim above.
                    binding.editText.error = getString(R.string.please_enter_text)
                    binding.editText.requestFocus()
                }
            } else {
                showToast(getString(R.string.please_check_your_internet_connection))
            }
        }

        // Observe extracted PDF text from the ViewModel
        lifecycleScope.launch {
            // A null emission is ignored. Success appends the text with two spaces even when it is
            // empty (after the toast). Any failure is reported as a password-protected file.
            viewModel.pdfText.collect { result ->
                result?.onSuccess {
                    withContext(Dispatchers.Main) {
                        if (it.isEmpty()) {
                            showToast(getString(R.string.no_text_found))
                        }
                        binding.editText.setText("${binding.editText.text}  $it")
                    }
                }
                result?.onFailure {
                    showToast(getString(R.string.this_file_is_password_protected))
                }
            }
        }
    }

    override fun textFromImage(resultText: String) {
        super.textFromImage(resultText)
        // Appends after the existing text with two spaces, so earlier input is kept.
        binding.editText.setText("${binding.editText.text}  $resultText")
    }

    override fun extractTextFromPdf(uri: Uri) {
        super.extractTextFromPdf(uri)
        // The result does not return here; it arrives through the pdfText collector set up in
        // init.
        viewModel.extractTextFromPdf(uri, this)
    }

    override fun speechResult(spokenText: String?) {
        super.speechResult(spokenText)
        // Appends the recognized text the same way as the image and PDF paths.
        binding.editText.setText("${binding.editText.text}  $spokenText")
    }

    private fun speechToText() {
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        try {
            // Launching throws when no speech recognizer can handle the intent, which becomes a
            // toast.
            speechRecognizerLauncher.launch(speechRecognizerIntent)
        } catch (e: Exception) {
            showToast(getString(R.string.speech_recognition_not_available))
        }
    }

    fun showAdAndMoveNext(binding: ActivityTranslateBinding) {
        // Subscribers skip the ad. If an ad is loaded, the result opens only after closing a fully
        // watched ad or after a show failure. With no loaded ad, it opens directly.
        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
            openResult(binding)
            return
        }
        if (adManager.isRewardLoaded()) {
            adManager.showRewardedVideo(
                this@TranslateActivity,
                object : AdManager.CallBackRewardedAd {
                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        // Set here and checked and reset in onRewardedAdClosed, so a reward earned
                        // once does not carry over to a later ad.
                        Constants.rewardItemEarn = true
                    }

                    override fun onRewardedAdClosed() {
                        if (Constants.rewardItemEarn) {
                            Constants.rewardItemEarn = false
                            openResult(binding)
                        } else {
                            showToast(getString(R.string.no_reward_granted_watch_full_ad))
                        }
                    }

                    override fun onRewardedAdFailedToShow(adError: AdError) {
                        openResult(binding)
                    }
                })
        } else {
            openResult(binding)
        }
    }

    fun openResult(binding: ActivityTranslateBinding) {
        val intent = Intent(this, TranslateResultActivity::class.java)
        intent.putExtra("text", binding.editText.text.toString())
        // The language extra is the spinner's current selection as a string, passed alongside the
        // raw field text.
        intent.putExtra("lng", binding.spinner.selectedItem.toString())
        startActivity(intent)
    }

    /**
     * Despite its name, this shows or hides both the close icon and the counter together, based
     * only on whether the field is empty.
     */
    fun hideCounter() {
        if (binding.editText.text.isEmpty()) {
            binding.closeIcon.hide()
            binding.characterCount.hide()
        } else {
            binding.closeIcon.show()
            binding.characterCount.show()
        }
    }

}
