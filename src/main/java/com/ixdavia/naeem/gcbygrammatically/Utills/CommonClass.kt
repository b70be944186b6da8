/*
 * Builds the text shown on a subscription purchase button from Play Billing SKU details, and logs
 * analytics events. setPurchaseButton picks the first three-month SKU and reads its free-trial
 * period, price and currency. It passes these to setButtonText, which calls getSubscriptionTextNew
 * to turn the ISO 8601 trial period into a localized trial line, then appends the price per plan,
 * all in bold. The object has no fields, so calls share no state and may come in any order.
 */
package com.ixdavia.naeem.gcbygrammatically.Utills

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log

import com.ixdavia.naeem.gcbygrammatically.GoogleBilling
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvilix.checker.corrector.R

object CommonClass {
    @JvmStatic
    fun getSubscriptionTextNew(
        trialDetails: String,
        context: Context,
    ): String {
        // Empty input returns an empty string before any parsing or resource lookup.
        if (trialDetails == "") return ""
        // Keeps only digits and dots, so "P7D" gives "7"; this count is used as-is for single-unit
        // periods.
        var time = trialDetails.replace("[^0-9.]".toRegex(), "")
        var tag: String = ""
        Log.e("trialDetails", trialDetails)
        // Counts the distinct unit letters present; more than one means a combined period whose
        // parts must be summed into days.
        val periodTypes =
            (if (trialDetails.contains("D")) 1 else 0) + (if (trialDetails.contains("W")) 1 else 0) + (if (
                    trialDetails.contains(
                        "M"
                    )
                ) 1 else 0) + (if (trialDetails.contains("Y")) 1 else 0)

        if (periodTypes > 1) {
            // Mixed ISO 8601 period (e.g. P1M2D): convert everything to days
            var dayCal1 = 0
            // Units are taken in Y, M, W, D order, each step keeping the text after the letter;
            // e.g. "P1M2D" gives 1*30 + 2 = 32 days. Years count as 365 days and months as 30.
            var remainingString = trialDetails.split("P")[1]
            if (remainingString.contains("Y")) {
                dayCal1 = remainingString.split("Y")[0].toInt() * 365
                remainingString = remainingString.split("Y")[1]
            }
            if (remainingString.contains("M")) {
                dayCal1 += remainingString.split("M")[0].toInt() * 30
                remainingString = remainingString.split("M")[1]
            }
            if (remainingString.contains("W")) {
                dayCal1 += remainingString.split("W")[0].toInt() * 7
                remainingString = remainingString.split("W")[1]
            }
            if (remainingString.contains("D")) {
                dayCal1 += remainingString.split("D")[0].toInt()
            }
            time = dayCal1.toString()
            tag = if (time == "1") context.getString(R.string.str_day) else context.getString(R.string.str_days)
            return """${context.getString(R.string.str_try_free_for)} ${time} $tag""" + "\n"
        }
        // Single-unit periods keep the stripped number and use the singular label only when it is
        // exactly "1"; D is tested first, then M, Y and W.
        if (trialDetails.contains("D")) {
            tag = if (time == "1") context.getString(R.string.str_day) else context.getString(R.string.str_days)
            return """${context.getString(R.string.str_try_free_for)} ${time} $tag""" + "\n"
        } else if (trialDetails.contains("M")) {
            tag = if (time == "1") "Month" else context.getString(R.string.str_months)
            return """${context.getString(R.string.str_try_free_for)} ${time} $tag""" + "\n"
        } else if (trialDetails.contains("Y")) {
            tag = if (time == "1") context.getString(R.string.str_year) else context.getString(R.string.str_years)
            return """${context.getString(R.string.str_try_free_for)} ${time} $tag""" + "\n"
        } else if (trialDetails.contains("W")) {
            tag = if (time == "1") "Week" else "Weeks"
            return """${context.getString(R.string.str_try_free_for)} ${time} $tag""" + "\n"
        } else {
            // With no known unit letter, a placeholder label follows the number.
            tag = "---"
            return """${context.getString(R.string.str_try_free_for)} ${time} $tag""" + "\n"
        }
    }

