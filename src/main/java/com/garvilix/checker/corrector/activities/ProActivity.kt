/*
 * Shows a subscription screen with an auto-advancing page carousel, three plan buttons (weekly,
 * monthly, yearly), price labels filled from GoogleBilling, plan-dependent policy text and a
 * purchase button. A plan click stores a code in selectedPlan, and setSelectionNew maps that code
 * to a product ID, marks the matching views as selected and refreshes the policy text. The
 * purchase button passes selectedProductId to GoogleBilling.subscribe. Prices arrive later through
 * billing callbacks and are kept in fields that setPolicyText reads. The back gesture, the close
 * and limited buttons, and a completed purchase all leave through moveBack.
 */
package com.garvilix.checker.corrector.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import com.android.billingclient.api.SkuDetails
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.adapters.CarouselAdapter
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.ActivityProBinding
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.openUrl
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

/**
 * Hilt injection comes through Hilt_ProActivity, which the annotation places on top of
 * BaseActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProActivity : Hilt_ProActivity()  {

    /**
     * The binding is created on first access, which is setContentView in onCreate. It does no
     * locking because it is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityProBinding.inflate(layoutInflater) }
    /**
     * This handler runs only the carousel auto-scroll. onResume and onPause add and remove that
     * runnable.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delay = 3000L
    /**
     * All three IDs are empty until setProductIDs runs inside init.
     */
    var monthlyProductID: String = ""
    var yearlyProductID: String = ""
    var weeklyProductID: String = ""
    /**
     * These plan codes are compared against selectedPlan. setSelectionNew does nothing for any
     * other value, including null.
     */
    val MONTHLY_PLAN = 1
    val YEARLY_PLAN = 3
    val WEEKLY_PLAN = 2
    var selectedPlan: Int? = YEARLY_PLAN
    var selectedPlanName = "month"
    /**
     * This is read at construction, when yearlyProductID is still empty. The delayed runnable in
     * init sets it again after setProductIDs has run.
     */
    var selectedProductId = yearlyProductID

    /**
     * These hold the formatted prices from the billing callbacks. They stay empty until each
     * callback has run, and setPolicyText puts them into the policy text as they are at that
     * moment.
     */
    var monthlyPrice = ""
    var weeklyPrice = ""
    var yearlyPrice = ""
    var currencyCode = ""
    /**
     * This runs the one delayed default selection posted in init, on the main thread.
     */
    val workerHandler = Handler(Looper.getMainLooper())

    /**
     * The order of this list is the carousel page order, and its size is the wrap point for
     * auto-scroll.
     */
    private val layouts = listOf(
        R.layout.pro_srceen_item_0,
        R.layout.pro_screen_item_1,
        R.layout.pro_screen_item_2
    )

    /**
     * Each run moves one page forward with animation and posts itself again. The carousel keeps
     * cycling until the callback is removed.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // The index wraps past the last layout. With 3 layouts, from page 2 the next index is
            // 3, which becomes 0.
            val nextItem = (binding.viewPager.currentItem + 1).let {
                if (it >= layouts.size) 0 else it
            }
            binding.viewPager.setCurrentItem(nextItem, true)
            handler.postDelayed(this, delay)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init(binding)

        // This callback is tied to this activity's lifecycle, so system back goes through moveBack
        // instead of finishing directly.
        onBackPressedDispatcher.addCallback(this) {
            moveBack()
        }

        GoogleBilling.setOnErrorObserver(this, Observer {
        })

        // After a purchase is reported, the screen is closed the same way as any other exit.
        GoogleBilling.setOnPurchasedObserver(this, Observer {

            moveBack()
        })

    }

    /**
     * When Constants.isOpenMain is set, the flag is cleared first, so MainActivity is started at
     * most once for each time the flag is set. The activity finishes in both cases.
     */
    fun moveBack() {
        if (Constants.isOpenMain) {
            Constants.isOpenMain = false
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }else{
            finish()
        }
    }


    /**
     * Order matters here. setProductIDs must run before the posted runnable fires 500 ms later, or
     * the default yearly selection would copy an empty product ID.
     */
    private fun init(binding: ActivityProBinding) {

        val carouselAdapter = CarouselAdapter(layouts)

        binding.viewPager.adapter = carouselAdapter
        binding.dotsIndicator.setViewPager2(binding.viewPager)

        binding.limited.setSafeOnClickListener {
            moveBack()
        }

        // This is posted rather than run at once, so the yearly highlight and policy text are
        // applied after init returns and the IDs are set.
        workerHandler.postDelayed(Runnable {
            selectedPlan = YEARLY_PLAN
            selectedProductId = yearlyProductID
            setSelectionNew()
        }, 500)

        // Starts on layout index 0; the adapter holds exactly layouts.size pages.
        binding.viewPager.setCurrentItem(0, false)
        binding.termsOfUse.setSafeOnClickListener {
            com.garvilix.checker.corrector.utils.openUrl(
                this,
                "https://www.publisher.example/usageterms"
            )
        }

        binding.privacyPolicy.setSafeOnClickListener {
            com.garvilix.checker.corrector.utils.openUrl(
                this,
                "https://www.publisher.example/grammar-checker-privacy"
            )
        }

        setProductIDs()

        binding.cross.setSafeOnClickListener {
            moveBack()
        }

        // The purchase button label depends on a stored preference. When the key is false or
        // unset, it shows the start-subscription text.
        if (Prefs.getBoolean("isShowContinueText")) {
            binding.cont.setText(getString(R.string.continue_tv))
        } else {
            binding.cont.setText(getString(R.string.start_subscription))
        }

        // WEEKLY THING
         binding.btnWeeklyPlan.setSafeOnClickListener {
            // Only the plan code is set here. setSelectionNew derives the product ID from it.
            selectedPlan = WEEKLY_PLAN
            setSelectionNew()
        }

        // MONTHLY THING
        binding.btnMonthlyPlan.setSafeOnClickListener {
            selectedPlan = MONTHLY_PLAN
            setSelectionNew()
        }

        // YEARLY THING
        binding.btnYearlyPlan.setSafeOnClickListener {
            selectedPlan = YEARLY_PLAN
            setSelectionNew()
        }



        binding.purchaseBtn.setSafeOnClickListener {
            // This uses whichever product ID the last setSelectionNew stored.
            GoogleBilling.subscribe(this, selectedProductId)}
        setPrices(binding)

    }

    /**
     * The single ID is wrapped in a list for the billing query. The callback fires only when at
     * least one detail comes back, so on an empty result the price label keeps its layout text.
     */
    private fun getSubscriptionPrice(productId: String, callback: (SkuDetails) -> Unit) {
        val productIds = mutableListOf<String>()
        productIds.add(productId)

        GoogleBilling.getSubscriptionsSkuDetails(productIds, false, this) { skuDetails ->
            if (skuDetails.isNotEmpty()) {
                // Subscription details are available

                callback(skuDetails[0])
            }
        }
    }


    /**
     * The three queries run independently, and their callbacks can finish in any order. Each
     * callback writes only its own price field and label.
     */
    fun setPrices(binding: ActivityProBinding) {
        getSubscriptionPrice("weekly_sub") { weeklyPlan ->

            weeklyPrice = weeklyPlan.price

            // The formatted price from the store has the plan suffix appended, for example a
            // weekly price string plus the weekly_ text.
            binding.tvPriceWeekly.text = weeklyPlan.price + getString(R.string.weekly_)
        }

        getSubscriptionPrice("monthly_sub") { monthlyPlan ->
            val monthlyInWeek =
                (getPriceValueFromMicros(monthlyPlan.priceAmountMicros).roundToInt() / 4).toDouble()

            val weeklyPlanPrice = getString(
                R.string.week,
                monthlyPlan.priceCurrencyCode,
                String.format("%.2f", monthlyInWeek)
            )
            monthlyPrice = monthlyPlan.price;

            binding.tvPriceMonthly.text = monthlyPlan.price + getString(R.string.monthly_)
        }

        // This uses the same product ID that setProductIDs assigns to yearlyProductID. The two
        // must match, or the shown price and the purchased product would differ.
        getSubscriptionPrice("yearly_sub_no_trial") { yearlyPlan ->

            binding.tvPriceYearly.text = yearlyPlan.price + getString(R.string.yearly_)

            yearlyPrice = yearlyPlan.price;

            val yearlyInWeek =
                (getPriceValueFromMicros(yearlyPlan.priceAmountMicros).roundToInt() / 52).toDouble()

            val yearlyPlanPrice = getString(
                R.string.week,
                yearlyPlan.priceCurrencyCode,
                String.format("%.2f", yearlyInWeek)
            )
        }
    }


    private fun setProductIDs() {
        monthlyProductID = "monthly_sub"
        yearlyProductID = "yearly_sub_no_trial"
        weeklyProductID = "weekly_sub"
    }

    /**
     * The null checks are kept alongside the equality tests. Each branch sets the product ID and
     * plan name and marks exactly one button and one check view as selected.
     */
    private fun setSelectionNew() {
        if (selectedPlan != null && selectedPlan == WEEKLY_PLAN) {
            selectedPlan = WEEKLY_PLAN
            selectedPlanName = "weekly"
            selectedProductId = weeklyProductID

            // Weekly Plan
            binding.btnMonthlyPlan.isSelected = false
            binding.btnYearlyPlan.isSelected = false
            binding.btnWeeklyPlan.isSelected = true

            binding.weekCheck.isSelected = true
            binding.monthCheck.isSelected = false
            binding.yearCheck.isSelected = false


        } else if (selectedPlan != null && selectedPlan == MONTHLY_PLAN) {
            selectedPlan = MONTHLY_PLAN
            selectedPlanName = "month"
            selectedProductId = monthlyProductID

            // Monthly Plan
            binding.btnMonthlyPlan.isSelected = true
            binding.btnYearlyPlan.isSelected = false
            binding.btnWeeklyPlan.isSelected = false

            binding.weekCheck.isSelected = false
            binding.monthCheck.isSelected = true
            binding.yearCheck.isSelected = false


        } else if (selectedPlan != null && selectedPlan == YEARLY_PLAN) {
            selectedPlan = YEARLY_PLAN
            selectedPlanName = "year"
            selectedProductId = yearlyProductID

            // Yearly Plan
            binding.btnMonthlyPlan.isSelected = false
            binding.btnYearlyPlan.isSelected = true
            binding.btnWeeklyPlan.isSelected = false

            binding.weekCheck.isSelected = false
            binding.monthCheck.isSelected = false
            binding.yearCheck.isSelected = true

        }


        // The policy text is refreshed even when selectedPlan matches no branch. In that case
        // setPolicyText also changes nothing.
        setPolicyText()
    }


    private fun setPolicyText() {
        if (selectedPlan == null || selectedPlan != WEEKLY_PLAN) {
            if (selectedPlan == null || selectedPlan != MONTHLY_PLAN) {
                if (selectedPlan != null && selectedPlan == YEARLY_PLAN) {
                    binding.subScreenBottomPolicyText1.text =
                        getString(R.string.no_trial_policy_1) + " " + yearlyPrice + " " + getString(
                            R.string.str_every_year
                        )
                    binding.subScreenBottomPolicyText2.setText(getString(R.string.trial_policy_5))
                    binding.subScreenBottomPolicyText3.setText(getString(R.string.trial_policy_6))
                    binding.subScreenBottomPolicyText4.setText(getString(R.string.trial_policy_7))
                    binding.subScreenBottomPolicyTextLayout3.visibility = View.VISIBLE
                    binding.subScreenBottomPolicyTextLayout4.visibility = View.VISIBLE
                    binding.subScreenBottomPolicyTextLayout5.visibility = View.GONE
                    binding.subScreenBottomPolicyTextLayout6.visibility = View.GONE
                    binding.subScreenBottomPolicyTextLayout7.visibility = View.GONE
                    binding.subScreenBottomPolicyTextLayout8.visibility = View.GONE
                }
            } else {
                binding.subScreenBottomPolicyText1.text =
                    getString(R.string.no_trial_policy_1) + " " + monthlyPrice + " " + getString(
                        R.string.str_every_month
                    )
                binding.subScreenBottomPolicyText2.setText(getString(R.string.trial_policy_5))
                binding.subScreenBottomPolicyText3.setText(getString(R.string.trial_policy_6))
                binding.subScreenBottomPolicyText4.setText(getString(R.string.trial_policy_7))
                binding.subScreenBottomPolicyTextLayout3.visibility = View.VISIBLE
                binding.subScreenBottomPolicyTextLayout4.visibility = View.VISIBLE
                binding.subScreenBottomPolicyTextLayout5.visibility = View.GONE
                binding.subScreenBottomPolicyTextLayout6.visibility = View.GONE
                binding.subScreenBottomPolicyTextLayout7.visibility = View.GONE
                binding.subScreenBottomPolicyTextLayout8.visibility = View.GONE
            }
        } else {
            binding.subScreenBottomPolicyText1.text =
                getString(R.string.no_trial_policy_1) + " " + weeklyPrice + " " + getString(R.string.str_every_week)
            binding.subScreenBottomPolicyText2.setText(getString(R.string.trial_policy_5))
            binding.subScreenBottomPolicyText3.setText(getString(R.string.trial_policy_6))
            binding.subScreenBottomPolicyText4.setText(getString(R.string.trial_policy_7))
            binding.subScreenBottomPolicyTextLayout3.visibility = View.VISIBLE
            binding.subScreenBottomPolicyTextLayout4.visibility = View.VISIBLE
            binding.subScreenBottomPolicyTextLayout5.visibility = View.GONE
            binding.subScreenBottomPolicyTextLayout6.visibility = View.GONE
            binding.subScreenBottomPolicyTextLayout7.visibility = View.GONE
            binding.subScreenBottomPolicyTextLayout8.visibility = View.GONE
        }
    }



    /**
     * One pulse animation and one scroll callback are started on each resume. onPause removes
     * both, so the scroll chains do not pile up across resumes.
     */
    override fun onResume() {
        super.onResume()
        try {
            val pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse)
            binding.purchaseBtn.startAnimation(pulseAnimation)

            // The first auto-advance comes one full delay (3000 ms) after resume, not at once.
            handler.postDelayed(autoScrollRunnable, delay)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun onPause() {
        super.onPause()
        try {
            handler.removeCallbacks(autoScrollRunnable)
            binding.purchaseBtn.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The same removal is repeated here for the case where destruction comes without a matching
     * pause cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            handler.removeCallbacks(autoScrollRunnable)
            binding.purchaseBtn.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Billing prices are given in millionths of the currency unit. For example, 4,990,000 micros
     * divided by 1e6 gives 4.99.
     */
    fun getPriceValueFromMicros(value: Long): Double {
        return (value / 1e6)

    }
    

}
