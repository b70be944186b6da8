/*
 * Runs a paywall screen that sells four subscription plans and one lifetime purchase through a
 * GoogleBilling helper, which this activity creates and whose handler callbacks it implements.
 * onCreate fills the product id list, wires the plan cards and the back, subscribe and lifetime
 * buttons, and then starts the billing connection. When billing reports ready,
 * onBillingInitialized queries product details. alignSkuDetails sorts them into four fixed slots
 * by billing period, and assignData writes prices, per-month figures, savings and trial text into
 * the layout. The slot lists and selectedPlan are shared state: card taps read the lists to build
 * the purchase button text and set selectedPlan, which the subscribe button and onPurchased then
 * use to pick a product id.
 */
package com.ixdavia.naeem.gcbygrammatically

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.ixdavia.naeem.gcbygrammatically.Utills.CommonClass
import com.ixdavia.naeem.gcbygrammatically.Utills.LoaderDialog
import com.ixdavia.naeem.gcbygrammatically.Utills.ServerErrors
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.garvilix.checker.corrector.R
import kotlinx.android.synthetic.main.activity_upgrade_to_pro.*

class UpgradeToPro : AppCompatActivity(), GoogleBilling.GoogleBillingHandler {
    // Time from SystemClock.elapsedRealtime of the last accepted tap. The back, subscribe and
    // lifetime buttons share it, so an accepted tap on any of them blocks all three for 500 ms.
    var mLastClickTime: Long = 0
    // Assigned in onCreate after getClickAndChanegUI runs. The card handlers reach bp through
    // setButtonText, so they must not fire before this assignment; they only fire on a tap or from
    // assignData's performClick, both of which come later.
    lateinit var bp: GoogleBilling
    // Nullable, so startLoader and stopLoader check it before showing or dismissing.
    var loaderDialog: LoaderDialog? = null
    // Price per slot once assignData has run: 0 weekly, 1 monthly, 2 three months, 3 yearly, with
    // -5.0 marking a slot that no product filled. The list stays empty until the first successful
    // details query, which the card handlers detect through their size checks.
    var priceListG=ArrayList<Double>()
    // Currency code per slot, or "----" when no product filled that slot.
    var currencyListG=ArrayList<String>()
    // Free trial period per slot as reported by the billing library, an ISO 8601 period such as
    // P7D, or empty when there is no trial.
    var trialPeriodListG=ArrayList<String>()
    // Index into subscriptonStrings of the plan the subscribe button buys. It starts at 1, the
    // monthly id, and setButtonText and updateDataOngradeScreen change it.
    var selectedPlan=1
    // Product ids in slot order, so that selectedPlan and the price slots index the same plan.
    var subscriptonStrings=ArrayList<String>()

    // The order of steps matters here. The ids must be filled before any purchase tap can happen.
    // The card listeners must be attached before billing starts so that assignData's performClick
    // calls reach them. bp must be assigned before any button listener can run.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade_to_pro)
        loaderDialog = LoaderDialog(this@UpgradeToPro)

        // The order of these four adds fixes the meaning of slot indices 0 to 3 throughout the
        // class.
        subscriptonStrings.add(getString(R.string.inAppKey_weekly))
        subscriptonStrings.add(getString(R.string.one_month_subs_key))
        subscriptonStrings.add(getString(R.string.str_inAppKey_3_month_new))
        subscriptonStrings.add(getString(R.string.inAppKey_yearly))

        getClickAndChanegUI()
        CommonClass.logFirebaseViewEvent(getString(R.string.event_upgrade_to_pro_actv_s_view), applicationContext)


        // Pans the window rather than resizing it when a keyboard appears, and keeps the keyboard
        // hidden on entry.
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // This activity is passed for every argument, including the GoogleBillingHandler whose
        // overrides appear below.
        bp = GoogleBilling(this, this, this)
        // Prices are filled only from onBillingInitialized; until then the cards show the layout's
        // own text.
        bp.startConnection()

        upgradeToProBack.setOnClickListener {
            // Debounce: the tap counts only when more than 500 ms have passed since the last
            // accepted tap on any of the three buttons.
            if (SystemClock.elapsedRealtime() - mLastClickTime > 500) {
                mLastClickTime = SystemClock.elapsedRealtime()
                finish()
            }
        }

