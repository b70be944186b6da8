/*
 * Hosts the AI-detection screen. The user builds text by typing, dictating, photographing a page
 * or picking a PDF, then sends it to AIDetectResultActivity under the extra "text". onCreate
 * inflates the shared home layout, wires every control in init, then runs ads for pricing and the
 * banner. Speech, camera and PDF text reach the edit field through overridden callbacks or the
 * viewModel's pdfText flow and are appended there, while a TextWatcher trims the field to a word
 * limit read from Prefs. Each check press passes a gate built from subscription status, a stored
 * counter and the premium_countries flag, which picks the result screen, ProActivity or the
 * ad-or-subscribe dialog.
 */
package com.garvilix.checker.corrector.activities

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
import com.garvilix.checker.corrector.billing.GoogleBilling.getSubscriptionsSkuDetails
import com.garvilix.checker.corrector.billing.GoogleBilling.isSubscribedOrPurchasedSaved
import com.garvilix.checker.corrector.billing.GoogleBilling.setOnErrorObserver
import com.garvilix.checker.corrector.billing.GoogleBilling.setOnPurchasedObserver
import com.garvilix.checker.corrector.billing.GoogleBilling.subscribe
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

@AndroidEntryPoint(BaseActivity::class)
class AIDetectionActivity : Hilt_AIDetectionActivity() {


