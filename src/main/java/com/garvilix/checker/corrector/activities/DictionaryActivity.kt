/*
 * Dictionary lookup screen. The user builds up a query by typing, dictating, scanning a photo or
 * picking a PDF, and the query is capped at a word limit stored in Prefs. The search button checks
 * the network and the text length, then uses the subscription state and a stored search counter to
 * choose a path: open DResultActivity directly, open ProActivity, or show adsAndProDialog. That
 * dialog either starts the yearly subscription or goes through showAdAndMoveNext, which may play a
 * rewarded ad before openResult. Text from the camera, speech and PDF paths is appended to
 * editText, which fires the same TextWatcher, so the word limit applies to every input source.
 */
package com.garvilix.checker.corrector.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextUtils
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
 * Hilt entry point. adManager, viewModel, keyboardObserver, photoUri, wordLimitDialog and the
 * launchers used below are not declared here and come from the superclass chain.
 */
@AndroidEntryPoint(BaseActivity::class)
class DictionaryActivity : Hilt_DictionaryActivity() {

    /**
     * NONE synchronization is enough because the binding is only touched from UI callbacks; the
     * first access in onCreate inflates the layout.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentHomeBinding.inflate(layoutInflater) }
    /**
     * Stays empty until the SKU query in ads answers, so a dialog opened before then receives an
     * empty price.
     */
    var priceValue: String = ""

    /**
     * Built lazily on the first search that needs it. The first callback starts the yearly
     * subscription and the second runs the rewarded-ad path.
     */
    val adsAndProDialog by lazy {
        AdsAndProDialog(
            this,
            { GoogleBilling.subscribe(this, "yearly_sub_no_trial") },
            { binding.showAdAndMoveNext() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root view is attached before init wires listeners onto its children.
        setContentView(binding.root)
        binding.init()
        ads()
    }

    fun ads() {
        // The banner appears only when both the stored preference (default true) and the
        // dictionaryInput flag of the banner config are true.
        if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.dictionaryInput) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }

        val skuArray = ArrayList<String>()
        skuArray.add("yearly_sub_no_trial")
        // Queries a single SKU and keeps the price of the first entry; an empty result leaves
        // priceValue unchanged.
        GoogleBilling.getSubscriptionsSkuDetails(skuArray, false, this) { skuDetails ->
            if (skuDetails.isNotEmpty()) {
                priceValue = skuDetails[0].price
            }
        }
        // Both observers have empty handlers, so billing errors and purchases cause no change on
        // this screen.
        GoogleBilling.setOnErrorObserver(this) { }
        GoogleBilling.setOnPurchasedObserver(this) {}
    }