        upgradeToProPurchase.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime > 500) {
                mLastClickTime = SystemClock.elapsedRealtime()


                // A subscription is started only when none of the four subscription ids is active.
                // The same four-way check recurs throughout the class.
                if (!(bp.isSubscribed(getString(R.string.one_month_subs_key)) || bp.isSubscribed(getString(R.string.inAppKey_weekly)) ||
                                bp.isSubscribed(getString(R.string.str_inAppKey_3_month_new)) || bp.isSubscribed(getString(R.string.inAppKey_yearly)))) {
                    Log.e("Subcription", "not subcribed 2")
                    // Analytics events exist only for plans 0 to 2; choosing the yearly plan (3)
                    // subscribes without logging a press event here.
                    if (selectedPlan == 0) {
                        CommonClass.logFirebaseViewEvent("weekly_subscription_press", this)
                    }
                    if (selectedPlan == 1) {
                        CommonClass.logFirebaseViewEvent("monthly_subscription_press", this)
                    }
                    if (selectedPlan == 2) {
                        CommonClass.logFirebaseViewEvent("month3_subscription_press", this)
                    }
                    // With the default selectedPlan of 1, the monthly id is bought if no card was
                    // ever chosen.
                    bp.subscribe(subscriptonStrings.get(selectedPlan))
                } else {
                    Log.e("Subcription", "subcribed 1")
                    Toast.makeText(this, getString(R.string.str_already_subscribed), Toast.LENGTH_SHORT).show()
                }
            }
        }

        btnLifetimePurchase.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime > 500) {
                mLastClickTime = SystemClock.elapsedRealtime()

                // The lifetime product is a one-time purchase, so it is checked with isPurchased
                // rather than isSubscribed.
                if (bp.isPurchased(getString(R.string.inappUpload_id))) {
                    Log.e("Subcription", "subcribed 1")
                    Toast.makeText(this, "Already Purchased", Toast.LENGTH_SHORT).show()
                } else {
                    Log.e("Subcription", "not subcribed 2")
                    bp.purchase(getString(R.string.inappUpload_id))
                    CommonClass.logFirebaseViewEvent("yearly_subscription_press", this)
                }

            }
        }

        // Locks the purchase button at once if a subscription is already known;
        // onBillingInitialized repeats this check once billing is ready.
        if (bp.isSubscribed(getString(R.string.one_month_subs_key)) || bp.isSubscribed(getString(R.string.inAppKey_weekly)) ||
                bp.isSubscribed(getString(R.string.str_inAppKey_3_month_new)) || bp.isSubscribed(getString(R.string.inAppKey_yearly))) {
            upgradeToProPurchase.setText(getString(R.string.str_already_subscribed))
            upgradeToProPurchase.setEnabled(false)
        }

    }

    // Shows the lifetime price, or "Already Purchased" when that product is owned, then refreshes
    // the subscribed state and queries subscription details, whose results flow on into
    // alignSkuDetails.
    override fun onBillingInitialized() {

        if(bp.isPurchased(getString(R.string.inappUpload_id)))
        {
            findViewById<TextView>(R.id.tvlifetimePrice).setText("Already Purchased")
        }
        else
        {
            // These callbacks treat a null billingResult as success, and only the first returned
            // detail is used for the price label.
            bp.getInAppSkuDetails(arrayListOf(getString(R.string.inappUpload_id))) { billingResult, skuDetails ->
                if(billingResult==null)
                {

                    if(skuDetails!=null)
                    {
                        // The label is the currency code, a space, and the amount converted from
                        // micros by GoogleBilling.getPriceValueFromMicros.
                        findViewById<TextView>(R.id.tvlifetimePrice).setText(skuDetails.get(0).priceCurrencyCode+" "+GoogleBilling.getPriceValueFromMicros(skuDetails.get(0).priceAmountMicros))
                    }
                }
            }

        }

        if (bp.isSubscribed(getString(R.string.one_month_subs_key)) || bp.isSubscribed(getString(R.string.inAppKey_weekly)) ||
                bp.isSubscribed(getString(R.string.str_inAppKey_3_month_new)) || bp.isSubscribed(getString(R.string.inAppKey_yearly))) {
            upgradeToProPurchase.setText(getString(R.string.str_already_subscribed))
            upgradeToProPurchase.setEnabled(false)
        }

        // Skips the query when the activity is finishing or destroyed, because the callback writes
        // to its views.
        if (!(isDestroyed) && !(isFinishing)) {

            // The slot each result lands in comes from its billing period, not from its position
            // in this list.
            val list = ArrayList<String>()
            list.add(getString(R.string.one_month_subs_key))
            list.add(getString(R.string.str_inAppKey_3_month_new))
            list.add(getString(R.string.inAppKey_yearly))
            list.add(getString(R.string.inapp_id))

            // A null or empty result leaves the cards as they are, since alignSkuDetails is then
            // never called.
            bp.getSubscriptionsSkuDetails(list) { billingResult, skuDetails ->
                if (billingResult == null) {
                    skuDetails?.let {
                        if (it.isNotEmpty()) {
                            alignSkuDetails(ArrayList(skuDetails))

                        }
                    }

                }


            }
        }
    }

    // Places each product detail into one of four fixed slots according to its subscription
    // period, then always hands all four slots to assignData.
    fun alignSkuDetails(skuDetailsArray: ArrayList<SkuDetails>)
    {
        val priceList = ArrayList<Double>()
        val currencyList = ArrayList<String>()
        val trialPeriodList = ArrayList<String>()


        // Adds four placeholder entries so every slot exists even when no product matches it. The
        // negative -5.0 lets assignData's price >= 0 checks skip unfilled slots.
        for (i in 1..4) {
            priceList.add(-5.0)
            currencyList.add("----")
            trialPeriodList.add("")
        }
        val size = skuDetailsArray.size
        if (size > 0) {
            for (i in 0 until size) {
                var type = ""
                val skuDetail: SkuDetails = skuDetailsArray.get(i)

                val skuTypeTemp: String = skuDetail.subscriptionPeriod
                // Keeps only digits and dots, so "P3M" becomes "3"; the unit letter is read from
                // the raw string below.
                val skuType = skuTypeTemp.replace("[^0-9.]".toRegex(), "")
                // A period with no digits at all yields an empty string, and that detail is
                // skipped.
                if (skuType != "") {
                    val newSkuType: Int = skuType.toInt()
                    // Worked cases: P1W goes to slot 0, P1M to 1, P3M to 2 and P1Y to 3. If two
                    // products share a period, the later one overwrites the earlier one in that
                    // slot.
                    if (newSkuType == 1 && skuTypeTemp.contains("W")) {
                        type = 0.toString()
                    } else if (newSkuType == 1 && skuTypeTemp.contains("M")) {
                        type = 1.toString()
                    } else if (newSkuType == 3 && skuTypeTemp.contains("M")) {
                        type = 2.toString()
                    } else if (newSkuType == 1 && skuTypeTemp.contains("Y")) {
                        type = 3.toString()
                    } else {
                        type = 5.toString()
                    }



                    priceList[type.toInt()] = GoogleBilling.getPriceValueFromMicros(skuDetail.priceAmountMicros)
                    currencyList[type.toInt()] = skuDetail.priceCurrencyCode
                    trialPeriodList[type.toInt()] = skuDetail.freeTrialPeriod

                }


            }
        }

        // Runs even when no detail matched a slot, so placeholder values reach the screen.
        assignData(priceList,currencyList,trialPeriodList)
    }

    // List indices: 0 weekly, 1 monthly, 2 three months, 3 yearly
    fun assignData(priceList: ArrayList<Double>, currencyList: ArrayList<String>, trialPeriodList: ArrayList<String>)
    {
        // Values are appended rather than replacing what is there, so the card handlers always
        // read the first four entries stored.
        priceListG.addAll(priceList)
        currencyListG.addAll(currencyList)
        trialPeriodListG.addAll(trialPeriodList)


        // The bottom lines show a per-month figure: weekly times 4, monthly over 1, three months
        // over 3 and yearly over 12, each passed to ServerErrors.truncateDecimalStatic with 2. For
        // example, a yearly price of 59.99 gives about 4.999 before formatting. Placeholder slots
        // go through this too, so a missing weekly slot gives -5.0 * 4 = -20.0 after "----".
        findViewById<TextView>(R.id.upgradeToProWeeklybottomText).setText(currencyList[0] + "" +
                ServerErrors.truncateDecimalStatic(priceList[0]*4, 2) + "/" + getString(R.string.str_month))

        findViewById<TextView>(R.id.upgradeToProYearlybottomText).setText(currencyList[3] + "" +
                ServerErrors.truncateDecimalStatic(priceList[3]/12, 2) + "/" + getString(R.string.str_month))

        findViewById<TextView>(R.id.upgradeToPro3MonthbottomText).setText(currencyList[2] + "" +
                ServerErrors.truncateDecimalStatic(priceList[2]/3, 2) + "/" + getString(R.string.str_month))

        findViewById<TextView>(R.id.upgradeToProMonthlybottomText).setText(currencyList[1] + "" +
                ServerErrors.truncateDecimalStatic(priceList[1]/1, 2) + "/" + getString(R.string.str_month))






        // The weekly price is written without the sentinel check used for the other plans, so a
        // missing weekly slot shows "---- -5.0".
        findViewById<TextView>(R.id.upgradeToProWeeklyPrice).setText(currencyList[0] + " " + priceList[0])
        // A negative price means no product filled the slot, and these labels keep their layout
        // text.
        if (priceList[1] >= 0) {
            findViewById<TextView>(R.id.upgradeToProMonthlyPrice).setText(currencyList[1] + " " + priceList[1])

            var yearlyMoney = 100 - ((priceList[1] / (priceList[1] * 4)) * 100)
            // Multiplying by 100, truncating to Int and dividing by 100 keeps two decimals, so
            // 33.3333 becomes 33.33.
            yearlyMoney = ((yearlyMoney * 100).toInt()) / 100.toDouble()
            // Negative savings are clamped to 0, so a plan that costs more than its monthly
            // equivalent shows 0.0 %.
            if (yearlyMoney < 0) {
                yearlyMoney = 0.0
            }
            findViewById<TextView>(R.id.upgradeToProMonthlySaveMoneyPercentage).setText(yearlyMoney.toString() + " %")
        }

        if (priceList[2] >= 0) {
            findViewById<TextView>(R.id.upgradeToPro3MonthPrice).setText(currencyList[2] + " " + priceList[2])

            // Saving against three monthly payments. For example, monthly 10.0 and three months
            // 24.0 give 100 - (24 / 30) * 100 = 20.0 %.
            var month3Money = 100 - ((priceList[2] / (priceList[1] * 3)) * 100)
            month3Money = ((month3Money * 100).toInt()) / 100.toDouble()
            if (month3Money < 0) {
                month3Money = 0.0
            }
            findViewById<TextView>(R.id.upgradeToPro3MonthSaveMoneyPercentage).setText(month3Money.toString() + " %")
        }

        if (priceList[3] >= 0) {
            findViewById<TextView>(R.id.upgradeToProYearlyPrice).setText(currencyList[3] + " " + priceList[3])

            // Saving against twelve monthly payments. For example, monthly 10.0 and yearly 60.0
            // give 100 - (60 / 120) * 100 = 50.0 %.
            var yearlyMoney = 100 - ((priceList[3] / (priceList[1] * 12)) * 100)
            yearlyMoney = ((yearlyMoney * 100).toInt()) / 100.toDouble()
            if (yearlyMoney < 0) {
                yearlyMoney = 0.0
            }
            findViewById<TextView>(R.id.upgradeToProYearlySaveMoneyPercentage).setText(yearlyMoney.toString() + " %")
        }




        // A plan with no trial has its trial row hidden. Otherwise the row gets text from
        // getSubscriptionTextForDialog, so "P7D" shows 7 followed by the localized days string.
        if (trialPeriodList[0] != "") {
            findViewById<TextView>(R.id.upgradeToProWeeklyTrial).setText(getSubscriptionTextForDialog(trialPeriodList[0]))
        } else {
            findViewById<LinearLayout>(R.id.upgradeToProWeeklyTrialLayout).visibility = View.GONE
        }

        if (trialPeriodList[1] != "") {
            findViewById<TextView>(R.id.upgradeToProMonthlyTrial).setText(getSubscriptionTextForDialog(trialPeriodList[1]))
        } else {
            findViewById<LinearLayout>(R.id.upgradeToProMonthlyTrialLayout).visibility = View.GONE
        }

        if (trialPeriodList[2] != "") {
            findViewById<TextView>(R.id.upgradeToPro3MonthTrial).setText(getSubscriptionTextForDialog(trialPeriodList[2]))
        } else {
            findViewById<LinearLayout>(R.id.upgradeToPro3MonthTrialLayout).visibility = View.GONE
        }

        if (trialPeriodList[3] != "") {
            findViewById<TextView>(R.id.upgradeToProYearlyTrial).setText(getSubscriptionTextForDialog(trialPeriodList[3]))
        } else {
            findViewById<LinearLayout>(R.id.upgradeToProYearlyTrialLayout).visibility = View.GONE
        }




        // Selects a card by clicking it in code, which runs its handler from getClickAndChanegUI
        // and so updates selectedPlan and the button text. When nothing is subscribed, the
        // three-month card is chosen.
        if (!(bp.isSubscribed(getString(R.string.one_month_subs_key)) || bp.isSubscribed(getString(R.string.inAppKey_weekly)) ||
                        bp.isSubscribed(getString(R.string.str_inAppKey_3_month_new)) || bp.isSubscribed(getString(R.string.inAppKey_yearly)))) {
            findViewById<RelativeLayout>(R.id.upgradeToPro3MonthLayout).performClick()
        }

        // Each active id clicks one card in turn. If several ids are active, the last click
        // decides which card ends up highlighted, because every handler restyles all four cards.
        if (bp.isSubscribed(getString(R.string.one_month_subs_key))) {
            findViewById<RelativeLayout>(R.id.upgradeToProWeeklyLayout).performClick()
        }

        if (bp.isSubscribed(getString(R.string.inAppKey_weekly))) {
            findViewById<RelativeLayout>(R.id.upgradeToProMonthlyLayout).performClick()
        }

        if (bp.isSubscribed(getString(R.string.str_inAppKey_3_month_new))) {
            findViewById<RelativeLayout>(R.id.upgradeToPro3MonthLayout).performClick()
        }

        if (bp.isSubscribed(getString(R.string.inAppKey_yearly))) {
            findViewById<RelativeLayout>(R.id.upgradeToProYearlyLayout).performClick()
        }
    }

    // selected: 1 weekly, 2 monthly, 3 three months, 4 yearly
    fun changeUI(selectedBorderShape: Int, textColor: Int, bottomTextColor: Int, selectedSaveTageShape: Int, selectedSaveTagTextColor: Int,
                 selected: Int, scaleAnimation: Animation?) {
        // Restyles one card, chosen by selected (1 to 4), with the drawables and colors given.
        // Callers pass the highlighted style for one card and the plain style for the other three.
        // Only the card given a non-null animation plays it, on its trial row.
        when (selected) {
            1 -> {
                findViewById<RelativeLayout>(R.id.upgradeToProWeeklySubLayout).setBackgroundResource(selectedBorderShape)

                findViewById<TextView>(R.id.upgradeToProWeeklyPlanText).setTextColor(ContextCompat.getColor(this, textColor))

                findViewById<TextView>(R.id.upgradeToProWeeklybottomText).setTextColor(ContextCompat.getColor(this, bottomTextColor))
                findViewById<TextView>(R.id.upgradeToProWeeklyPrice).setTextColor(ContextCompat.getColor(this, textColor))
                findViewById<RelativeLayout>(R.id.upgradeToProWeeklySaveMoneyTag).setBackgroundResource(selectedSaveTageShape)
                findViewById<TextView>(R.id.upgradeToProWeeklySaveMoneyText).setTextColor(ContextCompat.getColor(this, selectedSaveTagTextColor))

                if (scaleAnimation != null) {
                    findViewById<LinearLayout>(R.id.upgradeToProWeeklyTrialLayout).startAnimation(scaleAnimation)
                }
            }
            2 -> {
                findViewById<RelativeLayout>(R.id.upgradeToProMonthlySubLayout).setBackgroundResource(selectedBorderShape)

                findViewById<TextView>(R.id.upgradeToProMonthlyPlanText).setTextColor(ContextCompat.getColor(this, textColor))

                findViewById<TextView>(R.id.upgradeToProMonthlybottomText).setTextColor(ContextCompat.getColor(this, bottomTextColor))
                findViewById<TextView>(R.id.upgradeToProMonthlyPrice).setTextColor(ContextCompat.getColor(this, textColor))
                findViewById<RelativeLayout>(R.id.upgradeToProMonthlySaveMoneyTag).setBackgroundResource(selectedSaveTageShape)
                findViewById<TextView>(R.id.upgradeToProMonthlySaveMoneyText).setTextColor(ContextCompat.getColor(this, selectedSaveTagTextColor))
                findViewById<TextView>(R.id.upgradeToProMonthlySaveMoneyPercentage).setTextColor(ContextCompat.getColor(this, selectedSaveTagTextColor))

                if (scaleAnimation != null) {
                    findViewById<LinearLayout>(R.id.upgradeToProMonthlyTrialLayout).startAnimation(scaleAnimation)
                }
            }
            3 -> {
                findViewById<RelativeLayout>(R.id.upgradeToPro3MonthSubLayout).setBackgroundResource(selectedBorderShape)

                findViewById<TextView>(R.id.upgradeToPro3MonthPlanText).setTextColor(ContextCompat.getColor(this, textColor))

                findViewById<TextView>(R.id.upgradeToPro3MonthbottomText).setTextColor(ContextCompat.getColor(this, bottomTextColor))
                findViewById<TextView>(R.id.upgradeToPro3MonthPrice).setTextColor(ContextCompat.getColor(this, textColor))
                findViewById<RelativeLayout>(R.id.upgradeToPro3MonthSaveMoneyTag).setBackgroundResource(selectedSaveTageShape)
                findViewById<TextView>(R.id.upgradeToPro3MonthSaveMoneyText).setTextColor(ContextCompat.getColor(this, selectedSaveTagTextColor))
                findViewById<TextView>(R.id.upgradeToPro3MonthSaveMoneyPercentage).setTextColor(ContextCompat.getColor(this, selectedSaveTagTextColor))

                if (scaleAnimation != null) {
                    findViewById<LinearLayout>(R.id.upgradeToPro3MonthTrialLayout).startAnimation(scaleAnimation)
                }
            }
            4 -> {
                findViewById<RelativeLayout>(R.id.upgradeToProYearlySubLayout).setBackgroundResource(selectedBorderShape)

                findViewById<TextView>(R.id.upgradeToProYearlyPlanText).setTextColor(ContextCompat.getColor(this, textColor))

                findViewById<TextView>(R.id.upgradeToProYearlybottomText).setTextColor(ContextCompat.getColor(this, bottomTextColor))
                findViewById<TextView>(R.id.upgradeToProYearlyPrice).setTextColor(ContextCompat.getColor(this, textColor))
                findViewById<RelativeLayout>(R.id.upgradeToProYearlySaveMoneyTag).setBackgroundResource(selectedSaveTageShape)
                findViewById<TextView>(R.id.upgradeToProYearlySaveMoneyText).setTextColor(ContextCompat.getColor(this, selectedSaveTagTextColor))
                findViewById<TextView>(R.id.upgradeToProYearlySaveMoneyPercentage).setTextColor(ContextCompat.getColor(this, selectedSaveTagTextColor))

                if (scaleAnimation != null) {
                    findViewById<LinearLayout>(R.id.upgradeToProYearlyTrialLayout).startAnimation(scaleAnimation)
                }
            }


        }


    }


    // Attaches a click handler to each of the four plan cards. Each handler fills the purchase
    // button from its slot's data and then calls changeUI four times, once with the highlighted
    // style and animation and three times with the plain style.
    fun getClickAndChanegUI() {
        findViewById<RelativeLayout>(R.id.upgradeToProWeeklyLayout).setOnClickListener {
            // The scale animation is loaded anew on each tap and handed to only one changeUI call.
            val scaleAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.scale)
            // Before assignData has run, the lists are empty. The size check then shows a dashed
            // placeholder on the button instead of indexing past the end.
            if(priceListG.size>0&&currencyListG.size>0&&trialPeriodListG.size>0)
            {
                // The last argument becomes selectedPlan inside setButtonText, but only when no
                // subscription is active.
                setButtonText(priceListG[0],currencyListG[0],trialPeriodListG[0], 0)
            }
            else
            {
                findViewById<TextView>(R.id.upgradeToProPurchase).setText("----------")
            }
            changeUI(R.drawable.border_upgrade_shape_selected, R.color.white, R.color.white, R.drawable.svg_save_mony_background_selected,
                    R.color.white, 2, scaleAnimation)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 1, null)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 3, null)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 4, null)


        }
        findViewById<RelativeLayout>(R.id.upgradeToProMonthlyLayout).setOnClickListener {
            val scaleAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.scale)

            // Index 1 needs every list to hold at least two entries.
            if(priceListG.size>1&&currencyListG.size>1&&trialPeriodListG.size>1)
            {
                setButtonText(priceListG[1],currencyListG[1],trialPeriodListG[1],1)
            }
            else
            {
                findViewById<TextView>(R.id.upgradeToProPurchase).setText("----------")
            }

            changeUI(R.drawable.border_upgrade_shape_selected, R.color.white, R.color.white, R.drawable.svg_save_mony_background_selected,
                    R.color.white, 2, scaleAnimation)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 1, null)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 3, null)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 4, null)





        }
        findViewById<RelativeLayout>(R.id.upgradeToPro3MonthLayout).setOnClickListener {
            val scaleAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.scale)

            // Index 2 needs every list to hold at least three entries.
            if(priceListG.size>2&&currencyListG.size>2&&trialPeriodListG.size>2)
            {
                setButtonText(priceListG[2],currencyListG[2],trialPeriodListG[2],2)
            }
            else
            {
                findViewById<TextView>(R.id.upgradeToProPurchase).setText("----------")

            }

            changeUI(R.drawable.border_upgrade_shape_selected, R.color.white, R.color.white, R.drawable.svg_save_mony_background_selected,
                    R.color.white, 3, scaleAnimation)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 2, null)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 1, null)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 4, null)


        }
        findViewById<RelativeLayout>(R.id.upgradeToProYearlyLayout).setOnClickListener {
            val scaleAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.scale)


            // Index 3 needs every list to hold at least four entries, which the four placeholder
            // slots guarantee once assignData has run.
            if(priceListG.size>3&&currencyListG.size>3&&trialPeriodListG.size>3)
            {
                setButtonText(priceListG[3],currencyListG[3],trialPeriodListG[3],3)
            }
            else
            {
                findViewById<TextView>(R.id.upgradeToProPurchase).setText("----------")
            }



            changeUI(R.drawable.border_upgrade_shape_selected, R.color.white, R.color.white, R.drawable.svg_save_mony_background_selected,
                    R.color.white, 4, scaleAnimation)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 2, null)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 3, null)
            changeUI(R.drawable.border_upgrade_shape, R.color.black, R.color.light_grey_text, R.drawable.svg_save_money_background,
                    R.color.colorPrimary, 1, null)


        }
    }

    // Turns an ISO 8601 period, such as a trial length from billing, into a count, a space and a
    // localized unit name. Empty input gives an empty string.
    fun getSubscriptionTextForDialog(trialDetails: String): String {
        if (trialDetails == "") {
            return ""
        }
        // Keeps only the digits, so "P2W" becomes "2"; for mixed periods this value is replaced
        // below.
        var count = trialDetails.replace("[^0-9.]".toRegex(), "")
        Log.e("trialDetails", trialDetails)

        // Counts how many distinct unit letters appear, to tell a single-unit period from a mixed
        // one.
        var unitCount = 0
        if (trialDetails.contains("D")) {
            unitCount++
        }
        if (trialDetails.contains("W")) {
            unitCount++
        }
        if (trialDetails.contains("M")) {
            unitCount++
        }
        if (trialDetails.contains("Y")) {
            unitCount++
        }

        val unit: String
        if (unitCount > 1) {
            // Mixed period such as P1M2D: add it all up in days
            var remaining = trialDetails.split("P")[1]
            var days = 0
            if (remaining.contains("Y")) {
                val parts = remaining.split("Y")
                remaining = parts[1]
                days += parts[0].toInt() * 365
            }
            if (remaining.contains("M")) {
                val parts = remaining.split("M")
                remaining = parts[1]
                days += parts[0].toInt() * 30
            }
            if (remaining.contains("W")) {
                val parts = remaining.split("W")
                remaining = parts[1]
                days += parts[0].toInt() * 7
            }
            if (remaining.contains("D")) {
                days += remaining.split("D")[0].toInt()
            }
            count = days.toString()
            unit = if (count == "1") getString(R.string.str_day) else getString(R.string.str_days)
        } else if (trialDetails.contains("D")) {
            unit = if (count == "1") getString(R.string.str_day) else getString(R.string.str_days)
        } else if (trialDetails.contains("M")) {
            unit = if (count == "1") getString(R.string.str_month) else getString(R.string.str_months)
        } else if (trialDetails.contains("Y")) {
            unit = if (count == "1") getString(R.string.str_year) else getString(R.string.str_years)
        } else if (trialDetails.contains("W")) {
            unit = if (count == "1") getString(R.string.str_week) else getString(R.string.str_weeks_norma)
        } else {
            // When no known unit letter is present, the count is kept and "---" becomes the unit.
            unit = "---"
        }
        return count + " " + unit
    }

    // Parses the period the same way as getSubscriptionTextForDialog, but wraps the result as the
    // purchase button's lead-in. The singular month and the week names are English literals here
    // rather than string resources.
    fun getSubscriptionTextNew(trialDetails: String): String {
        if (trialDetails == "") {
            return ""
        }
        var count = trialDetails.replace("[^0-9.]".toRegex(), "")
        Log.e("trialDetails", trialDetails)

        var unitCount = 0
        if (trialDetails.contains("D")) {
            unitCount++
        }
        if (trialDetails.contains("W")) {
            unitCount++
        }
        if (trialDetails.contains("M")) {
            unitCount++
        }
        if (trialDetails.contains("Y")) {
            unitCount++
        }

        val unit: String
        if (unitCount > 1) {
            // Mixed period such as P1M2D: add it all up in days
            var remaining = trialDetails.split("P")[1]
            var days = 0
            if (remaining.contains("Y")) {
                val parts = remaining.split("Y")
                remaining = parts[1]
                days += parts[0].toInt() * 365
            }
            if (remaining.contains("M")) {
                val parts = remaining.split("M")
                remaining = parts[1]
                days += parts[0].toInt() * 30
            }
            if (remaining.contains("W")) {
                val parts = remaining.split("W")
                remaining = parts[1]
                days += parts[0].toInt() * 7
            }
            if (remaining.contains("D")) {
                days += remaining.split("D")[0].toInt()
            }
            count = days.toString()
            unit = if (count == "1") getString(R.string.str_day) else getString(R.string.str_days)
        } else if (trialDetails.contains("D")) {
            unit = if (count == "1") getString(R.string.str_day) else getString(R.string.str_days)
        } else if (trialDetails.contains("M")) {
            unit = if (count == "1") "Month" else getString(R.string.str_months)
        } else if (trialDetails.contains("Y")) {
            unit = if (count == "1") getString(R.string.str_year) else getString(R.string.str_years)
        } else if (trialDetails.contains("W")) {
            unit = if (count == "1") "Week" else "Weeks"
        } else {
            unit = "---"
        }
        // For "P7D" the result is the try-free string, then " 7 " and the days string, a newline,
        // the then-string, and a trailing space before the price that setDataAccordingToPlan
        // appends.
        val trialText = getString(R.string.str_try_free_for) + " " + count + " " + unit + "\n"
        return trialText + getString(R.string.str_then) + " "
    }

    // Shows the loader dialog only if one was created.
    fun startLoader() {
        if (loaderDialog != null) {
            loaderDialog!!.show()
        }

    }

    // Dismisses the loader dialog only if one was created.
    fun stopLoader() {
        if (loaderDialog != null) {
            loaderDialog!!.dismiss()
        }
    }

    // Billing errors are ignored here, and the screen keeps whatever text it already shows.
    override fun onBillingError(errorCode: Int) {

    }

    // Only forwards the result to the superclass.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        super.onActivityResult(requestCode, resultCode, data)
    }

    // A lost billing connection is not handled in this class; nothing here reconnects.
    override fun onBillingServiceDisconnected() {

    }


    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onStop() {
        super.onStop()

    }


    // When no subscription is active, records the slot in selectedPlan, turns it into a period
    // label and passes everything on to setDataAccordingToPlan. Otherwise it locks the button as
    // already subscribed. For example, slot 2 gives the period "3 " followed by str_month.
    fun setButtonText(price: Double, currency: String, triaPeriodMsg: String, selectedUI: Int) {

        if (!(bp.isSubscribed(getString(R.string.one_month_subs_key)) || bp.isSubscribed(getString(R.string.inAppKey_weekly)) ||
                        bp.isSubscribed(getString(R.string.str_inAppKey_3_month_new)) || bp.isSubscribed(getString(R.string.inAppKey_yearly)))) {


            // Used as the label when selectedUI is outside 0 to 3.
            var period = getString(R.string.str_month)
            selectedPlan=selectedUI

            when (selectedUI) {
                0 -> {
                    period = getString(R.string.str_week)
                }
                1 -> {
                    period = getString(R.string.str_month)
                }
                2 -> {
                    period = "3 " + getString(R.string.str_month)
                }
                3 -> {
                    period = getString(R.string.str_year)
                }
            }

            setDataAccordingToPlan(currency, price, period,triaPeriodMsg)



        } else {
            upgradeToProPurchase.setText(getString(R.string.str_already_subscribed))
            upgradeToProPurchase.setEnabled(false)
        }


    }

    // Writes the purchase button text. Without a trial it shows only the upgrade label. With a
    // trial it shows the lead-in, then the currency, the price and "/period", with no space
    // between currency and price. For example, "USD", 9.99 and a "P3D" trial end in "USD9.99/"
    // plus the month string. A negative sentinel price prints as empty text.
    fun setDataAccordingToPlan(currency: String, price: Double, time:String,msg: String)
    {
        var priceStr = if (price >= 0) {
            price.toString()
        } else {
            ""
        }

        if (msg == "") {
            val upgradeStrLong = getString(R.string.str_upgrade_to_pro_capital)
            upgradeToProPurchase.setText(upgradeStrLong)
        } else {

            val trialMsg=getSubscriptionTextNew(msg)
            upgradeToProPurchase.setText(trialMsg+currency + priceStr + "/" + time)
        }

        // Checked again at the end, so an active subscription always overrides the text written
        // above and disables the button.
        if ((bp.isSubscribed(getString(R.string.one_month_subs_key)) || bp.isSubscribed(getString(R.string.inAppKey_weekly)) ||
                        bp.isSubscribed(getString(R.string.str_inAppKey_3_month_new)) || bp.isSubscribed(getString(R.string.inAppKey_yearly)))) {

            upgradeToProPurchase.setText(getString(R.string.str_already_subscribed))
            upgradeToProPurchase.setEnabled(false)
        }
    }
    // Maps the slot to a period label as setButtonText does, but with English period words and no
    // subscription check up front. setDataAccordingToPlan still applies its own check at the end.
    fun updateDataOngradeScreen(price: Double, currency: String, triaPeriodMsg: String, selectedUI: Int)
    {

        var period = "Month"
        selectedPlan=selectedUI

        when (selectedUI) {
            0 -> {
                period = "Week"
            }
            1 -> {
                period = "Month"
            }
            2 -> {
                period = "3  Month"
            }
            3 -> {
                period = getString(R.string.str_year)
            }
        }

        setDataAccordingToPlan(currency, price, period,triaPeriodMsg)


    }

    // Logs the purchase as "subscription" when its sku equals the id selected by selectedPlan, and
    // as "in_app_purchase" otherwise, as for the lifetime product. It then closes the screen.
    override fun onPurchased(purchase: Purchase) {
        if (purchase.sku.equals(subscriptonStrings.get(selectedPlan))) {
            MainActivity.logGeneralEvent(this, purchase.sku, "subscription")
        } else {
            MainActivity.logGeneralEvent(this, purchase.sku, "in_app_purchase")
        }
        finish()

    }
}
