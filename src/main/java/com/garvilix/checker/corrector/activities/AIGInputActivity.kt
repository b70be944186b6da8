package com.garvilix.checker.corrector.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.ads.AdManager
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.FragmentHomeBinding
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AIGInputActivity is the text input screen of the application.
 * This activity serves as the interface where users can input text for grammar checking,
 * speech-to-text input, image and PDF text extraction, and access various navigation options.
 *
 * Key Features:
 * - Text input with grammar checking functionality
 * - Speech-to-text input using microphone button
 * - Image text extraction from camera
 * - Text extraction from PDF files
 * - Navigation to settings and other activities
 * - Real-time keyboard visibility handling
 * - Premium feature access control
 * - Word count and validation display
 *
 * The activity uses ViewBinding for view management and StateFlow for keyboard state monitoring.
 */
@AndroidEntryPoint(BaseActivity::class)
class AIGInputActivity : Hilt_AIGInputActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentHomeBinding.inflate(layoutInflater)
    }

    var priceValue = ""
    val adsAndProDialog: AdsAndProDialog by lazy {
        AdsAndProDialog(this, { GoogleBilling.subscribe(this, "yearly_sub_no_trial") },
            { binding.showAdAndMoveNext() })
    }
    /**
     * Called when the activity is starting. This is where most initialization should go.
     * Sets content view and initializes the view and advertisements.
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.init()
        ads()
    }

    /**
     * Handles pricing information for subscription and sets up billing state observers.
     * Fetches subscription prices, observes purchase state changes from the billing manager
     * and shows or hides the banner ad.
     */
    fun ads() {
        val productIds = mutableListOf("yearly_sub_no_trial")
        GoogleBilling.getSubscriptionsSkuDetails(productIds, false, this){
            if (it.isNotEmpty()) {
                // Only the first returned product's price is kept, and it is used for the price
                // shown in the ads-and-pro dialog.
                priceValue = it[0].price
            }
        }

        // Billing errors are ignored on this screen
        GoogleBilling.setOnErrorObserver(this) {

        }
        GoogleBilling.setOnPurchasedObserver(this) {}

        // The banner is shown only when there is no saved subscription, the remote "banner_ads"
        // flag (true by default) is set, and this screen's banner config is on.
        if (!GoogleBilling.isSubscribedOrPurchasedSaved() && (Prefs.getBoolean("banner_ads", true) &&
                    Constants.bannerAdConfig.aigInput)) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }
    }

    /**
     * Initializes all UI components and sets up event handlers and observers.
     * Handles keyboard visibility changes, click listeners for various buttons,
     * text input validation, and integration with speech and OCR features.
     */
    @SuppressLint("SetTextI18n")
    fun FragmentHomeBinding.init() {
        // Shows the toolbar upon initialization
        tool.show()

        // Setup keyboard visibility observer for UI adjustments
        lifecycleScope.launch {
            keyboardObserver.isKeyboardVisible.collect { isVisible ->
                try {
                    // While the keyboard is open, the upload and scan buttons are swapped for the
                    // keyboard-dismiss button, and they come back when it closes.
                    if (isVisible) {
                        keyboard.show()
                        uploadButton.hide()
                        scanButton.hide()
                    } else {
                        keyboard.hide()
                        scanButton.show()
                        uploadButton.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } // Keyboard visibility ends

        // Setup keyboard dismissal button
        keyboard.setSafeOnClickListener {
            hideKeyboard()
        }

        // Text input validation with word limit enforcement
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    // The limit is read as a string and converted on every keystroke. If the value
                    // cannot be parsed, toInt throws, the catch below swallows it, and neither the
                    // counter nor the limit is applied.
                    val allowedWordLimit =
                        Prefs.getString(
                            if (GoogleBilling.isSubscribedOrPurchasedSaved()) "word_limit_paid" else "word_limit_free"
                        ).toInt()

                    val text = s.toString().trim()
                    val words = text.split("\\s+".toRegex())

                    // Splitting on whitespace after trim gives at least one element, so an empty
                    // field counts as one word and shows "1/limit" rather than "0/limit".
                    if (words.size > allowedWordLimit) {
                        // Cutting the text back to the limit rejoins the words with single spaces,
                        // so the original line breaks and runs of spaces are lost. The setText
                        // call fires this watcher again, but the new text is exactly at the limit,
                        // so it does not loop.
                        val limitedText = words.take(allowedWordLimit).joinToString(" ")
                        editText.setText(limitedText)
                        // setText moves the caret to the start, so it is put back at the end of
                        // the shortened text.
                        editText.setSelection(limitedText.length)
                        hideKeyboard()
                        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                            showToast(this@AIGInputActivity, getString(R.string.word_limit_exceeded))
                        } else {
                            wordLimitDialog.showDialog()
                        }
                    } else {
                        characterCount.text = "${words.size}/$allowedWordLimit"
                        hideCounter()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Clear text input functionality
        closeIcon.setSafeOnClickListener {
            if (editText.text.isNotEmpty()) {
                editText.text.clear()
            }
            hideCounter()
        }

        // Enhanced microphone button with keyboard handling
        microphoneButton.setSafeOnClickListener {
            if (it.isKeyboardVisible()) {
                hideKeyboard()
            }
            speechToText()
        }

        // Image capture for OCR text extraction
        scanButton.setSafeOnClickListener {

            //this method is for permission
            if (!isPermission()) {
                takePermission()
            } else {
                //this method is for open camera
                Constants.showBgSplashFlow = false
                // The photo is written to a new temp file in cacheDir and shared through the
                // FileProvider authority "<packageName>.provider". That authority has to match the
                // provider declared for the app, or getUriForFile throws.
                val tempFile = File.createTempFile("captured_", ".jpg", cacheDir)
                photoUri = FileProvider.getUriForFile(
                    this@AIGInputActivity,
                    "${this@AIGInputActivity.packageName}.provider",
                    tempFile
                )
                takePictureLauncher.launch(photoUri)
            }

        }

        btnSettings.setSafeOnClickListener {
            val intent = Intent(this@AIGInputActivity, SettingActivity::class.java)
            startActivity(intent)
        }

        // PDF file upload for text extraction
        uploadButton.setSafeOnClickListener {
            Constants.showBgSplashFlow = false
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                // The MIME filter limits the picker to PDF documents; the result comes back
                // through pickPdfFileLauncher.
                type = "application/pdf"  // Filter only PDFs
            }
            pickPdfFileLauncher.launch(intent)
        }

        // Main grammar checking functionality with subscription and ad handling
        checkGrammarButton.setSafeOnClickListener {
            if (!isNetworkAvailable()){
                showToast(this@AIGInputActivity, getString(R.string.please_check_your_internet_connection))
            }else{
                // Grammar checking with premium feature validation
                if (editText.text.toString().trim().isNotEmpty()) {
                    if (it.isKeyboardVisible()) {
                        hideKeyboard()
                    }
                    editText.clearFocus()
                    var clickCount = Prefs.getInt("counter", 0)
                    val isPremiumCountry = Prefs.getBoolean("premium_countries")
                    // The first check in a premium country skips both the ad and the pro dialog.
                    // After that, clicks 1 to 5 get the ad or pro dialog, and from the seventh
                    // click on (clickCount of 6 or more) the user goes straight to ProActivity.
                    if (GoogleBilling.isSubscribedOrPurchasedSaved() || (clickCount == 0 && isPremiumCountry)) {
                        openResult()
                    } else {
                        // This branch is reached only when clickCount is above zero or the country
                        // is not premium, so for non-premium countries this test is always false
                        // and the dialog is shown.
                        if (clickCount >= 6 && isPremiumCountry) {
                            startActivity(Intent(this@AIGInputActivity, ProActivity::class.java))
                        } else {
                            // The dialog's two actions are wired in adsAndProDialog: one starts
                            // the yearly subscription purchase, the other runs showAdAndMoveNext.
                            // priceValue stays empty until the SKU query has returned.
                            adsAndProDialog.showDialog(Constants.rewardedAdConfig.aigInput,priceValue)

                        }
                    }
                    // The counter goes up on every successful check, subscribers included, and it
                    // is never reset here. Outside premium countries it only matters for the zero
                    // check above.
                    clickCount++
                    Prefs.putInt("counter", clickCount)
                } else {
                    editText.error = getString(R.string.please_enter_text)
                    editText.requestFocus()
                }
            }
        }


        lifecycleScope.launch {
            viewModel.pdfText.collect { result ->
                result?.onSuccess { text ->

                    // THIS BLOCK RUNS ON THE MAIN THREAD

                    withContext(Dispatchers.Main) {
                        if (text.isEmpty()) {
                            showToast(this@AIGInputActivity, getString(R.string.no_text_found))
                        }
                        val currentText = binding.editText.text
                        // Each insert appends after the existing text with two spaces, so an empty
                        // field ends up starting with two spaces. Empty extracted text is still
                        // appended after the toast.
                        val updatedText = "$currentText  $text"
                        binding.editText.setText(updatedText)
                    }
                }
                // Any failure of the PDF extraction is reported as a password-protected file,
                // whatever the actual cause was.
                if (result?.exceptionOrNull() != null)
                    showToast(this@AIGInputActivity, getString(R.string.this_file_is_password_protected))
            }
        }
    }

    /**
     * Callback method for handling text extracted from images via OCR.
     * Inserts the extracted text into the input EditText field.
     *
     * @param resultText The text extracted from the captured image
     */
    @SuppressLint("SetTextI18n")
    override fun textFromImage(resultText: String) {
        super.textFromImage(resultText)
        val currentText = binding.editText.text
        val updatedText = "$currentText  $resultText"
        binding.editText.setText(updatedText)
    }



    @SuppressLint("SetTextI18n")
    override fun extractTextFromPdf(uri: Uri) {
        super.extractTextFromPdf(uri)
        viewModel.extractTextFromPdf(uri,this)
    }

    /**
     * Callback method for handling speech-to-text results.
     * Inserts the spoken text into the input EditText field.
     *
     * @param spokenText The text recognized from speech input
     */
    @SuppressLint("SetTextI18n")
    override fun speechResult(spokenText: String?) {
        super.speechResult(spokenText)
        val currentText = binding.editText.text
        val updatedText = "$currentText  $spokenText"
        binding.editText.setText(updatedText)
    }

    /**
     * Initiates speech-to-text functionality using the device's speech recognizer.
     * Launches the system speech recognition interface and handles potential errors
     * if speech recognition is not available on the device.
     */
    private fun speechToText() {
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        try {
            // launch throws when no activity on the device handles ACTION_RECOGNIZE_SPEECH. The
            // error is caught and reported with a toast instead of crashing.
            speechRecognizerLauncher.launch(speechRecognizerIntent)
        } catch (e: Exception) {
            showToast(
                this,
                getString(R.string.speech_recognition_not_available)
            )
        }
    }

    /**
     * Handles advertisement display logic before navigating to the results screen.
     * For subscribed users, immediately navigates to results.
     * For free users, displays rewarded video ads if available, or directly navigates to results.
     */
    fun FragmentHomeBinding.showAdAndMoveNext() {
        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
            openResult()
        } else if (adManager.isRewardLoaded()) {
            adManager.showRewardedVideo(this@AIGInputActivity, object : AdManager.CallBackRewardedAd {
                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    Constants.rewardItemEarn = true
                }

                override fun onRewardedAdClosed() {
                    // The reward flag is shared in Constants and cleared only here after it has
                    // been used. Closing the ad before earning the reward leaves the user on this
                    // screen with a toast.
                    if (Constants.rewardItemEarn) {
                        Constants.rewardItemEarn = false
                        openResult()
                    } else {
                        showToast(
                            this@AIGInputActivity,
                            getString(R.string.no_reward_granted_watch_full_ad)
                        )
                    }
                }

                override fun onRewardedAdFailedToShow(error: AdError) {
                    // If the rewarded ad fails to show, the user still gets the result, so a
                    // failing ad never blocks the check.
                    openResult()
                }
            })
        } else {
            // When no rewarded ad is loaded, the result opens without one.
            openResult()
        }
    }

    /**
     * Navigates to the GResultActivity to display grammar checking results.
     * Passes the input text to the result activity for processing.
     */
    private fun FragmentHomeBinding.openResult() {
        val intent = Intent(this@AIGInputActivity, GResultActivity::class.java)
        intent.putExtra("text", editText.text.toString())
        startActivity(intent)
    }

    /**
     * Controls the visibility of the word counter and close icon.
     * Shows/hides these UI elements based on whether the EditText contains text.
     */
    fun hideCounter(){
        // The counter and clear icon are visible only while the field holds text, including text
        // that is only whitespace.
        if (binding.editText.text.isEmpty()){
            binding.closeIcon.hide()
            binding.characterCount.hide()
        }else{
            binding.closeIcon.show()
            binding.characterCount.show()
        }
    }
}