    /**
     * Written as an extension on the binding so the views can be named directly. It sets the
     * titles, every click listener and two flow collectors.
     */
    fun FragmentHomeBinding.init() {
        tool.show()
        title.text = getString(R.string.dictionary)
        checkGrammarButton.text = getString(R.string.search)

        keyboard.setSafeOnClickListener {
            hideKeyboard()
        }
        // The collector runs in lifecycleScope and is cancelled with the activity. While the soft
        // keyboard is up, only the keyboard-dismiss button shows; otherwise the scan and upload
        // buttons show.
        lifecycleScope.launch {
            keyboardObserver.isKeyboardVisible.collect { isVisible ->
                try {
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
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Example: with a limit of 50 and 52 whitespace-separated words, the first 50 words
            // are rejoined with single spaces and the cursor moves to the end. That setText
            // re-enters this method with exactly 50 words, which updates the counter. A
            // non-numeric limit throws in toInt and is swallowed by the catch.
            override fun afterTextChanged(s: Editable?) {
                try {
                    val isSubscribed = GoogleBilling.isSubscribedOrPurchasedSaved()
                    val wordLimit =
                        Prefs.getString(if (isSubscribed) "word_limit_paid" else "word_limit_free").toInt()
                    val words = s.toString().trim().split("\\s+".toRegex())

                    // Cut the text down to the allowed number of words
                    if (words.size > wordLimit) {
                        val truncatedText = words.take(wordLimit).joinToString(" ")
                        editText.setText(truncatedText)
                        editText.setSelection(truncatedText.length)
                        hideKeyboard()

                        // Subscribers who hit the limit only get a toast; everyone else gets the
                        // word-limit dialog.
                        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                            showToast(getString(R.string.word_limit_exceeded))
                        } else {
                            wordLimitDialog.showDialog()
                        }
                    } else {
                        characterCount.text = "${words.size}/$wordLimit"
                        hideCounter()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Clearing the text fires the watcher; hideCounter then hides the clear icon and the
        // counter.
        closeIcon.setSafeOnClickListener {
            if (editText.text.isNotEmpty()) {
                editText.text.clear()
            }
            hideCounter()
        }

        btnSettings.setSafeOnClickListener {
            startActivity(Intent(this@DictionaryActivity, SettingActivity::class.java))
        }

        microphoneButton.setSafeOnClickListener {
            if (it.isKeyboardVisible()) {
                hideKeyboard()
            }
            speechToText()
        }

        scanButton.setSafeOnClickListener {
            if (isPermission()) {
                // Set to false before handing off to an external camera or file picker app.
                Constants.showBgSplashFlow = false
                // The temporary JPEG goes in cacheDir and is exposed through the
                // "$packageName.provider" FileProvider authority, so the camera app gets a content
                // URI to write into. The URI is stored in photoUri before launch.
                val imageFile =
                    File.createTempFile("captured_", ".jpg", cacheDir)

                photoUri = FileProvider.getUriForFile(
                    this@DictionaryActivity,
                    "$packageName.provider", imageFile
                )
                takePictureLauncher.launch(photoUri)
            } else {
                takePermission()
            }
        }

        uploadButton.setSafeOnClickListener {
            Constants.showBgSplashFlow = false
            val pickPdfIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "application/pdf" }
            pickPdfFileLauncher.launch(pickPdfIntent)
        }

        checkGrammarButton.setSafeOnClickListener {
            if (this@DictionaryActivity.isNetworkAvailable().not()) {
                showToast(getString(R.string.please_check_your_internet_connection))
                return@setSafeOnClickListener
            }
            // Needs at least three characters; shorter text gets an inline error and the field
            // regains focus.
            if (!TextUtils.isEmpty(editText.text.toString()) && editText.text.length > 2) {
                if (it.isKeyboardVisible()) {
                    hideKeyboard()
                }
                editText.clearFocus()
                // The counter goes up after every accepted search, whatever branch runs. In a
                // premium country a non-subscriber's first search (count 0) opens the result
                // directly and stores 1. Counts 1 to 5 show the dialog, and from 6 on ProActivity
                // opens instead. Outside premium countries, non-subscribers always get the dialog.
                var count = Prefs.getInt("counter", 0)
                val isPremiumCountry = Prefs.getBoolean("premium_countries")
                // Subscribers, and the first search in premium countries, go straight to the result
                if (GoogleBilling.isSubscribedOrPurchasedSaved() || (count == 0 && isPremiumCountry)) {
                    val intent = Intent(this@DictionaryActivity, DResultActivity::class.java).apply {
                        putExtra("text", editText.text.toString())
                    }
                    startActivity(intent)
                } else {
                    if (count >= 6 && isPremiumCountry) {
                        startActivity(Intent(this@DictionaryActivity, ProActivity::class.java))
                    } else {
                        adsAndProDialog.showDialog(
                            Constants.rewardedAdConfig.dictionaryInput,
                            priceValue
                        )
                    }
                }
                Prefs.putInt("counter", ++count)
            } else {
                editText.error = getString(R.string.please_enter_text)
                editText.requestFocus()
            }
        }

        // Successful extracted text is appended after two spaces, and an empty result also shows a
        // toast. Any failure is reported as a password-protected file; a null result does nothing.
        lifecycleScope.launch {
            viewModel.pdfText.collect { result ->
                result?.onSuccess { text ->
                    withContext(Dispatchers.Main) {
                        if (text.isEmpty()) {
                            showToast(getString(R.string.no_text_found))
                        }
                        val currentText = binding.editText.text.toString()
                        binding.editText.setText("$currentText  $text")
                    }
                }
                if (result?.exceptionOrNull() != null) {
                    showToast(getString(R.string.this_file_is_password_protected))
                }
            }
        }
    }

    /**
     * Calls super first, then appends the recognized text after two spaces. The resulting setText
     * goes through the word-limit watcher.
     */
    override fun textFromImage(resultText: String) {
        super.textFromImage(resultText)
        val currentText = binding.editText.text.toString()
        binding.editText.setText("$currentText  $resultText")
    }

    /**
     * Passes the picked PDF URI to the view model; the text arrives later through the pdfText
     * collector in init.
     */
    override fun extractTextFromPdf(uri: Uri) {
        super.extractTextFromPdf(uri)
        viewModel.extractTextFromPdf(uri, this)
    }

    /**
     * Same append pattern as textFromImage, used for the recognizer's spoken text.
     */
    override fun speechResult(spokenText: String?) {
        super.speechResult(spokenText)
        val currentText = binding.editText.text.toString()
        binding.editText.setText("$currentText  $spokenText")
    }

    private fun speechToText() {
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // launch can throw when no speech-recognition activity is available; in that case the user
        // gets a toast instead of a crash.
        try {
            speechRecognizerLauncher.launch(speechIntent)
        } catch (e: Exception) {
            showToast(getString(R.string.speech_recognition_not_available))
        }
    }

    /**
     * Subscribers skip the ad. Otherwise the ad plays only if it is already loaded, and if no ad
     * is loaded or it fails to show, the result still opens.
     */
    fun FragmentHomeBinding.showAdAndMoveNext() {
        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
            openResult()
            return
        }
        if (adManager.isRewardLoaded()) {
            adManager.showRewardedVideo(
                this@DictionaryActivity,
                object : AdManager.CallBackRewardedAd {
                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        // This shared flag carries the reward from this callback to
                        // onRewardedAdClosed. It is reset there, so a later ad starts with the
                        // flag cleared.
                        Constants.rewardItemEarn = true
                    }

                    override fun onRewardedAdClosed() {
                        if (Constants.rewardItemEarn) {
                            Constants.rewardItemEarn = false
                            openResult()
                        } else {
                            showToast(getString(R.string.no_reward_granted_watch_full_ad))
                        }
                    }

                    override fun onRewardedAdFailedToShow(error: AdError) {
                        openResult()
                    }
                })
        } else {
            openResult()
        }
    }

    /**
     * Sends the current text under the "text" extra, the same key the direct search path uses.
     */
    fun FragmentHomeBinding.openResult() {
        val intent = Intent(this@DictionaryActivity, DResultActivity::class.java).apply {
            putExtra("text", editText.text.toString())
        }
        startActivity(intent)
    }

    /**
     * The clear icon and the word counter appear together only while the field holds text.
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
