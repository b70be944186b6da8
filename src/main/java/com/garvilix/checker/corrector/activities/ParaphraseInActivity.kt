/*
 * Collects text for paraphrasing from typing, speech, camera scans and picked PDFs, lets the user
 * choose a tone, and then sends both to ParaphraseReActivity. Text from every non-typed source is
 * appended to the edit field after two spaces. A TextWatcher enforces the word limit and drives
 * the counter and clear icon. The check button routes each request by subscription state, the
 * persisted "counter" and the "premium_countries" flag: it either opens the result directly, goes
 * to ProActivity, or shows AdsAndProDialog, whose ad path runs through showAdAndMoveNext before
 * openResult.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.adapters.ToneListAdapter
import com.garvilix.checker.corrector.ads.AdManager
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.ActivityParaphraseInBinding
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
class ParaphraseInActivity : Hilt_ParaphraseInActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must only be touched from
     * the main thread; setContentView in onCreate forces the first inflation.
     */
    val binding: ActivityParaphraseInBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityParaphraseInBinding.inflate(layoutInflater) }
    /**
     * Stays empty until the SKU details callback in ads() returns at least one item; the dialog
     * receives whatever value it holds at tap time.
     */
    var priceValue = ""
    private val adapter: ToneListAdapter by lazy {
        ToneListAdapter { clickedItem ->
            updateAdapter(clickedItem)
        }
    }
    /**
     * The first action starts the yearly subscription purchase and the second runs the rewarded-ad
     * path with the current binding.
     */
    val adsAndProDialog: AdsAndProDialog by lazy {
        AdsAndProDialog(this, {
            GoogleBilling.subscribe(this, "yearly_sub_no_trial")
        }, {
            showAdAndMoveNext(binding)
        })
    }
    /**
     * Tone name sent as the "format" extra; it keeps this default until a tone is tapped.
     */
    var format: String = "Formal"

    fun updateAdapter(clickedItem: ToneModel) {
        // Rebuilds the whole list each time and marks every item whose text equals the clicked
        // one, e.g. tapping "Casual" yields a list where only items named "Casual" are selected.
        val list = getToneList(this).map { it.copy(isSelected = (it.text == clickedItem.text)) }
        format = clickedItem.text
        adapter.submitList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(binding)
        ads()
    }

    fun ads() {
        val list: ArrayList<String> = ArrayList()
        list.add("yearly_sub_no_trial")
        GoogleBilling.getSubscriptionsSkuDetails(list, false, this) {
            if (it.isNotEmpty()) priceValue = it[0].price
        }

        GoogleBilling.setOnErrorObserver(this) { }
        GoogleBilling.setOnPurchasedObserver(this) {
        }
        // The banner appears only if all three hold: no saved subscription or purchase, the
        // "banner_ads" pref (default true), and the remote banner flag for this screen.
        if (!GoogleBilling.isSubscribedOrPurchasedSaved() && Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.paraphraseInput) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this@ParaphraseInActivity)
        } else {
            binding.banner.root.hide()
        }
    }


    fun initView(viewBinding: ActivityParaphraseInBinding) {
        viewBinding.btnSettings.setSafeOnClickListener { startActivity(Intent(this@ParaphraseInActivity, SettingActivity::class.java)) }
        viewBinding.rec.layoutManager = LinearLayoutManager(this@ParaphraseInActivity, RecyclerView.HORIZONTAL, false)
        viewBinding.rec.adapter = adapter
       adapter.submitList( getToneList(this@ParaphraseInActivity))
        // While the soft keyboard is up, the keyboard-dismiss button replaces the scan and upload
        // buttons; the collection is tied to the activity's lifecycle scope.
        lifecycleScope.launch {
            keyboardObserver.isKeyboardVisible.collect { isKeyboardVisible ->
                try {
                    if (isKeyboardVisible) {
                        viewBinding.keyboard.show()
                        viewBinding.uploadButton.hide()
                        viewBinding.scanButton.hide()
                    } else {
                        viewBinding.keyboard.hide()
                        viewBinding.scanButton.show()
                        viewBinding.uploadButton.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        viewBinding.keyboard.setSafeOnClickListener { this.hideKeyboard() }

        viewBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                try {
                    // Both limits are stored as strings, so a missing or non-numeric value throws
                    // in toInt; the catch below then skips trimming and the counter update.
                    val wordLimit =
                        if (GoogleBilling.isSubscribedOrPurchasedSaved()) Prefs.getString("word_limit_paid").toInt()
                        else Prefs.getString("word_limit_free").toInt()
                    // Any whitespace run counts as one separator. An empty field still splits into
                    // one element, but hideCounter hides the counter in that case.
                    val words = s.toString().trim().split("\\s+".toRegex())
                    if (words.size > wordLimit) {
                        val trimmedText = words.take(wordLimit).joinToString(" ")
                        // setText fires this watcher again; the trimmed text has exactly wordLimit
                        // words, so the second pass reaches the counter branch. For example, with
                        // a limit of 3, "a b\nc d" becomes "a b c" with the cursor at 5, and
                        // newlines are collapsed into spaces.
                        viewBinding.editText.setText(trimmedText)
                        viewBinding.editText.setSelection(trimmedText.length)
                        this@ParaphraseInActivity.hideKeyboard()
                        // Paid users only get a toast, while free users see the word-limit dialog.
                        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                            this@ParaphraseInActivity.showToast(getString(R.string.word_limit_exceeded))
                        } else {
                            wordLimitDialog.showDialog()
                        }
                    } else {
                        val counterText = "${words.size}/$wordLimit"
                        viewBinding.characterCount.text = counterText
                        hideCounter()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewBinding.closeIcon.setSafeOnClickListener {
            // Clearing the field also triggers the watcher; hideCounter then hides the icon and
            // counter because the text is empty.
            if (viewBinding.editText.text.isNotEmpty()) viewBinding.editText.text.clear()
            hideCounter()
        }
        viewBinding.microphoneButton.setSafeOnClickListener {
            if (it.isKeyboardVisible()) this@ParaphraseInActivity.hideKeyboard()
            speechToText()
        }

        viewBinding.scanButton.setSafeOnClickListener {
            if (!isPermission()) {
                takePermission()
            } else {
                // The flag is cleared before leaving the app for the camera or file picker.
                Constants.showBgSplashFlow = false
                // The capture goes into a fresh temp file in cacheDir, exposed through the
                // "<packageName>.provider" FileProvider authority so the camera app can write to
                // it.
                val imageFile = File.createTempFile("captured_", ".jpg", cacheDir)
                photoUri = FileProvider.getUriForFile(this, "$packageName.provider", imageFile)
                takePictureLauncher.launch(photoUri)
            }
        }
        viewBinding.uploadButton.setSafeOnClickListener {
            Constants.showBgSplashFlow = false
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/pdf"
            pickPdfFileLauncher.launch(intent)
        }
        viewBinding.checkGrammarButton.setSafeOnClickListener {
            if (!this@ParaphraseInActivity.isNetworkAvailable()) {
                this@ParaphraseInActivity.showToast(getString(R.string.please_check_your_internet_connection))
                return@setSafeOnClickListener
            }
            if (viewBinding.editText.text.toString().trim().isNotEmpty()) {
                if (it.isKeyboardVisible()) this@ParaphraseInActivity.hideKeyboard()
                viewBinding.editText.clearFocus()

                // Example with premium_countries true: counter 0 opens the result for free,
                // counters 1 to 5 show the ad-or-pro dialog, and 6 or more go to ProActivity.
                // Without the flag, every non-subscriber sees the dialog.
                var counter = Prefs.getInt("counter", 0)
                val isPremiumCountry = Prefs.getBoolean("premium_countries")

                // Free users go through the pro screen or the ad dialog, except for the first use in premium countries
                if (GoogleBilling.isSubscribedOrPurchasedSaved() || (counter == 0 && isPremiumCountry)) {
                    openResult(viewBinding)
                } else if (counter >= 6 && isPremiumCountry) {
                    startActivity(Intent(this@ParaphraseInActivity, ProActivity::class.java))
                } else {
                    adsAndProDialog.showDialog(Constants.rewardedAdConfig.paraphraseInput, priceValue)
                }
                // The counter is incremented after routing on every non-empty, online tap,
                // including taps by subscribers.
                counter += 1
                Prefs.putInt("counter", counter)
            } else {
                viewBinding.editText.error = getString(R.string.please_enter_text)
                viewBinding.editText.requestFocus()
            }
        }

        lifecycleScope.launch {
            // A null result is ignored. On success an empty string triggers the toast but still
            // appends two spaces. Any failure shows the password-protected message.
            viewModel.pdfText.collect { result ->
                result?.onSuccess {
                    withContext(Dispatchers.Main) {
                        if (it.isEmpty()) showToast(getString(R.string.no_text_found))
                        viewBinding.editText.setText(viewBinding.editText.text.toString().plus("  $it"))
                    }
                }
                if (result?.exceptionOrNull() != null) showToast(getString(R.string.this_file_is_password_protected))
            }
        }

    }

    /**
     * Scanned text is appended after two spaces rather than replacing what is already typed.
     */
    override fun textFromImage(resultText: String) {
        super.textFromImage(resultText)
        binding.editText.setText(binding.editText.text.toString().plus("  $resultText"))
    }

    override fun extractTextFromPdf(uri: Uri) {
        super.extractTextFromPdf(uri)
        // Extraction is delegated to the view model, whose pdfText flow is collected in initView.
        viewModel.extractTextFromPdf(uri, this@ParaphraseInActivity)
    }

    override fun speechResult(spokenText: String?) {
        super.speechResult(spokenText)
        binding.editText.setText(binding.editText.text.toString().plus("  $spokenText"))
    }

    /**
     * The catch shows a toast when launching the speech recognizer throws.
     */
    private fun speechToText() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        try {
            speechRecognizerLauncher.launch(intent)
        } catch (e: Exception) {
            this@ParaphraseInActivity.showToast(getString(R.string.speech_recognition_not_available))
        }
    }

    /**
     * Subscribers and users with no loaded rewarded ad go straight to the result. Otherwise the ad
     * decides: a failure to show still opens the result, but closing it without an earned reward
     * only shows a toast.
     */
    fun showAdAndMoveNext(viewBinding: ActivityParaphraseInBinding) {
        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
            openResult(viewBinding)
        } else if (adManager.isRewardLoaded()) {
            adManager.showRewardedVideo(this@ParaphraseInActivity, object : AdManager.CallBackRewardedAd {
                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    // The reward flag lives in the shared Constants object; it is consumed and
                    // reset on close so that a later ad cannot reuse it.
                    Constants.rewardItemEarn = true
                }

                override fun onRewardedAdClosed() {
                    if (Constants.rewardItemEarn) {
                        Constants.rewardItemEarn = false
                        this@ParaphraseInActivity.openResult(viewBinding)
                    } else {
                        this@ParaphraseInActivity.showToast(getString(R.string.no_reward_granted_watch_full_ad))
                    }
                }

                override fun onRewardedAdFailedToShow(error: AdError) {
                    this@ParaphraseInActivity.openResult(viewBinding)
                }
            })
        } else {
            openResult(viewBinding)
        }
    }

    /**
     * ParaphraseReActivity receives the raw field text under "text" and the selected tone under
     * "format".
     */
    fun openResult(viewBinding: ActivityParaphraseInBinding) {
        val intent = Intent(this, ParaphraseReActivity::class.java)
        intent.putExtra("text", viewBinding.editText.text.toString())
        intent.putExtra("format", format)
        this@ParaphraseInActivity.startActivity(intent)
    }

    /**
     * The clear icon and word counter are visible exactly when the field has text.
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

    override fun onResume() {
        super.onResume()
        try {
            // Applied on every resume. Subscribers get a resizing layout and everyone else gets
            // panning, and the keyboard starts hidden in both cases.
            if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
