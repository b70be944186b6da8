/*
 * Lets the user gather text by typing, speech, a camera photo or a PDF, caps it by a word limit
 * stored in Prefs, offers a horizontal list of tones, and sends the text and chosen tone to
 * HumanActivity. onCreate inflates the binding, runs init to wire views and collectors, then runs
 * ads to load the subscription price, watch for purchases and show or hide the banner.
 * GoogleBilling.isSubscribedOrPurchasedSaved is checked at several points. It decides whether
 * tones after the first are locked, which word limit applies, and whether humanizing opens the
 * result directly, opens ProActivity or shows AdsAndProDialog. The chosen tone is kept in format
 * and the fetched price in priceValue, which the dialog reads.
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
import com.garvilix.checker.corrector.databinding.ActivityHumanInputBinding
import com.garvilix.checker.corrector.dialogs.AdsAndProDialog
import com.garvilix.checker.corrector.models.ToneModel
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.getAIModeList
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
class HumanInputActivity : Hilt_HumanInputActivity() {

    /**
     * Built on first access, which happens in onCreate through setContentView. NONE skips locking,
     * and every shown access runs on the main thread, from UI callbacks or lifecycleScope.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHumanInputBinding.inflate(layoutInflater)
    }

    /**
     * Sent as the "format" extra. Only updateAdapter replaces it, and only for subscribers, so
     * other users always send this default.
     */
    var format: String = "Original Touch"

    /**
     * The pro button subscribes to "yearly_sub_no_trial", the same product whose price ads()
     * fetches into priceValue. The ads button goes through showAdAndMoveNext.
     */
    val adsAndProDialog by lazy {
        AdsAndProDialog(
            this,
            onProClicked = { GoogleBilling.subscribe(this, "yearly_sub_no_trial") },
            onAdsClicked = {
                binding.showAdAndMoveNext()
            }
        )
    }

    /**
     * Every tone tap goes to updateAdapter, which decides between selecting the tone and opening
     * ProActivity.
     */
    private val adapter: ToneListAdapter by lazy {
        ToneListAdapter { clickedItem ->
            updateAdapter(clickedItem)
        }
    }
    /**
     * Stays empty until the SKU details callback returns at least one entry. The dialog gets
     * whatever value is current when humanize is pressed.
     */
    var priceValue: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // init needs the inflated binding. ads runs after it and may later replace the list that
        // init submitted when a purchase arrives.
        binding.init()
        ads()
    }

    /**
     * Subscribers get a fresh list from getAIModeList with every tone unlocked and isSelected set
     * by text equality. Tapping a tone whose text is "Formal" selects every item with that text
     * and sets format to "Formal". Non-subscribers are sent to ProActivity, and format stays
     * unchanged.
     */
    fun updateAdapter(clickedItem: ToneModel) {
        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
            val aiModeList = getAIModeList()
            val updatedList: List<ToneModel> = aiModeList.map { model ->
                model.copy(
                    isLocked = false,
                    isSelected = model.text == clickedItem.text
                )
            }
            format = clickedItem.text
            adapter.submitList(updatedList)
        } else {
            startActivity(Intent(this, ProActivity::class.java))
        }
    }

    /**
     * Written as an extension on the binding, so view names such as editText and rec resolve
     * directly inside it.
     */
    fun ActivityHumanInputBinding.init() {
        tool.show()
        title.setText(R.string.ai_humanizer)
        rec.layoutManager = LinearLayoutManager(this@HumanInputActivity, RecyclerView.HORIZONTAL, false)
        rec.adapter = adapter
        val aiModeList = getAIModeList()
        // Index 0 keeps the state given by getAIModeList, and every later tone is locked unless
        // the user is subscribed. With three tones for a free user, items 1 and 2 get isLocked =
        // true.
        val updatedList: List<ToneModel> =
            aiModeList.mapIndexed { index, model ->
                if (index != 0) {
                    model.copy(isLocked = !GoogleBilling.isSubscribedOrPurchasedSaved())
                } else {
                    model
                }
            }
        adapter.submitList(updatedList)
        // Runs while lifecycleScope is active. While the keyboard is up, the dismiss button shows
        // and the scan and upload buttons are hidden.
        lifecycleScope.launch {
            keyboardObserver.isKeyboardVisible.collect { isKeyboardVisible ->
                try {
                    if (isKeyboardVisible) {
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
        keyboard.setSafeOnClickListener {
            hideKeyboard()
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // Both limits are strings in Prefs. If the stored value is not a number, toInt
                    // throws, the catch below swallows it, and the counter is not updated.
                    val valueFromRemoteConfig =
                        if (GoogleBilling.isSubscribedOrPurchasedSaved()) Prefs.getString("word_limit_paid") else Prefs.getString(
                            "word_limit_free"
                        )
                    val maxWords = valueFromRemoteConfig.toInt()
                    // The text is trimmed and split on runs of whitespace. An empty field still
                    // yields one empty element, so the counter reads 1/max.
                    val words = s.toString().trim().split("\\s+".toRegex())

                    if (words.size > maxWords) {
                        // Retain only the first `maxWords`
                        val trimmedText = words.take(maxWords).joinToString(" ")
                        // setText fires this watcher again. On that second pass the word count
                        // equals maxWords, so the else branch updates the counter. For example,
                        // with a limit of 500, pasting 520 words keeps 500 words joined by single
                        // spaces and then shows 500/500.
                        editText.setText(trimmedText)
                        editText.setSelection(trimmedText.length) // Move the cursor to the end

                        hideKeyboard()
                        // Subscribers only see a toast. Free users get wordLimitDialog instead.
                        if (GoogleBilling.isSubscribedOrPurchasedSaved())
                        {
                            showToast(getString(R.string.word_limit_exceeded))
                        }
                        else
                        {
                            wordLimitDialog.showDialog()
                        }

                    } else {
                        val countText = "${words.size}/${maxWords}"
                        characterCount.text = countText
                        hideCounter()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Clearing the text fires the watcher. hideCounter is then called directly so the icon and
        // counter hide even if the field was already empty.
        closeIcon.setSafeOnClickListener {
            if (editText.text.isNotEmpty()) {
                editText.text.clear()
            }
            hideCounter()
        }
        microphoneButton.setSafeOnClickListener {
            if (it.isKeyboardVisible()) {
                hideKeyboard()
            }
            speechToText()
        }
        scanButton.setSafeOnClickListener {
            // Without permission, the tap only asks for it, and the user must tap again once it is
            // granted.
            if (!isPermission()) {
                takePermission()
                return@setSafeOnClickListener
            }
            else
            {
                // Cleared each time this screen hands off to the camera or the document picker.
                Constants.showBgSplashFlow = false
                // The photo goes to a new temp file in cacheDir. FileProvider shares it under the
                // authority "$packageName.provider", which must match a provider declared in the
                // manifest. The URI is kept in photoUri for the capture result.
                val photoFile = File.createTempFile("captured_", ".jpg", cacheDir)
                photoUri = FileProvider.getUriForFile(
                    this@HumanInputActivity,
                    "$packageName.provider",
                    photoFile
                )
                takePictureLauncher.launch(photoUri)
            }


        }
        btnSettings.setSafeOnClickListener {
            val intent = Intent(this@HumanInputActivity, SettingActivity::class.java)
            startActivity(intent)
        }
        uploadButton.setSafeOnClickListener {
            Constants.showBgSplashFlow = false
            // ACTION_GET_CONTENT restricted to application/pdf. The chosen file comes back through
            // pickPdfFileLauncher.
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                setType("application/pdf")
            }
            pickPdfFileLauncher.launch(intent)
        }
        checkGrammarButton.setText(R.string.humanize)
        checkGrammarButton.setSafeOnClickListener {
            if (!isNetworkAvailable()) {
                showToast(getString(R.string.please_check_your_internet_connection))
                return@setSafeOnClickListener
            }
            if (binding.editText.text.toString().trim().isNotEmpty()) {
                if (it.isKeyboardVisible()) {
                    hideKeyboard()
                }
                editText.clearFocus()
                // The counter goes up on every non-empty humanize press, whatever branch runs,
                // subscribers included. A free user in a premium country gets the result directly
                // at count 0, the dialog at counts 1 to 5, and ProActivity from 6 on. Free users
                // elsewhere always see the dialog.
                var countAd = Prefs.getInt("counter", 0)
                val isPremiumCountry = Prefs.getBoolean("premium_countries")
                if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                    openResult()
                } else if (countAd == 0 && isPremiumCountry) {
                    // First use in premium countries opens the result directly
                    openResult()
                } else if (countAd >= 6 && isPremiumCountry) {
                    startActivity(Intent(this@HumanInputActivity, ProActivity::class.java))
                } else {
                    // The dialog receives the humanInput rewarded-ad flag and the price fetched in
                    // ads().
                    adsAndProDialog.showDialog(Constants.rewardedAdConfig.humanInput, priceValue)
                }
                countAd += 1
                Prefs.putInt("counter", countAd)
            } else {
                // Text that is empty or only whitespace puts an error on the field and does not
                // touch the counter.
                editText.error = getString(R.string.please_enter_text)
                editText.requestFocus()
            }
        }
        lifecycleScope.launch {
            // Null results are skipped. On success the text is appended after two spaces, and this
            // still happens after the no-text toast when the text is empty. Any failure shows the
            // password-protected message.
            viewModel.pdfText.collect { textResult ->
                textResult?.onSuccess { text ->
                    withContext(Dispatchers.Main) {
                        if(text.isEmpty())
                        {
                            showToast(getString(R.string.no_text_found))
                        }
                        val existingText = binding.editText.text
                        val updatedText = "$existingText  $text"
                        binding.editText.setText(updatedText)
                    }
                }
                if (textResult?.exceptionOrNull() != null) {
                    showToast(getString(R.string.this_file_is_password_protected))
                }
            }
        }
    }

    /**
     * Appends the recognised text after two spaces. setText then runs the word-limit watcher on
     * the combined text.
     */
    override fun textFromImage(resultText: String) {
        super.textFromImage(resultText)

        val existingText = binding.editText.text.toString()
        val updatedText = "$existingText  $resultText"
        binding.editText.setText(updatedText)

    }

    /**
     * The ViewModel does the extraction, and its result comes back through the pdfText collector
     * in init.
     */
    override fun extractTextFromPdf(uri: Uri) {
        super.extractTextFromPdf(uri)
        viewModel.extractTextFromPdf(uri, this)
    }

    override fun speechResult(spokenText: String?) {
        super.speechResult(spokenText)
        // Appends in the same way as the image and PDF paths, so the word-limit watcher applies
        // here too.
        val existingText = binding.editText.text.toString()
        val updatedText = "$existingText  $spokenText"
        binding.editText.setText(updatedText)
    }

    private fun speechToText() {
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        try {
            // Launching throws when no app handles ACTION_RECOGNIZE_SPEECH. The catch turns that
            // into a toast.
            speechRecognizerLauncher.launch(speechRecognizerIntent)
        } catch (e: Exception) {
            showToast(getString(R.string.speech_recognition_not_available))
        }
    }

    fun ads() {
        val skuList = arrayListOf<String>()
        skuList.add("yearly_sub_no_trial")
        GoogleBilling.getSubscriptionsSkuDetails(skuList, false, this) {
            if (it.isNotEmpty()) {
                priceValue = it[0].price
            }
        }
        GoogleBilling.setOnErrorObserver(this) {
        }
        // After a purchase, if the saved state now reads as subscribed, every tone is unlocked.
        // isSelected keeps the values from getAIModeList.
        GoogleBilling.setOnPurchasedObserver(this){ purchase ->
            purchase?.let {
                if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                    val aiModeList = getAIModeList()
                    val updatedList: List<ToneModel> = aiModeList.map { model -> model.copy(isLocked = false) }
                    adapter.submitList(updatedList)
                }
            }
        }
        // The banner needs all three conditions: the "banner_ads" pref, which defaults to true,
        // the humanInput banner flag, and no subscription.
        if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.humanInput && !GoogleBilling.isSubscribedOrPurchasedSaved()) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Rebuilds the list with the same locking rule as init, so a status change made on
            // another screen shows here. A selection made in updateAdapter is replaced by the list
            // defaults.
            val aiModeList = getAIModeList()
            val updatedList: List<ToneModel> =
                aiModeList.mapIndexed { index, model ->
                    if (index != 0) {
                        model.copy(isLocked = !GoogleBilling.isSubscribedOrPurchasedSaved())
                    } else {
                        model
                    }
                }
            adapter.submitList(updatedList)
            // Subscribers get the resize mode and others get the pan mode. Both start with the
            // keyboard hidden.
            if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every path but one ends in openResult: a subscribed user, no loaded ad, a failed show, or an
     * earned reward. The one exception is closing the ad without a reward, which shows a toast
     * instead.
     */
    fun ActivityHumanInputBinding.showAdAndMoveNext() {
        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
            openResult()
        } else {
            if (adManager.isRewardLoaded()) {
                adManager.showRewardedVideo(this@HumanInputActivity, object : AdManager.CallBackRewardedAd {
                        override fun onUserEarnedReward(rewardItem: RewardItem) {
                            // A shared flag carries the reward to onRewardedAdClosed. It is reset
                            // there, so it does not carry into the next ad.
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
    }

    fun ActivityHumanInputBinding.openResult() {
        // The result screen receives the full untrimmed text under the "text" extra and the chosen
        // tone under "format".
        val intent =
            Intent(this@HumanInputActivity, HumanActivity::class.java).putExtra(
                "text",
                editText.text.toString()
            ).putExtra("format", format)
        startActivity(intent)
    }

    /**
     * The clear icon and the word counter are visible only while the field has text.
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