    @JvmStatic
    fun logFirebaseViewEvent(eventName: String, context: Context) {
        // Logs the event by name alone, with no parameter bundle.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.logEvent(eventName, null)

    }


    /**
     * With an empty trial message, returns the plain upgrade text with no styling. Otherwise it
     * builds the trial line, a "then" word and currency+price/plan, all bold.
     */
    @JvmStatic
    private fun setButtonText(
        price: Double,
        currency: String,
        trialPeriodMsg: String,
        selectedUI: Int = 3,
        context: Context,
    ): SpannableStringBuilder {
        // selectedUI: 0 = week, 1 = month, 2 = three months, 3 = year
        var plan = context.getString(R.string.str_month)
        // Values outside 0..3 keep the month label set above.
        when (selectedUI) {
            0 -> plan = context.getString(R.string.str_week)
            1 -> plan = context.getString(R.string.str_month)
            2 -> plan = "3 " + context.getString(R.string.str_month)
            3 -> plan = context.getString(R.string.str_year)
        }
        var currentPrice = ""
        // A negative price leaves the price text empty, so only the currency comes before the
        // slash.
        currentPrice =
            if (price >= 0) {
                price.toString()
            } else {
                ""
            }
        var upgradeNowString = ""
        if (trialPeriodMsg == "") {
            upgradeNowString = context.getString(R.string.str_upgrade_now)
            Log.d("spanableBuild", "hereIF$upgradeNowString")
            return SpannableStringBuilder().append(upgradeNowString)
        }

        val spannableBuilder = SpannableStringBuilder()
        Log.d("spanableBuild", "here")
        // The builder is empty here, so start is 0 and the bold span covers the whole text.
        val start: Int = spannableBuilder.length
        val str1 = getSubscriptionTextNew(trialPeriodMsg, context)
        spannableBuilder.append("" + str1)
        spannableBuilder.append("" + context.getString(R.string.str_then) + " ")
        spannableBuilder.append("$currency$currentPrice/$plan")
        // INCLUSIVE_EXCLUSIVE makes text inserted at the start take the bold style, but text
        // appended after the end does not.
        spannableBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            spannableBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableBuilder
    }

    @JvmStatic
    fun setPurchaseButton(skuDetailsArray: ArrayList<SkuDetails>, context: Context): SpannableStringBuilder {

        // Returns the text for the first SKU whose period digits parse to 3 and whose period
        // contains "M", such as "P3M". An empty list, or no such SKU, gives an empty builder.
        val count = skuDetailsArray.size
        if (count > 0) {
            for (i in 0 until count) {
                val skuDetail = skuDetailsArray[i]
                val periodDetailsToday = skuDetail.subscriptionPeriod
                //P1Y
                Log.d("periodDetails", "periodDet::$periodDetailsToday")
                var period = 0
                // A period with no digits makes toInt throw; the exception is logged and period
                // stays 0, so that SKU is skipped.
                try {
                    period = periodDetailsToday.replace("[^0-9.]".toRegex(), "").toInt()
                    Log.d("periodDetails", "number::$period")
                }catch (e: Exception){
                    Log.d("periodDetails", "Excep::$e")

                }
                Log.d("periodDetails", "NumtrialPeriod::$period::$periodDetailsToday")
                if (period == 3 && periodDetailsToday.contains("M")) {
                    val trialPeriod: String = skuDetail.freeTrialPeriod
                    Log.d("periodDetails", "trialPeriod::$trialPeriod")
                    val priceData = GoogleBilling.getPriceValueFromMicros(skuDetail.priceAmountMicros);
                    val currency = skuDetail.priceCurrencyCode;
                    // Passes selectedUI 2 so the plan label reads as three months.
                    return setButtonText(priceData, currency, trialPeriod, 2, context)
                }
            }
        }
        return SpannableStringBuilder()
    }

}
