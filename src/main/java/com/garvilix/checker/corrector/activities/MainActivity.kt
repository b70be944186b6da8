/*
 * MainActivity hosts four tabs in one container and switches between them by hiding and showing
 * fragments tagged with their index. The selected index survives recreation through the saved
 * state bundle. onCreate inflates the binding and runs init, which wires the bottom bar, requests
 * consent and starts the open-ad flow; that flow ends in ads(), which loads or hides the banner.
 * On the launch flagged by Constants.isFromSplash, a user not saved as subscribed with the offer
 * preference on gets an offer dialog priced from one subscription product, dismissed when a
 * purchase is observed.
 */
package com.garvilix.checker.corrector.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.android.facebook.ads
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.garvilix.checker.corrector.MyApp
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.ads.AppOpenAdManager
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.ActivityMainBinding
import com.garvilix.checker.corrector.dialogs.ExiteAppDialog
import com.garvilix.checker.corrector.dialogs.OfferDialog
import com.garvilix.checker.corrector.fragments.AiToolsFragment
import com.garvilix.checker.corrector.fragments.HistoryFragment
import com.garvilix.checker.corrector.fragments.HomeFragment
import com.garvilix.checker.corrector.fragments.KeyboardFragment
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.hideKeyboard
import com.garvilix.checker.corrector.utils.isKeyboardVisible
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * A cached pool; here it runs MobileAds.initialize off the main thread.
     */
    val workerThread: ExecutorService = Executors.newCachedThreadPool()
    private var consentInformation: ConsentInformation? = null
    /**
     * Created once per activity instance. switchFragment adds fragments[i] only when no fragment
     * tagged i exists, so after recreation the restored fragments are reused and the matching new
     * instances are never added.
     */
    private val fragments: List<Fragment> = listOf(
        HomeFragment(), AiToolsFragment(), KeyboardFragment(), HistoryFragment()
    )
    /**
     * getAndSet turns the check and the mark into one atomic step, so initialization is queued at
     * most once per activity instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * The highlighted tab's views, kept so setEnable can reset them on the next selection.
     */
    private var selectedIcon: View? = null
    private var selectedText: TextView? = null
    /**
     * Empty until the product details callback fills it.
     */
    var priceValue: String = ""

    /**
     * Built on first use, so the dialog exists only once back has been pressed. Confirming
     * finishes this activity and those below it with the same affinity.
     */
    val exiteAppDialog: ExiteAppDialog by lazy {
        ExiteAppDialog(this@MainActivity) {
            finishAffinity()
        }
    }

    /**
     * The Pro button subscribes to the same product id whose price onCreate shows in this dialog.
     */
    val offerDialog: OfferDialog by lazy {
        OfferDialog(this, onProClicked = {
            GoogleBilling.subscribe(
                activity = this,
                productId = "3month_no_trial"
            )
        })
    }
    /**
     * -1 means no tab shown yet. switchFragment compares against it to skip repeats and pick the
     * slide direction.
     */
    private var lastSelectedIndex = -1

    /**
     * NONE skips synchronization; the binding is first read in onCreate on the main thread.
     */
    val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ads.get(this)
        super.onCreate(savedInstanceState)
        // Fragments come back from a saved state as they were, so the tab shown then is the one
        // that switchFragment has to hide.
        lastSelectedIndex = savedInstanceState?.getInt("lastSelectedIndex", -1) ?: -1
        // The content view must be in place before init, because switchFragment adds fragments
        // into R.id.fragmentContainer in this layout.
        setContentView(binding.root)
        binding.init()

        // Bound to this activity's lifecycle. Every back press opens the exit dialog instead of
        // the default finish.
        onBackPressedDispatcher.addCallback(owner = this) {
            exiteAppDialog.showDialog()
        }

        // Constants.isFromSplash is cleared below, so a recreation of this activity does not show
        // the offer again.
        if (!GoogleBilling.isSubscribedOrPurchasedSaved && Prefs.getBoolean(
                "isShowOfferDialog", true
            ) && Constants.isFromSplash
        ) {
            val skuList: MutableList<String?> = ArrayList()
            skuList.add("3month_no_trial")

            // Only the first returned entry is used; an empty result shows no dialog.
            GoogleBilling.getSubscriptionsSkuDetails(
                list = skuList,
                forOfferFirstTimeUser = false,
                owner = this@MainActivity,
                onComplete = { productDetails ->
                    if (productDetails.isNotEmpty()) {
                        val productDetails = productDetails[0]
                        priceValue = productDetails.price
                        offerDialog.showDialog(
                            priceValue,
                            productDetails.priceAmountMicros,
                            productDetails.priceCurrencyCode
                        )
                    }
                }
            )

            // Any purchase emitted while this activity is alive closes the offer dialog.
            GoogleBilling.setOnPurchasedObserver(
                this@MainActivity,
                object : Observer<Purchase> {
                    override fun onChanged(value: Purchase) {
                        logD("value:${value.isAcknowledged}")
                        logD(value.toString())
                        offerDialog.dismissDialog()
                    }
                })
        }
        Constants.isFromSplash = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate. Example: saved 2, so init's switchFragment(0) slides left, hides
        // tag "2" and shows or adds tag "0".
        outState.putInt("lastSelectedIndex", lastSelectedIndex)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Both modes keep the keyboard hidden on entry. Saved subscribers resize the window
            // for the keyboard; others pan it.
            if (GoogleBilling.isSubscribedOrPurchasedSaved) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The banner shows only when the preference, Constants.bannerAdConfig.deepCheckInput and the
     * non-subscriber check all pass. Otherwise its root is hidden. Called from each path of
     * newOpenAdsFlow that loads or hides the banner.
     */
    fun ads() {
        if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.deepCheckInput && !GoogleBilling.isSubscribedOrPurchasedSaved) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }
    }

    /**
     * Declared on the binding so views are used directly. It first highlights home and shows tab
     * 0. Each tab click hides a visible keyboard, moves the highlight, switches the fragment and
     * updates the toolbar icon and title.
     */
    fun ActivityMainBinding.init() {
        setEnable(homeIcon, homeTxt)
        switchFragment(0)
        home.setSafeOnClickListener {
            if (it.isKeyboardVisible()) {
                this@MainActivity.hideKeyboard()
            }
            setEnable(homeIcon, homeTxt)
            switchFragment(0)
            setToolIcon(R.drawable.home_selected, R.string.app_name)
        }
        aiTools.setSafeOnClickListener {
            if (it.isKeyboardVisible()) {
                this@MainActivity.hideKeyboard()
            }
            setEnable(aiToolIcon, aiToolTxt)
            switchFragment(1)
            setToolIcon(R.drawable.ai_tools_selected, R.string.ai_tools)
        }
        keyboard.setSafeOnClickListener {
            if (it.isKeyboardVisible()) {
                this@MainActivity.hideKeyboard()
            }
            setEnable(keyboardIcon, keyboardTxt)
            switchFragment(2)
            setToolIcon(R.drawable.keyboard_selected, R.string.keyboard)
        }
        history.setSafeOnClickListener {
            if (it.isKeyboardVisible()) {
                this@MainActivity.hideKeyboard()
            }
            setEnable(historyIcon, historyTxt)
            switchFragment(3)
            setToolIcon(R.drawable.history_selected, R.string.history)
        }
        btnSettings.setSafeOnClickListener {
            if (it.isKeyboardVisible()) {
                this@MainActivity.hideKeyboard()
            }
            startActivity(Intent(this@MainActivity, SettingActivity::class.java))
        }

        // Consent is requested and the open-ad flow started on every onCreate.
        requestConsentForm()
        newOpenAdsFlow()
    }

    fun ActivityMainBinding.setToolIcon(icon: Int, text: Int) {
        toolsIcon.setImageResource(icon)
        title.text = getString(text)
    }

    /**
     * The old selection is cleared before the new one is set, so one tab stays highlighted. On the
     * first call there is no previous selection to clear.
     */
    private fun setEnable(view: ImageView, txt: TextView) {
        selectedIcon?.isSelected = false
        selectedIcon = view
        selectedIcon?.isSelected = true
        selectedText?.setTextColor(getColor(R.color.gray))
        selectedText = txt
        selectedText?.setTextColor(getColor(R.color.appColor))
    }


    private fun switchFragment(newIndex: Int) {
        // Tags are the index as a string, so index -1 (nothing shown yet) finds no fragment and
        // nothing is hidden on the first call of a fresh start.
        if (newIndex == lastSelectedIndex) return // حماية من التحديث غير الضروري

        val transaction = supportFragmentManager.beginTransaction()

        // إعداد الحركة (الأنيميشن)
        if (newIndex > lastSelectedIndex) {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        } else {
            transaction.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }

        // Tags were set to the index string when each fragment was added.
        val currentFragment = supportFragmentManager.findFragmentByTag(lastSelectedIndex.toString())
        val newFragment = supportFragmentManager.findFragmentByTag(newIndex.toString())

        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }

        // A first visit adds the fragment. Later visits show it again; it was only hidden, so its
        // state is kept.
        if (newFragment == null) {
            // لو مش موجود، أضفه
            transaction.add(R.id.fragmentContainer, fragments[newIndex], newIndex.toString())
        } else {
            // لو موجود، أظهره
            transaction.show(newFragment)
        }

        // commit runs later on the main thread, but the index updates at once so the next tap
        // compares against the new tab.
        transaction.commit()
        lastSelectedIndex = newIndex
    }


    private fun requestConsentForm() {
        // Set tag for under age of consent. Here, it is set to false to inform the consent request
        // process that the user is not under the age of consent.
        val params =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Request an update for the consent information.
        consentInformation?.requestConsentInfoUpdate(this, params, {
            // The form is loaded only while the status is REQUIRED; its completion result is
            // ignored.
            if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { }
            }
        }, { requestConsentError ->
            // Consent gathering failed.
            logD(requestConsentError.message.toString())
        })
        // This runs right after the asynchronous update is issued, so canRequestAds reflects
        // consent stored earlier. On a first run it can be false and no SDK initialization starts
        // here.
        try {
            if (consentInformation?.canRequestAds()!!) {
                initializeMobileAdsSdk()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializeMobileAdsSdk() {
        // Any later call returns without queuing.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        workerThread.execute {

            MobileAds.initialize(
                this@MainActivity
            )

        }
    }

    private fun newOpenAdsFlow() {
        // The open ad was already shown, so the flow goes straight to the banner.
        if (Constants.isOpenAdShown) {
            ads()
        } else if (!GoogleBilling.isSubscribedOrPurchasedSaved) {
            // A ready ad is shown after 100 ms on the main looper; its completion callback then
            // loads the banner.
            if (MyApp.appOpenManager != null && MyApp.appOpenManager.isAdAvailable()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    MyApp.appOpenManager.showAdIfAvailable {
                        ads()
                    }
                }, 100)

            } else {
                // When no ad is ready yet, listeners wait for the load; dismissal of the ad then
                // triggers the banner load. With no load running, none will come: banners load now.
                if (!MyApp.appOpenManager.isFetchingAd) ads()
                if (MyApp.appOpenManager != null) {
                    // The listener is replaced on each call. It loads the banner when the ad is
                    // dismissed, and shows the ad once it loads unless one was already shown.
                    MyApp.appOpenManager.adShowedInterface = (object :
                        AppOpenAdManager.AdShowedInterface {
                        override fun onAdDismissed() {
                            ads()
                        }

                        override fun adLoaded() {
                            if (!Constants.isOpenAdShown) {
                                MyApp.appOpenManager.showAdIfAvailable {
                                    ads()
                                }
                            }
                        }
                    })
                }
            }
        }
    }


}
