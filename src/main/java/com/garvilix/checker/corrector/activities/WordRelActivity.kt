/*
 * An Android screen that gathers text by typing, speech, a camera photo or a picked PDF, caps it
 * at a word limit, and forwards it to WordRelResultActivity. Both action buttons share one gate:
 * subscribers go straight through, while others face a per-device counter that leads to the
 * result, a pro screen or a dialog offering a subscription or a rewarded ad. The isSyn field is
 * set by the tapped button before openResult reads it. priceValue is filled in later by the
 * billing query and passed to that dialog.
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
import com.garvilix.checker.corrector.databinding.ActivityWordRelBinding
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
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class WordRelActivity : Hilt_WordRelActivity() {
    /**
     * Inflated on first use and shared by onCreate, the listeners and the lifecycleScope
     * coroutines, which run on the main thread, so the lazy skips synchronization.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWordRelBinding.inflate(layoutInflater)
    }

    /**
     * Stays empty until the billing callback in ads() returns a product, so a dialog opened before
     * then receives an empty price.
     */
    var priceValue = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(binding)
        ads()
    }
    /**
     * Loads the yearly subscription price for the dialog and registers no-op billing observers.
     * The banner shows only when the user has no saved purchase, the "banner_ads" preference is
     * true (its default) and the banner flag for this screen is on.
     */
    fun ads() {
        val subscriptions: MutableList<String> = mutableListOf()
        subscriptions.add("yearly_sub_no_trial")
        GoogleBilling.getSubscriptionsSkuDetails(subscriptions,false, owner = this) {
            if (it.isNotEmpty()) {
                priceValue = it[0].price
            }
        }
        GoogleBilling.setOnErrorObserver(this) {

        }
        GoogleBilling.setOnPurchasedObserver(this) {}
        if (!GoogleBilling.isSubscribedOrPurchasedSaved() && Prefs.getBoolean("banner_ads",true) && Constants.bannerAdConfig.wordRelInput) {
            binding.banner.root.show()
            adManager.loadBannerAds(
                binding.banner.adRel, this
            )
        }else{
            binding.banner.root.hide()
        }
    }

    fun initView(binding: ActivityWordRelBinding) {
        binding.btnSettings.setSafeOnClickListener { startActivity(Intent(this,SettingActivity::class.java)) }
        lifecycleScope.launch {
            // Swaps the hide-keyboard button with the scan and upload buttons on each visibility
            // change, so the bottom actions appear only while the keyboard is closed.
            keyboardObserver.isKeyboardVisible.collect { isVisible ->
                try {
                    if (isVisible) {
                        binding.keyboard.show()
                        binding.uploadButton.hide()
                        binding.scanButton.hide()
                    } else {
                        binding.keyboard.hide()
                        binding.scanButton.show()
                        binding.uploadButton.show()
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.keyboard.setSafeOnClickListener {
            hideKeyboard()
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                try {
                    // The limit is read from preferences as a string on every edit; a missing or
                    // non-numeric value throws, and the catch below leaves the text and counter
                    // unchanged.
                    val maxWords = if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        Prefs.getString("word_limit_paid").toInt()
                    } else {
                        Prefs.getString("word_limit_free").toInt()
                    }
                    val text = s.toString().trim()

                    // Any run of whitespace splits words, so with a limit of 3, "a b  c d" gives
                    // four words and is cut to "a b c", with the cursor at index 5.
                    val words = text.split("\\s+".toRegex())

                    if (words.size > maxWords) {
                        val trimmedText = words.take(maxWords).joinToString(" ")
                        // Setting the text fires this watcher again; the shortened text then fits
                        // the limit, so that second pass updates the counter through the else
                        // branch.
                        binding.editText.setText(trimmedText)
                        binding.editText.setSelection(trimmedText.length)
                        hideKeyboard()
                        // Subscribers only get a toast; other users get the word-limit dialog,
                        // which presumably leads toward upgrading.
                        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                            showToast(this@WordRelActivity, getString(R.string.word_limit_exceeded))
                        }else{
                            wordLimitDialog.showDialog()
                        }

                    } else {
                        // Shown as "words/limit", for example "3/50".
                        val counterString = "${words.size}/$maxWords"
                        binding.characterCount.text = counterString
                        hideCounter()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
        binding.closeIcon.setSafeOnClickListener {
            if (binding.editText.text.isNotEmpty()) {
                // Clearing fires afterTextChanged, which updates the counter before hideCounter
                // hides it.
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
            // Without permission it only asks; the user must tap again to open the camera.
            if (!isPermission()){
                takePermission()
            }else{
                Constants.showBgSplashFlow = false
                // The photo goes to a temp file in the cache, shared through a FileProvider whose
                // authority must be the package name plus ".provider".
                val photoFile = File.createTempFile("captured_", ".jpg", cacheDir)
                photoUri = FileProvider.getUriForFile(this, "${packageName}.provider", photoFile)
                takePictureLauncher.launch(photoUri)
            }
        }
        binding.uploadButton.setSafeOnClickListener {
            Constants.showBgSplashFlow = false
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "application/pdf"
            }
            pickPdfFileLauncher.launch(intent)
        }

        binding.btnSyn.setSafeOnClickListener {
            if (!isNetworkAvailable()) {
                showToast(this, getString(R.string.please_check_your_internet_connection))
                return@setSafeOnClickListener
            }
            if (binding.editText.text.toString().trim().isNotEmpty()) {
                if (it.isKeyboardVisible()) {
                    hideKeyboard()
                }
                binding.editText.clearFocus()
                // Gate example for a user without a purchase: in a premium country, count 0 opens
                // the result directly, counts 1 to 5 show the dialog, and 6 or more open
                // ProActivity. Elsewhere, every count shows the dialog.
                val count = Prefs.getInt("counter", 0)
                val isPremiumCountry = Prefs.getBoolean("premium_countries")
                isSyn = true

                if (!GoogleBilling.isSubscribedOrPurchasedSaved() && (count != 0 || !isPremiumCountry)) {
                    if (count >= 6 && isPremiumCountry) {
                        startActivity(Intent(this, ProActivity::class.java))
                    } else {
                        adsAndProDialog.showDialog(Constants.rewardedAdConfig.wordRelInput,priceValue)
                    }
                }else{
                    openResult(binding)
                }

                // Incremented on every tap with non-empty text, whichever branch ran, including
                // when ProActivity was opened.
                Prefs.putInt("counter", count + 1)
            } else {
                binding.editText.error = getString(R.string.please_enter_text)
                binding.editText.requestFocus()
            }
        }
        // Same gate and counter as btnSyn; the only difference is that isSyn becomes false, which
        // changes the extra sent to the result screen.
        binding.btnAnt.setSafeOnClickListener {
            if (!isNetworkAvailable()) {
                showToast(this, getString(R.string.please_check_your_internet_connection))
                return@setSafeOnClickListener
            }
            if (binding.editText.text.toString().trim().isNotEmpty()) {
                if (it.isKeyboardVisible()) {
                    hideKeyboard()
                }
                binding.editText.clearFocus()
                val count = Prefs.getInt("counter", 0)
                val isPremiumCountry = Prefs.getBoolean("premium_countries")
                isSyn = false
                if (!GoogleBilling.isSubscribedOrPurchasedSaved() && (count != 0 || !isPremiumCountry)) {
                    if (count >= 6 && isPremiumCountry) {
                        startActivity(Intent(this, ProActivity::class.java))
                    } else {
                        adsAndProDialog.showDialog(Constants.rewardedAdConfig.wordRelInput,priceValue)
                    }
                }else{
                    openResult(binding)
                }
                Prefs.putInt("counter", count + 1)
            }else{
                binding.editText.error = getString(R.string.please_enter_text)
                binding.editText.requestFocus()
            }
        }

        lifecycleScope.launch {
            // Null emissions are skipped. A successful result is appended even when empty, after
            // its toast. Any failure is reported as a password-protected file, whatever the cause.
            viewModel.pdfText.collect {
                it?.onSuccess {
                    if (TextUtils.isEmpty(it)){
                        showToast(this@WordRelActivity,getString(R.string.no_text_found))
                    }
                    val setText = "${binding.editText.text}  $it"
                    binding.editText.setText(setText)
                }
                it?.onFailure {
                    showToast(this@WordRelActivity,getString(R.string.this_file_is_password_protected))
                }
            }
        }

    }

    override fun textFromImage(resultText: String) {
        super.textFromImage(resultText)
        // Recognized image text is appended after two spaces rather than replacing what was typed.
        val setText = "${binding.editText.text}  $resultText"
        binding.editText.setText(setText)
    }

    override fun extractTextFromPdf(uri: Uri) {
        super.extractTextFromPdf(uri)
        // Extraction runs in the view model; its result comes back through the pdfText collector
        // set up in initView.
        viewModel.extractTextFromPdf(uri,this)
    }

    override fun speechResult(spokenText: String?) {
        super.speechResult(spokenText)
        // Speech results are appended like image text, joined with two spaces.
        val setText = "${binding.editText.text}  $spokenText"
        binding.editText.setText(setText)
    }

    /**
     * Holds the last action button tapped: true after btnSyn, false after btnAnt. openResult and
     * the ad callbacks read it later.
     */
    var isSyn = true

    private fun speechToText() {
        // create intent
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // start speechRecognizerLauncher
        try {
            // Launching fails when no speech recognizer can handle the intent; the catch turns
            // that into a toast.
            speechRecognizerLauncher.launch(intent)
        }catch (e:Exception){
            showToast(this,getString(R.string.speech_recognition_not_available))
        }
    }

    /**
     * Built on first use so it can capture this activity. The first callback starts the yearly
     * subscription purchase; the second runs the rewarded ad path.
     */
    val adsAndProDialog by lazy {
        AdsAndProDialog(this, {
            GoogleBilling.subscribe(this, "yearly_sub_no_trial")
        }) { showAdAndMoveNext(binding) }
    }
    /**
     * The result opens directly for subscribers, when no rewarded ad is loaded, or when the ad
     * fails to show. After a shown ad, it opens only if a reward was earned.
     */
    fun showAdAndMoveNext(binding:ActivityWordRelBinding) {
        if (GoogleBilling.isSubscribedOrPurchasedSaved()){
            openResult(binding)
        }else {
            if (adManager.isRewardLoaded()) {
                adManager.showRewardedVideo(this, object : AdManager.CallBackRewardedAd {
                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        // A global flag: set when the reward is granted and read and reset when
                        // the ad closes, so a later ad starts from false.
                        Constants.rewardItemEarn = true
                    }
                    override fun onRewardedAdClosed() {
                        if (Constants.rewardItemEarn) {
                            Constants.rewardItemEarn = false
                            openResult(binding)
                        } else {
                            showToast(
                                this@WordRelActivity,
                                getString(R.string.no_reward_granted_watch_full_ad)
                            )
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
    }


    /**
     * The result screen receives the current editor text under "text" and the isSyn value at call
     * time under "isSyn".
     */
    fun openResult(binding: ActivityWordRelBinding) {
        startActivity(
            Intent(
                this,
                WordRelResultActivity::class.java
            ).apply{
                putExtra("text", binding.editText.text.toString())
                putExtra("isSyn", isSyn)
            }
        )
    }

    /**
     * Shows the clear icon and word counter only while the editor has text; it is called from the
     * watcher and the clear button.
     */
    fun hideCounter() {
        if (binding.editText.text.isEmpty()) {
            binding.closeIcon.hide()
            binding.characterCount.hide()
        }else{
            binding.closeIcon.show()
            binding.characterCount.show()
        }
    }

}
