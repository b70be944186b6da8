/*
 * Collects a sender, a recipient, a reason text, a tone and a length, then passes them to
 * EmailResultActivity only after a check based on subscription state and a usage counter. The
 * reason text can be typed, dictated, read from a camera photo, or extracted from a chosen PDF;
 * PDF text comes back through viewModel.pdfText. Two horizontal lists record the chosen tone in
 * format and the chosen length in length, and openResult copies both into the intent extras. A
 * text watcher trims the reason to a word limit read from Prefs, using the paid or free limit
 * depending on subscription state. onCreate must set the content view before initView wires the
 * controls, and ads runs after that.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.adapters.ToneListAdapter
import com.garvilix.checker.corrector.ads.AdManager
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.ActivityEmailBinding
import com.garvilix.checker.corrector.dialogs.AdsAndProDialog
import com.garvilix.checker.corrector.models.ToneModel
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.getToneList
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.hideKeyboard
import com.garvilix.checker.corrector.utils.isKeyboardVisible
import com.garvilix.checker.corrector.utils.isNetworkAvailable
import com.garvilix.checker.corrector.utils.isPermission
import com.garvilix.checker.corrector.utils.lengthList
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
class EmailActivity : Hilt_EmailActivity() {

    /**
     * Default tone sent as "format". It is overwritten with the tapped item's text whenever a tone
     * is chosen.
     */
    var format: String = "Formal"
    /**
     * Default length range sent as "length". updateAdapter overwrites it.
     */
    var length: String = "100-150"
    /**
     * Price of the yearly subscription, filled in by the callback in ads(). It stays empty until
     * that callback returns a non-empty list, and it is passed to the dialog as it stands.
     */
    var priceValue: String = ""


    /**
     * Each tap on a tone rebuilds the selection through updateToneAdapter.
     */
    private val toneAdapter by lazy {
        ToneListAdapter { clickedItem ->
            updateToneAdapter(clickedItem)
        }
    }
    private val adapter by lazy {
        ToneListAdapter { clickedItem ->
            updateAdapter(clickedItem)
        }
    }
    /**
     * Built on first use. The first action starts the yearly subscription purchase, and the second
     * runs the rewarded-ad path in showAdAndMoveNext.
     */
    val adsAndProDialog: AdsAndProDialog by lazy {
        AdsAndProDialog(this, {
            GoogleBilling.subscribe(this, "yearly_sub_no_trial")
        }, {
            showAdAndMoveNext(binding)
        })
    }
    /**
     * Uses no locking. In this class the binding is only read from UI callbacks and from a
     * collector that switches to the main dispatcher.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEmailBinding.inflate(layoutInflater)
    }


    /**
     * Rebuilds the full tone list with isSelected set to true for every item whose text equals the
     * tapped text, so the old selection is cleared. It then stores that text as format.
     */
    fun updateToneAdapter(clickedItem: ToneModel) {
        val updatedList = getToneList(this)
            .map { it.copy(isSelected = it.text == clickedItem.text) }
        format = clickedItem.text
        toneAdapter.submitList(updatedList)
    }

    /**
     * Does the same selection rebuild as updateToneAdapter, but over lengthList, and stores the
     * tapped text as length.
     */
    fun updateAdapter(clickedItem: ToneModel) {
        val updatedList = lengthList
            .map { it.copy(isSelected = it.text == clickedItem.text) }
        length = clickedItem.text
        adapter.submitList(updatedList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(binding)
        ads()
    }

    fun ads() {
        // The banner appears only when the stored flag (which defaults to true) and the per-screen
        // banner config both allow it.
        if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.emailInput) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else binding.banner.root.hide()

        // Requests details for the yearly subscription and keeps only the price of the first
        // returned entry.
        GoogleBilling.getSubscriptionsSkuDetails(
            arrayListOf(
                "yearly_sub_no_trial",
            ), false, this
        ) {
            if (it.isNotEmpty()) {
                priceValue = it[0].price

            }
        }
        GoogleBilling.setOnErrorObserver(this, Observer {

        }
        )
        GoogleBilling.setOnPurchasedObserver(this, Observer<Purchase> {
        }
        )
    }





    fun initView(binding: ActivityEmailBinding) {
        binding.btnSettings.setSafeOnClickListener {
            startActivity(Intent(this@EmailActivity, SettingActivity::class.java))
        }
        binding.closeIcon.setSafeOnClickListener {
            if (binding.reason.text.isNotEmpty())
                binding.reason.text.clear()
        }
        binding.toneRec.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.toneRec.adapter = toneAdapter
        toneAdapter.submitList(getToneList(this))

        binding.reason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                try {
                    // The limit is parsed from Prefs strings on every edit. A missing or
                    // non-numeric value throws, the catch below handles it, and the text is then
                    // neither trimmed nor counted.
                    val wordLimit =
                        if (GoogleBilling.isSubscribedOrPurchasedSaved()) Prefs.getString(
                            "word_limit_paid"
                        )
                            .toInt() else Prefs.getString("word_limit_free").toInt()

                    // Splits on runs of whitespace after trimming. An empty field gives one empty
                    // token, so the counter reads "1/limit" rather than zero.
                    val words = s.toString().trim().split("\\s+".toRegex())
                    // Example: with a limit of 100, pasting 120 words keeps the first 100, joined
                    // by single spaces, so line breaks are lost. setText fires this watcher again,
                    // which now finds exactly 100 words and takes the counter branch.
                    if (words.size > wordLimit) {
                        // Limit text
                        val limitedText = words.take(wordLimit).joinToString(" ")
                        binding.reason.setText(limitedText)
                        binding.reason.setSelection(limitedText.length)
                        this@EmailActivity.hideKeyboard()
                        // Paid users only see a toast. Free users get the word-limit dialog.
                        if (GoogleBilling.isSubscribedOrPurchasedSaved())
                            showToast(this@EmailActivity, getString(R.string.word_limit_exceeded))
                        else
                            wordLimitDialog.showDialog()
                    } else {
                        binding.characterCount.text = "${words.size}/$wordLimit"
                        hideCounter()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Clearing the text fires the watcher. hideCounter then hides the icon and the counter for
        // the now-empty field.
        binding.closeIcon.setSafeOnClickListener {
            if (binding.reason.text.isNotEmpty())
                binding.reason.text.clear()
            hideCounter()
        }
        binding.rec.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rec.adapter = adapter
        adapter.submitList(lengthList)

        binding.keyboard.setSafeOnClickListener {
            hideKeyboard()
        }
        binding.microphoneButton.setSafeOnClickListener {
            if (it.isKeyboardVisible()) hideKeyboard()
            speechToText()
        }
        binding.scanButton.setSafeOnClickListener {
            // Without permission it only asks for it. Otherwise it creates a temporary jpg in
            // cacheDir, exposes it through the packageName.provider FileProvider authority, and
            // stores its URI in photoUri before launching the camera.
            if (!isPermission()) takePermission()
            else {
                Constants.showBgSplashFlow = false
                val photoFile = File.createTempFile("captured_", ".jpg", cacheDir)
                photoUri = FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
                takePictureLauncher.launch(photoUri)
            }
        }
        binding.uploadButton.setSafeOnClickListener {
            // The flag is cleared before leaving for the external picker, just as it is in the
            // camera path.
            Constants.showBgSplashFlow = false
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            // Restricts the picker to the PDF MIME type.
            intent.setType("application/pdf")
            pickPdfFileLauncher.launch(intent)
        }

        // Checks run in this order: network, sender name, recipient name, reason. The first check
        // that fails shows a toast or a field error, and the tap ends there.
        binding.checkGrammarButton.setSafeOnClickListener {
            if (!isNetworkAvailable()) {
                showToast(
                    this@EmailActivity,
                    getString(R.string.please_check_your_internet_connection)
                )
                return@setSafeOnClickListener
            }
            if (TextUtils.isEmpty(binding.sName.text.toString())) {
                binding.sName.error = getString(R.string.please_enter_text)
                binding.sName.requestFocus()
                return@setSafeOnClickListener
            }
            if (TextUtils.isEmpty(binding.name.text.toString())) {
                binding.name.error = getString(R.string.please_enter_text)
                binding.name.requestFocus()
                return@setSafeOnClickListener
            }

            if (TextUtils.isEmpty(binding.reason.text.toString())) {
                binding.reason.error = getString(R.string.please_enter_text)
                binding.reason.requestFocus()
                return@setSafeOnClickListener
            }
            if (it.isKeyboardVisible()) hideKeyboard()

            binding.sName.clearFocus()
            binding.name.clearFocus()
            binding.reason.clearFocus()
            // Counts every tap that passes validation. It is incremented after whichever branch
            // runs. Example in a premium country: the first tap (counter 0) opens the result,
            // counters 1 to 5 show the ad-or-pro dialog, and counter 6 or more opens ProActivity.
            // Outside premium countries, non-subscribers always get the dialog.
            var counter = Prefs.getInt("counter", 0)
            val isPremiumCountry = Prefs.getBoolean("premium_countries")
            // Subscribers, and the first use in premium countries, go straight to the result
            if (GoogleBilling.isSubscribedOrPurchasedSaved() || (isPremiumCountry && counter == 0)) {
                openResult(binding)
            }
            else {
                if (counter >= 6 && isPremiumCountry) startActivity(
                    Intent(
                        this@EmailActivity,
                        ProActivity::class.java
                    )
                )
                else adsAndProDialog.showDialog(Constants.rewardedAdConfig.emailInput, priceValue)
            }
            counter++
            Prefs.putInt("counter", counter)
        }
        // Collects inside lifecycleScope, so collection stops when the activity is destroyed. Null
        // emissions are skipped.
        lifecycleScope.launch {
            viewModel.pdfText.collect { result ->
                result?.let {
                    when {
                        it.isSuccess -> {
                            withContext(Dispatchers.Main) {
                                if (it.getOrNull().isNullOrEmpty()) showToast(
                                    this@EmailActivity,
                                    getString(R.string.no_text_found)
                                )
                                binding.reason.setText(
                                    it.getOrNull().toString()
                                )
                            }
                        }

                        // Any failure result is reported with the password-protected message.
                        it.isFailure -> showToast(
                            this@EmailActivity,
                            getString(R.string.this_file_is_password_protected)
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the current field texts together with the stored format and length under fixed extra
     * keys. Subscribers and the gated paths all end here.
     */
    fun openResult(binding: ActivityEmailBinding) {
        val intent = Intent(this@EmailActivity, EmailResultActivity::class.java)
        intent.putExtra("reason", binding.reason.text.toString())
        intent.putExtra("format", format)
        intent.putExtra("length", length)
        intent.putExtra("sender", binding.sName.text.toString())
        intent.putExtra("receiver", binding.name.text.toString())
        startActivity(intent)
    }

    override fun textFromImage(resultText: String) {
        super.textFromImage(resultText)
        // Appends the recognised text after the existing text with two spaces between them,
        // instead of replacing it.
        binding.reason.setText("${binding.reason.text}  $resultText")
    }

    override fun extractTextFromPdf(uri: Uri) {
        super.extractTextFromPdf(uri)
        viewModel.extractTextFromPdf(uri, this)
    }

    override fun speechResult(spokenText: String?) {
        super.speechResult(spokenText)
        // Replaces the whole reason text with the spoken result.
        binding.reason.setText(spokenText)
    }

    private fun speechToText() {
        val sttIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        try {
            // Launching can throw when no speech recognizer can handle the intent. The catch turns
            // that into a toast.
            speechRecognizerLauncher.launch(sttIntent)
        } catch (e: Exception) {
            showToast(this, getString(R.string.speech_recognition_not_available))
        }
    }

    /**
     * Subscribers skip the ad. Otherwise the global Constants.rewardItemEarn flag is set when a
     * reward is earned, and it is read and reset when the ad closes. Closing without a reward
     * shows a toast and stays on this screen. If the ad fails to show, or no ad is loaded, the
     * result opens anyway.
     */
    fun showAdAndMoveNext(binding: ActivityEmailBinding) {
        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
            openResult(binding)
            return
        }
        if (adManager.isRewardLoaded())
            adManager.showRewardedVideo(this, object : AdManager.CallBackRewardedAd {


                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    Constants.rewardItemEarn = true
                }

                override fun onRewardedAdClosed() {
                    if (Constants.rewardItemEarn) {
                        Constants.rewardItemEarn = false
                        openResult(binding)
                    } else {
                        showToast(
                            this@EmailActivity, getString(
                                R.string.no_reward_granted_watch_full_ad
                            )
                        )
                    }
                }

                override fun onRewardedAdFailedToShow(adError: AdError) {
                    openResult(binding)
                }
            }) else
            openResult(binding)

    }

    /**
     * Shows the clear icon and the word counter only while the reason has text.
     */
    fun hideCounter() {
        if (binding.reason.text.isEmpty()) {
            binding.closeIcon.hide()
            binding.characterCount.hide()
        } else {
            binding.closeIcon.show()
            binding.characterCount.show()
        }
    }
}
