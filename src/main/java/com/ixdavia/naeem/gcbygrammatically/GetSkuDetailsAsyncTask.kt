/*
 * Fetches subscription listing details for four product ids, read from string resources, on a
 * background thread and hands them to a UI listener afterwards. The billing processor's results
 * are collected in skuDetails, which onPostExecute passes on the main thread.
 */
package com.ixdavia.naeem.gcbygrammatically

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.garvilix.checker.corrector.R

class GetSkuDetailsAsyncTask(context2: Context, bp2: BillingProcessor) : AsyncTask<String, String, String>() {

    interface AssignDataToUIinterface {
        fun assignData(skiDetailsArray: ArrayList<SkuDetails>)
        fun assignPurchaseData(sku: SkuDetails)
    }

    /**
     * Must be set before the task finishes; if it is still null in onPostExecute, the results are
     * dropped.
     */
    var assignDataToUIinterface: AssignDataToUIinterface? = null

    var context1: Context = context2

    var bp1: BillingProcessor = bp2

    var skuDetails: ArrayList<SkuDetails> = ArrayList()

    override fun doInBackground(vararg params: String?): String {
        Log.e("AsyncTask1","Do In Background Start")

        Log.e("BillingInitialized","Initialized")
        try {
            val ids = ArrayList<String>()
            ids.add(context1.getString(R.string.inappUpload_id))
            ids.add(context1.getString(R.string.one_month_subs_key))
            ids.add(context1.getString(R.string.str_inAppKey_3_month_new))
            ids.add(context1.getString(R.string.inAppKey_yearly))

            // If anything here throws, the catch leaves the list empty and the listener still
            // receives it.
            skuDetails.addAll(bp1.getSubscriptionListingDetails(ids))

            Log.e("AsyncTask1", "Do In Background End")
        } catch (e: Exception) {
        }

        // The result string carries no data; results travel through skuDetails.
        return ""


    }

    override fun onPostExecute(msg1: String) {
        super.onPostExecute(msg1)
        Log.e("AsyncTask1", "PostExecute Start")

        assignDataToUIinterface?.assignData(skuDetails)


    }


    fun setAssignDataToUIinterface1(value: AssignDataToUIinterface)
    {
        assignDataToUIinterface=value
    }


}
