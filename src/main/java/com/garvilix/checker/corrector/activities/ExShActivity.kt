/*
 * Hosts the text-input screen for expanding or shortening text. Text is typed, dictated, read from
 * a camera photo, or read from a PDF, and each source appends to the same edit field. Two
 * horizontal lists set format and modeLevel. The Expand and Shorten buttons set isShort, and
 * openResult sends those three values plus the text to ExShResultActivity. Non-subscribers are
 * gated by a persisted "counter" shared by both buttons: they see the ads-or-pro dialog, whose ad
 * path runs through showAdAndMoveNext, or they are sent to ProActivity.
 */
package com.garvilix.checker.corrector.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.adapters.ToneListAdapter
import com.garvilix.checker.corrector.ads.AdManager
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.ActivityExShBinding
import com.garvilix.checker.corrector.dialogs.AdsAndProDialog
import com.garvilix.checker.corrector.models.ToneModel
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.getLevelList
import com.garvilix.checker.corrector.utils.getToneList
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
class ExShActivity : Hilt_ExShActivity() {
    /**
     * Created on first access and used by onCreate for setContentView, so every view touched later
     * belongs to this one inflated layout.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityExShBinding.inflate(layoutInflater) }
    /**
     * Stays empty until the billing callback in ads() delivers a price, so a dialog opened before
     * then receives the empty value.
     */
    var priceValue = ""
    /**
     * Built on first use; Pro starts the yearly subscription flow, and the ad option may still end
     * in openResult.
     */
    val adsAndProDialog by lazy {
        AdsAndProDialog(this, onProClicked = {
            GoogleBilling.subscribe(this, "yearly_sub_no_trial")
        }, onAdsClicked = {
            showAdAndMoveNext(binding)
        })
    }
    private val adapter by lazy {
        ToneListAdapter { clickedItem ->
            updateAdapter(clickedItem)
        }
    }

    /**
     * Rebuilds the whole tone list rather than mutating items, flagging every entry whose text
     * equals the clicked one. For entries A, B, C with B clicked, the flags become false, true,
     * false. It also stores the clicked text in format for openResult.
     */
    fun updateAdapter(clickedItem: ToneModel) {
        val newList = getToneList(this).map { tone ->
            tone.copy(isSelected = tone.text == clickedItem.text)
        }
        format = clickedItem.text
        adapter.submitList(newList)
    }



    private val levelAdapter by lazy {
        ToneListAdapter { clickedItem ->
            updateLevelAdapter(clickedItem)
        }
    }

    /**
     * Works like updateAdapter, but over getLevelList, and stores the choice in modeLevel.
     */
    fun updateLevelAdapter(clickedItem: ToneModel) {
        val newList = getLevelList(this).map { tone ->
            tone.copy(isSelected = tone.text == clickedItem.text)
        }
        modeLevel = clickedItem.text
        levelAdapter.submitList(newList)
    }