    /**
     * Created on first access with no synchronization, so it must only be touched from the main
     * thread; onCreate reaches it first through setContentView.
     */
    val binding: FragmentHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentHomeBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Formatted price of the yearly subscription; it stays empty until the asynchronous price
     * lookup in ads returns, and the dialog shows whatever value it holds at click time.
     */
    var priceValue = ""
    /**
     * Built on its first showDialog call. Pro starts the yearly subscription purchase, while the
     * ads choice goes through showAdAndMoveNext, which may still open the result without an ad.
     */
    val adsAndProDialog by lazy {
        AdsAndProDialog(
            this,
            onProClicked = {
                subscribe(this, productId = "yearly_sub_no_trial")
            },
            onAdsClicked = { showAdAndMoveNext(binding) })
    }


    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // The layout must be attached before init wires listeners and ads shows or hides the
        // banner inside it.
        setContentView(binding.root)
        init(binding)
        ads()
    }

    fun ads() {
        getSubscriptionsSkuDetails(
            arrayListOf("yearly_sub_no_trial"), false, this
        ) {
            // Only the first returned product's price is kept; an empty list leaves priceValue
            // unchanged.
            if (it.isNotEmpty()) {
                priceValue = it[0].price
            }
        }
        setOnErrorObserver(this){ }
        setOnPurchasedObserver(this){}

        // The banner appears only when all three hold: no saved subscription or purchase, the
        // banner_ads preference (default true) and the aiDetect flag in the banner config;
        // otherwise its container is hidden.
        if (!isSubscribedOrPurchasedSaved() && Prefs.getBoolean("banner_ads",true) && Constants.bannerAdConfig.aiDetect) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel,this)
        } else {


            binding.banner.root.hide()

        }
    }


    fun init(binding: FragmentHomeBinding) {

        binding.tool.show()
        binding.title.text = getString(R.string.ai_detector)

        binding.keyboard.setSafeOnClickListener { hideKeyboard() }
        lifecycleScope.launch {
            // While the keyboard is open, the scan and upload buttons give way to the
            // keyboard-dismiss button, and they return once it closes.
            keyboardObserver.isKeyboardVisible.collect { isKeyboardOpen ->
                try {

                    if (isKeyboardOpen) {
                        binding.keyboard.show()
                        binding.uploadButton.hide()
                        binding.scanButton.hide()
                    } else {
                        binding.keyboard.hide()
                        binding.scanButton.show()
                        binding.uploadButton.show()
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                try {
                    // Paid and free limits are stored as strings; a missing or non-numeric value
                    // makes toInt throw, and the catch below then skips the whole check for that
                    // edit.
                    val wordLimit =
                        (if (isSubscribedOrPurchasedSaved()) Prefs.getString("word_limit_paid")
                        else Prefs.getString("word_limit_free")).toInt()
                    val text = editable.toString().trim()
                    // Splitting trimmed text on whitespace runs counts words. An empty field
                    // yields one empty element, but hideCounter then hides the count anyway.
                    val words = text.split(Regex("\\s+"))
                    // Example: with a limit of 3, "a b c d" splits into 4 words, becomes "a b c",
                    // and the cursor moves to position 5. The setText call fires this watcher
                    // again, but the shortened text is within the limit, so the recursion stops.
                    if (words.size > wordLimit) {
                        val limitedText = words.take(wordLimit).joinToString(" ")
                        binding.editText.setText(limitedText)
                        binding.editText.setSelection(limitedText.length)
                        hideKeyboard()
                        // Subscribers who pass their limit get only a toast, while free users get
                        // the word-limit dialog.
                        if (isSubscribedOrPurchasedSaved()) {
                            showToast(this@AIDetectionActivity,getString(R.string.word_limit_exceeded))
                        }
                        else {
                            wordLimitDialog.showDialog()
                        }
                    } else {
                        binding.characterCount.text="${words.size}/$wordLimit"
                        hideCounter()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        binding.closeIcon.setSafeOnClickListener {
            if (binding.editText.text.isNotEmpty()) {
                binding.editText.text.clear()
            }
            hideCounter()
        }

        binding.microphoneButton.setSafeOnClickListener {

            if (it.isKeyboardVisible())
                hideKeyboard()
            speechToText()
        }

        binding.scanButton.setSafeOnClickListener {


            // Camera path: a temp jpg in cacheDir is exposed through the app's FileProvider
            // authority so the camera app can write to it, and the resulting photoUri is kept for
            // the capture result.
            if (isPermission()) {
                // The shared showBgSplashFlow flag is cleared before handing off to an external
                // app, here and in the PDF picker.
                Constants.showBgSplashFlow = false
                val photoFile =
                    File.createTempFile("captured_", ".jpg", cacheDir)
                photoUri = FileProvider.getUriForFile(
                    this, "$packageName.provider",
                    photoFile
                )
                takePictureLauncher.launch(photoUri)
            } else {
                takePermission()
            }

        }

        binding.btnSettings.setSafeOnClickListener {
            startActivity(
                Intent(
                    this,
                    SettingActivity::class.java
                )
            )
        }

        binding.uploadButton.setSafeOnClickListener {
            Constants.showBgSplashFlow = false
            // Lets the user choose any PDF document; the picked file's text later arrives through
            // extractTextFromPdf and pdfText.
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "application/pdf"
            }
            pickPdfFileLauncher.launch(intent)
        }

        binding.checkGrammarButton.text =getString(R.string.check_for_ai)
        binding.checkGrammarButton.setSafeOnClickListener {
            if (isNetworkAvailable()) {
                if (binding.editText.text.toString().trim().isNotEmpty()) {
                    if (it.isKeyboardVisible())
                        hideKeyboard()
                    binding.editText.clearFocus()

                    // Gate: a subscriber, or a first check in a premium country, opens the result
                    // directly. A premium-country user whose counter is 6 or more goes to
                    // ProActivity. Everyone else gets the ad-or-subscribe dialog. The counter is
                    // incremented and stored on every branch.
                    var counter = Prefs.getInt("counter", 0)
                    val isPremiumCountry = Prefs.getBoolean("premium_countries")
                    // Example: a premium-country user's first press has counter 0 and opens the
                    // result, presses two to six show the dialog, and the seventh press, with
                    // counter 6, opens ProActivity.
                    if (isSubscribedOrPurchasedSaved() || (counter == 0 && isPremiumCountry)) {
                        openResult(binding)
                    } else if (counter >= 6 && isPremiumCountry) {
                        startActivity(
                            Intent(
                                this,
                                ProActivity::class.java
                            )
                        )
                    } else {
                        adsAndProDialog.showDialog(Constants.rewardedAdConfig.aiDetect, priceValue)
                    }

                    counter++
                    Prefs.putInt("counter", counter)
                } else {
                    binding.editText.error = getString(R.string.please_enter_text)
                    binding.editText.requestFocus()
                }
            } else {
                showToast(this,getString(R.string.please_check_your_internet_connection))
            }
        }


        lifecycleScope.launch {
            // A null result is ignored. A success is appended after two spaces even when it is
            // empty, and the toast only signals that nothing was found.
            viewModel.pdfText.collect { result ->
                result?.onSuccess { text ->
                    withContext(Dispatchers.Main) {
                        if (text.isEmpty()) {
                            showToast( this@AIDetectionActivity,getString(R.string.no_text_found))
                        }
                        // The outer binding is named explicitly because this block is inside init,
                        // whose binding parameter would otherwise shadow the property.
                        this@AIDetectionActivity.binding.editText.setText("${this@AIDetectionActivity.binding.editText.text}  $text")
                    }
                }
                result?.onFailure { exception ->
                    showToast(this@AIDetectionActivity,
                        "Error extracting text from PDF: ${exception.message}"
                    )
                }
            }
        }
    }

    /**
     * Camera text is appended after two spaces, so text recognized into an empty field starts with
     * those spaces.
     */
    override fun textFromImage(resultText: String) {
        super.textFromImage(resultText)

        binding.editText.setText("${binding.editText.text}  $resultText")
    }

    override fun extractTextFromPdf(uri: Uri) {
        super.extractTextFromPdf(uri)

        // The activity is passed with the Uri so the view model can read the file; its result
        // comes back through the pdfText collector set up in init.
        viewModel.extractTextFromPdf(uri,this)
    }

    override fun speechResult(spokenText: String?) {
        super.speechResult(spokenText)

        binding.editText.setText("${binding.editText.text}  $spokenText")
    }

    private fun speechToText() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        try {
            // If no speech recognizer can handle the intent, launch throws and a toast is shown
            // instead.
            speechRecognizerLauncher.launch(intent)
        } catch (e: Exception) {
            showToast(this,getString(R.string.speech_recognition_not_available))
        }
    }

    /**
     * Subscribers skip the ad. A missing or failed-to-show ad still opens the result, so only an
     * ad that is shown and closed without a reward blocks it.
     */
    fun showAdAndMoveNext(binding: FragmentHomeBinding) {
        if (isSubscribedOrPurchasedSaved()) {
            openResult(binding)
        } else {
            if (adManager.isRewardLoaded()) {
                adManager.showRewardedVideo(
                    this@AIDetectionActivity,
                    object : AdManager.CallBackRewardedAd {
                        override fun onUserEarnedReward(rewardItem: RewardItem) {
                            // The reward flag lives in Constants and is set here only; the close
                            // callback reads it and resets it so that one reward opens one result.
                            Constants.rewardItemEarn = true
                        }

                        override fun onRewardedAdClosed() {
                            if (Constants.rewardItemEarn) {
                                Constants.rewardItemEarn = false
                                openResult(binding)
                            } else {
                                showToast(this@AIDetectionActivity,getString(R.string.no_reward_granted_watch_full_ad))
                            }
                        }

                        override fun onRewardedAdFailedToShow(error: AdError) {
                            openResult(binding)
                        }
                    },
                )
            } else {
                openResult(binding)
            }
        }
    }
    /**
     * The whole current field text is passed under "text" to the result screen.
     */
    fun openResult(binding: FragmentHomeBinding) {

            val intent = Intent(this, AIDetectResultActivity::class.java)
            intent.putExtra("text", binding.editText.text.toString())
            startActivity(intent)

    }
    /**
     * Shows the clear icon and word count only while the field has text; it is called after each
     * in-limit edit and after clearing.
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