    /**
     * These defaults are sent if the user never taps a list item.
     */
    var format = "Formal"
    var modeLevel = "Moderate"
    /**
     * Rewritten by each button before its gating logic runs, so openResult always sees the button
     * just tapped.
     */
    var isShort = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, which attaches adapters and listeners to
        // these views.
        setContentView(binding.root)
        initView(binding)
        ads()

    }

    /**
     * Shows the banner only when both the pref and the screen's banner config allow it. It
     * requests the yearly product's price and registers billing observers whose bodies do nothing
     * here.
     */
    fun ads() {
        // Banner Ad
        if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.exShInput) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }
        // Billing (subscription details)
        GoogleBilling.getSubscriptionsSkuDetails(arrayListOf(
            "yearly_sub_no_trial"), false, this) { productDetailList ->
            if (productDetailList.isNotEmpty()) {
                // Only the first returned product's price is kept.
                priceValue = productDetailList[0].price
            }
        }

        // Error observer
        GoogleBilling.setOnErrorObserver(this) { responseCode ->
        }

        // Purchase observer
        GoogleBilling.setOnPurchasedObserver(this) {}

    }

    /**
     * Subscribers get ADJUST_RESIZE and everyone else ADJUST_PAN; both start with the soft
     * keyboard hidden.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                )
            } else {
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initView(binding: ActivityExShBinding) {
        val toneLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val levelLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.rec.layoutManager = toneLayoutManager
        binding.rec.adapter = adapter
        adapter.submitList(getToneList(this))


        binding.levelRec.layoutManager = levelLayoutManager
        binding.levelRec.adapter = levelAdapter
        levelAdapter.submitList(getLevelList(this))


        // Launched in lifecycleScope, so collection ends with the activity. While the keyboard is
        // up, the dismiss button replaces the scan and upload buttons.
        lifecycleScope.launch {
            keyboardObserver.isKeyboardVisible.collect {
                try {
                    if (it) {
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
        binding.keyboard.setSafeOnClickListener {
            this.hideKeyboard()
        }

        // Setup text watcher
        binding.editText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The limit is parsed from a pref string. If it is missing or not numeric, toInt
            // throws, the catch swallows it, and the counter is left unchanged.
            override fun afterTextChanged(s: Editable?) {
                try {
                    val limit = if (GoogleBilling.isSubscribedOrPurchasedSaved()) Prefs.getString("word_limit_paid").toInt()
                    else Prefs.getString("word_limit_free").toInt()

                    val text = s.toString().trim()
                    // Splitting on whitespace runs counts words. With limit 3, "a b c d" gives 4
                    // words, so the text is cut to "a b c". setText re-enters this method, which
                    // then finds 3 words and shows "3/3".
                    val words = text.split("\\s+".toRegex())

                    if (words.size > limit) {
                        val trimmed = words.take(limit).joinToString(" ")
                        binding.editText.setText(trimmed)
                        // setText resets the cursor, so it is moved back to the end.
                        binding.editText.setSelection(trimmed.length)
                        hideKeyboard()
                        // Subscribers only see a toast; free users get the word-limit dialog
                        // instead.
                        if (GoogleBilling.isSubscribedOrPurchasedSaved())
                            showToast(getString(R.string.word_limit_exceeded))
                        else wordLimitDialog.showDialog()
                    } else {
                        binding.characterCount.text = "${words.size}/$limit"
                        hideCounter()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        // Setup close icon listener
        binding.closeIcon.setSafeOnClickListener {
            // Clearing fires the watcher. hideCounter also runs when the field was already empty,
            // so the icon and counter are hidden in either case.
            if (binding.editText.text.isNotEmpty()) {
                binding.editText.text.clear()
            }
            hideCounter()
        }

        binding.btnSettings.setSafeOnClickListener {
            startActivity(Intent(this,SettingActivity::class.java))
        }



        binding.microphoneButton.setSafeOnClickListener {

            // The keyboard is closed before the recognizer opens.
            if (it.isKeyboardVisible()) this.hideKeyboard()
            speechToText()
        }



        binding.scanButton.setSafeOnClickListener {
            if (!isPermission()) {
                takePermission()
            } else {
                // Cleared before handing off to an external camera or file app.
                Constants.showBgSplashFlow = false
                // The photo goes to a temp file in cacheDir. Its URI comes from FileProvider with
                // authority "$packageName.provider", and getUriForFile throws if no provider with
                // that authority is declared.
                val file = File.createTempFile("captured_", ".jpg", cacheDir)
                photoUri = (
                    FileProvider.getUriForFile(
                        this,
                        "$packageName.provider",
                        file
                    )
                )
                takePictureLauncher.launch(photoUri)
            }
        }

        binding.uploadButton.setSafeOnClickListener {
            Constants.showBgSplashFlow = false
            // ACTION_GET_CONTENT limited to the PDF MIME type; the chosen file comes back through
            // pickPdfFileLauncher.
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "application/pdf"
            }
            pickPdfFileLauncher.launch(intent)
        }

        // The counter is read before it is incremented and is shared with btnShorten. Subscribers
        // always go straight to openResult. For a free user with "premium_countries" true, the
        // first tap (counter 0) opens the result, taps two to six show the dialog, and tap seven
        // onward opens ProActivity. With that flag false, free users always get the dialog. The
        // counter grows on every tap that passes the network and empty-text checks.
        binding.btnExpand.setSafeOnClickListener {
            // Set before the network check, so it stays false even when nothing is launched.
            isShort = false
            if (!isNetworkAvailable()) {
                showToast(getString(R.string.please_check_your_internet_connection))
            } else if (binding.editText.text.toString().trim().isNotEmpty()) {
                if (it.isKeyboardVisible())
                    this.hideKeyboard()
                binding.editText.clearFocus()

                var counter = Prefs.getInt("counter", 0)

                val proVisible =
                    Prefs.getBoolean("premium_countries")
                if (GoogleBilling.isSubscribedOrPurchasedSaved() || (counter == 0 && proVisible)) {
                    openResult(binding)
                } else if (counter >= 6 && proVisible) {
                    startActivity(Intent(this, ProActivity::class.java))
                } else {
                    adsAndProDialog.showDialog(Constants.rewardedAdConfig.exShInput, priceValue)
                }

                counter++
                Prefs.putInt("counter", counter)
            } else {
                // Blank or whitespace-only input only shows an error and does not touch the
                // counter.
                binding.editText.error = getString(R.string.please_enter_text)
                binding.editText.requestFocus()
            }


        }


        // Same gating and shared counter as btnExpand; only isShort differs.
        binding.btnShorten.setSafeOnClickListener {
            isShort = true
            if (!isNetworkAvailable()) {
                showToast(getString(R.string.please_check_your_internet_connection))
            } else if (binding.editText.text.toString().trim().isNotEmpty()) {
                if (it.isKeyboardVisible())
                    this.hideKeyboard()
                binding.editText.clearFocus()

                var counter = Prefs.getInt("counter", 0)

                val proVisible =
                    Prefs.getBoolean("premium_countries")
                if (GoogleBilling.isSubscribedOrPurchasedSaved() || (counter == 0 && proVisible)) {
                    openResult(binding)
                } else if (counter >= 6 && proVisible) {
                    startActivity(Intent(this, ProActivity::class.java))
                } else {

                    adsAndProDialog.showDialog(Constants.rewardedAdConfig.exShInput, priceValue)
                }

                counter++
                Prefs.putInt("counter", counter)
            } else {
                binding.editText.error = getString(R.string.please_enter_text)
                binding.editText.requestFocus()
            }

        }




        lifecycleScope.launch {
            // A null result is ignored. A successful result is appended even when empty, after the
            // no-text toast. Any failure shows the password-protected message, whatever the
            // exception.
            viewModel.pdfText.collect { result ->
                if (result != null && result.isSuccess) {
                    val text = result.getOrThrow()
                    withContext(Dispatchers.Main) {
                        if (text.isEmpty()) {
                            showToast(getString(R.string.no_text_found))
                        }
                        // The new text is appended after two spaces. setText fires the watcher, so
                        // the word limit applies to the combined text.
                        this@ExShActivity.binding.editText.setText("${this@ExShActivity.binding.editText.text}  $text")
                    }
                }
                if (result?.exceptionOrNull() != null) {
                    showToast(getString(R.string.this_file_is_password_protected))
                }
            }
        }
    }

    /**
     * The extra keys "text", "format", "modeLevel" and "isShort" carry the current field contents
     * and list selections.
     */
    fun openResult(binding: ActivityExShBinding) {
        val intent = Intent(this, ExShResultActivity::class.java).apply {
            putExtra("text", binding.editText.text.toString())
            putExtra("format", format)
            putExtra("modeLevel", modeLevel)
            putExtra("isShort", isShort)
        }
        startActivity(intent)
    }

    /**
     * Camera OCR output is appended to the existing text with the same two-space separator.
     */
    override fun textFromImage(resultText: String) {
        super.textFromImage(resultText)
        binding.editText.setText("${binding.editText.text}  $resultText")
    }

    /**
     * Extraction runs in the view model; its result comes back through the pdfText collector set
     * up in initView.
     */
    override fun extractTextFromPdf(uri: Uri) {
        super.extractTextFromPdf(uri)
        viewModel.extractTextFromPdf(uri, this)
    }




    /**
     * Dictated text is appended after two spaces, and the watcher then enforces the word limit.
     */
    override fun speechResult(spokenText: String?) {
        super.speechResult(spokenText)
        binding.editText.setText(binding.editText.text.toString() + "  " + spokenText )
    }



    /**
     * If no app can handle the recognizer intent, launch throws; the exception is caught and
     * reported with a toast.
     */
    private fun speechToText() {
        val voiceIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        try {
            speechRecognizerLauncher.launch(voiceIntent)
        } catch (e: Exception) {
            showToast(getString(R.string.speech_recognition_not_available))
        }
    }

    /**
     * Subscribers skip the ad. If no rewarded ad is loaded, or one fails to show, the user still
     * proceeds to the result.
     */
    fun showAdAndMoveNext(binding: ActivityExShBinding) {
        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
            openResult(binding)
            return
        }

        if (adManager.isRewardLoaded()) {
            adManager.showRewardedVideo(
                this,
                object : AdManager.CallBackRewardedAd {
                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        Constants.rewardItemEarn = true
                    }

                    override fun onRewardedAdFailedToShow(error: AdError) {
                        openResult(binding)
                    }

                    // Proceeds only if onUserEarnedReward set the global flag. The flag is reset
                    // first, so the next ad starts from false.
                    override fun onRewardedAdClosed() {
                        if (Constants.rewardItemEarn) {
                            Constants.rewardItemEarn = false
                            openResult(binding)
                        } else {
                            showToast(getString(R.string.no_reward_granted_watch_full_ad))
                        }
                    }
                }
            )
        } else {
            openResult(binding)
        }
    }



    /**
     * The clear icon and word counter are shown only while the field holds any characters.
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
