/*
 * Connects to Google Play Billing, handles the results of purchase flows, acknowledges new
 * purchases and checks which products the user owns. Call startConnection first. It opens the
 * preferences that back the saved flags and starts the connection. When setup succeeds,
 * checkAnyPurchases queries subscriptions, stores the pro status in the preferences and in TinyDb,
 * and tells callBack. Results of purchase flows arrive at purchaseUpdateListener, which sends them
 * to handlers; these acknowledge the purchase if needed, post the outcome to launchPurchase on the
 * main thread and, when connected, re-check subscriptions. checkPurchases lets a caller match a
 * list of product ids against owned in-app or subscription purchases.
 */
package com.garvilix.checker.corrector.keyboard

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.garvilix.checker.corrector.keyboard.utils.getTinyDb
import com.garvilix.checker.corrector.utils.isPhoneLocked

class BillingServices(
    private val mContext: Context,
    private val callBack: CheckAnyPurchases? = null,
    private val inAppType: Boolean
) {
    private val TAG = "BillingServiceClass"
    /**
     * Every callback to launchPurchase or to a CheckAnyPurchases listener is posted through this
     * handler, so listeners run on the main thread.
     */
    private val workerHandler = Handler(Looper.getMainLooper())
    /**
     * Stays null until initializePreferences runs inside startConnection; until then
     * oldSubscribedSave and oldPurchasedSaved read false and their writes are dropped.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Set true only when setup finishes with OK, and cleared on a disconnect or a failed setup;
     * isBillingReady needs both this flag and the client's own readiness.
     */
    private var isConnecting: Boolean = false
    private val isSubscribed = "isSubscribed"
    private val isPurchased = "IsPurchased"


    /**
     * Routes each purchase-flow result: OK goes on to acknowledgement, ITEM_ALREADY_OWNED is
     * reported as success, and any other code is reported to launchPurchase as a failure.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> handleOkResponse(purchases)
            BillingClient.BillingResponseCode.USER_CANCELED -> handleErrorResponse(
                "USER_CANCELED",
                "billing USER_CANCELED"
            )

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> handleItemAlreadyOwned()
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> handleErrorResponse(
                "BILLING_UNAVAILABLE",
                "billing BILLING_UNAVAILABLE"
            )

            else -> handleOtherErrors(billingResult.responseCode)
        }
    }

    /**
     * An owned item counts as a successful buy, so "BILLING BUY" is posted with true, the same
     * message a fresh acknowledgement sends.
     */
    private fun handleItemAlreadyOwned() {
        if (isBillingReady()) {
            checkAnyPurchases()
        }
        workerHandler.post { launchPurchase?.launchPurchaseCallBack(true, "BILLING BUY") }
    }

    /**
     * Refreshes subscription status before reporting failure, so stored pro flags match Play even
     * after a cancelled flow.
     */
    private fun handleErrorResponse(callbackMessage: String, logMessage: String) {
        Log.d(TAG, logMessage)
        if (isBillingReady()) {
            checkAnyPurchases()
        }
        workerHandler.post { launchPurchase?.launchPurchaseCallBack(false, callbackMessage) }
    }

    /**
     * An OK result with a null or empty list posts no callback at all, so launchPurchase hears
     * nothing in that case.
     */
    private fun handleOkResponse(purchases: List<Purchase>?) {
        if (!purchases.isNullOrEmpty()) {
            Log.d(TAG, "purchaseUpdateListener purchases = ${purchases.size}")
            handlePurchase(purchases)
        }
    }

    /**
     * Each purchase in the list posts its own callback, so two purchases produce two
     * launchPurchase calls.
     */
    private fun handlePurchase(purchases: List<Purchase>) {
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                handlePurchasedState(purchase)
            } else {
                handleNonPurchasedState()
            }
        }
    }

    /**
     * Pending purchases land here, because pending one-time purchases are enabled on the client;
     * they are reported as failure until Play sends them again as PURCHASED.
     */
    private fun handleNonPurchasedState() {
        Log.d(TAG, "handleNonPurchasedState Billing purchase State not PURCHASED")
        postPurchaseCallback(false, "State not PURCHASED")
        if (isBillingReady()) {
            checkAnyPurchases()
        }
    }

    private fun postPurchaseCallback(success: Boolean, message: String) {
        workerHandler.post { launchPurchase?.launchPurchaseCallBack(success, message) }
    }

    /**
     * Built when the object is constructed and tied to purchaseUpdateListener, so every purchase
     * flow started with this client reports back through that listener.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(mContext).setListener(purchaseUpdateListener).enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        ).build()


    /**
     * While isPhoneLocked is true this returns before preferences are opened, so the saved flags
     * stay unreadable; if the client is already ready, no second connection is started.
     */
    fun startConnection() {
        if (isPhoneLocked(mContext)) {
            Log.d(TAG, "isLocked: ")
            return
        }
        initializePreferences()
        if (isBillingReady()) {
            Log.d("startConnection", "Billing is Ready to Go with Goods")
        } else {
            billingClient.startConnection(createBillingClientStateListener())
        }
    }

    private fun initializePreferences() {
        if (preferences == null) {
            preferences = mContext.getSharedPreferences(
                "com.background.eraser.removeBG.editor_billing_work", Context.MODE_PRIVATE
            )
        }
    }

    /**
     * isConnecting holds this class's own setup result, and billingClient.isReady holds the
     * client's live state; queries go ahead only when both are true.
     */
    private fun isBillingReady() = isConnecting && billingClient.isReady

    private fun createBillingClientStateListener(): BillingClientStateListener {
        return object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                handleBillingSetupFinished(billingResult)
            }

            override fun onBillingServiceDisconnected() {
                handleBillingServiceDisconnected()
            }
        }
    }

    private fun handleBillingServiceDisconnected() {
        Log.d("startConnection", "onBillingServiceDisconnected ok")
        isConnecting = false
    }

    /**
     * On OK, isConnecting is set before checkAnyPurchases runs, so the handlers called afterwards
     * see the client as ready.
     */
    private fun handleBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                isConnecting = true
                Log.d("startConnection", "Billing is Ready to Go with Goods")
                checkAnyPurchases()
            }

            BillingClient.BillingResponseCode.NETWORK_ERROR, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, BillingClient.BillingResponseCode.DEVELOPER_ERROR, BillingClient.BillingResponseCode.ERROR -> {
                Log.d(
                    "startConnection",
                    "not ok BILLING_UNAVAILABLE not signed in Google Play Store."
                )
                // Queries even though setup failed; a failed query reaches checkAnyPurchases as
                // null, which stores false in both pro flags.
                checkAnyPurchases()
                isConnecting = false
            }

            else -> {
                Log.d("startConnection", "else calling")
                // Other codes only report false to callBack and leave the stored flags untouched.
                callBack?.checkAnyPurchases(false)
                isConnecting = false
            }
        }
    }

    private var launchPurchase: LaunchPurchase? = null

    /**
     * Receives whether anything owned was found, from checkAnyPurchases through the constructor's
     * callBack and from checkPurchases through its own argument.
     */
    interface CheckAnyPurchases {
        fun checkAnyPurchases(isActive: Boolean)
    }

    interface LaunchPurchase {
        fun launchPurchaseCallBack(isActive: Boolean, message: String)
    }

    /**
     * The inAppType and callBack parameters hide the constructor values of the same names; only
     * this callBack is told the result.
     */
    fun checkPurchases(
        purchasesList: ArrayList<String>,
        inAppType: Boolean,
        callBack: CheckAnyPurchases
    ) {
        // When not connected, this reports false at once and only starts a connection, so the
        // caller has to call again after setup.
        if (!isBillingReady()) {
            Log.d("checkPurchases", "isBillingReady is not connect")
            workerHandler.post { callBack.checkAnyPurchases(false) }
            startConnection()
            return
        }
        if (purchasesList.size == 0) {
            Log.d("checkPurchases", "list is null")
            workerHandler.post { callBack.checkAnyPurchases(false) }
            return
        }
        if (inAppType) {
            Log.d("checkPurchases", "check inApp")
            getPurchasesList(BillingClient.ProductType.INAPP, object : PurchasesList {
                override fun purchasesList(purchases: MutableList<Purchase>?) {
                    workerHandler.post {
                        if (purchases == null) {
                            callBack.checkAnyPurchases(false)
                            return@post
                        }
                        if (purchases.size > 0) {
                            var isActive = false
                            // isActive becomes true if any requested id equals the first product
                            // id of any returned purchase; for example, ids ["a","b"] against one
                            // purchase with products ["b"] gives true.
                            for (i in purchasesList.indices) {
                                for (j in purchases.indices) {
                                    if (purchasesList[i] == purchases[j].products[0]) {
                                        Log.d(
                                            "checkPurchases",
                                            "purchases is Active " + purchasesList[i]
                                        )
                                        isActive = true
                                    }
                                }
                            }
                            callBack.checkAnyPurchases(isActive)
                        } else {
                            Log.d("checkPurchases", "purchases size is 0")
                            callBack.checkAnyPurchases(false)
                        }
                    }
                }
            })
        } else {
            Log.d("checkPurchases", "check subs")
            // Same matching as the in-app branch, but run against subscription purchases.
            getPurchasesList(BillingClient.ProductType.SUBS, object : PurchasesList {
                override fun purchasesList(purchases: MutableList<Purchase>?) {
                    workerHandler.post {
                        if (purchases == null) {
                            callBack.checkAnyPurchases(false)
                            return@post
                        }
                        if (purchases.size > 0) {
                            var isActive = false
                            for (i in purchasesList.indices) {
                                for (j in purchases.indices) {
                                    if (purchasesList[i] == purchases[j].products[0]) {
                                        Log.d(
                                            "checkPurchases",
                                            "purchases is Active " + purchasesList[i]
                                        )
                                        isActive = true
                                    }
                                }
                            }
                            callBack.checkAnyPurchases(isActive)
                        } else {
                            Log.d("checkPurchases", "purchases size is 0")
                            callBack.checkAnyPurchases(false)
                        }
                    }
                }
            })
        }
    }

    /**
     * A null list means the query failed or found no purchases; getPurchasesList never passes an
     * empty list.
     */
    interface PurchasesList {
        fun purchasesList(purchases: MutableList<Purchase>?)
    }

    /**
     * Any returned subscription counts as active, whatever its product id. Because
     * getPurchasesList turns an empty result into null, the null branch covers "no subscriptions"
     * as well as query failures.
     */
    private fun checkAnyPurchases() {
        getPurchasesList(BillingClient.ProductType.SUBS, object : PurchasesList {
            override fun purchasesList(purchases: MutableList<Purchase>?) {
                workerHandler.post {
                    if (purchases == null) {
                        Log.d(TAG, "checkAnyPurchases Subscribed not active")
                        oldSubscribedSave = false
                        callBack?.checkAnyPurchases(false)
                        mContext.getTinyDb().setUserPro("flutter.PRO_USER", false)
                        return@post
                    }
                    if (purchases.size > 0) {
                        oldSubscribedSave = true
                        callBack?.checkAnyPurchases(true)
                        mContext.getTinyDb().setUserPro("flutter.PRO_USER", true)
                    } else {
                        oldSubscribedSave = false
                        Log.d(TAG, "checkAnyPurchases Subscribed not active size 0")
                        callBack?.checkAnyPurchases(false)
                        mContext.getTinyDb().setUserPro("flutter.PRO_USER", false)
                    }
                }
            }
        })
    }


    /**
     * Both a non-OK response and an empty result reach the listener as null, so a caller cannot
     * tell a failed query from having no purchases.
     */
    private fun getPurchasesList(productType: String, listener: PurchasesList) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.size > 0) {
                    Log.d(TAG, "getInAppList purchases find " + purchases.size)
                    listener.purchasesList(purchases)
                } else {
                    Log.d(TAG, "getInAppList purchases not find")
                    listener.purchasesList(null)
                }
            } else {
                Log.d(TAG, "getInAppList Billing INAPP is not OK")
                listener.purchasesList(null)
            }
        }
    }

    /**
     * A purchase that is not yet acknowledged is reported as a success only after
     * acknowledgePurchase gets OK back.
     */
    private fun handlePurchasedState(purchase: Purchase) {
        if (!purchase.isAcknowledged) {
            acknowledgePurchase(purchase)
        } else {
            Log.d(TAG, "handlePurchasedState Billing isAcknowledged is true")
            postPurchaseCallback(true, "Billing isAcknowledged is true")
            if (isBillingReady()) {
                checkAnyPurchases()
            }
        }
    }

    /**
     * A non-OK acknowledgement posts no callback and runs no refresh, so launchPurchase hears
     * nothing.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "acknowledgePurchase Billing is buy")
                postPurchaseCallback(true, "BILLING BUY")
                if (isBillingReady()) {
                    checkAnyPurchases()
                }
            }
        }
    }

    /**
     * Unlike the other error handlers, this one does not re-check purchases.
     */
    private fun handleOtherErrors(responseCode: Int) {
        Log.d(TAG, "purchaseUpdateListener billing error cases = $responseCode")
        workerHandler.post {
            launchPurchase?.launchPurchaseCallBack(false, "Billing Error Cases = $responseCode")
        }
    }

    /**
     * Stored in preferences and written by checkAnyPurchases after each subscription query.
     */
    var oldSubscribedSave: Boolean
        get() = preferences?.getBoolean(isSubscribed, false) ?: false
        set(value) {
            preferences?.edit()?.putBoolean(isSubscribed, value)?.apply()
        }

    /**
     * Uses the same preferences under its own key, and follows the same rule of reading false and
     * dropping writes until preferences exist.
     */
    var oldPurchasedSaved: Boolean
        get() = preferences?.getBoolean(isPurchased, false) ?: false
        set(value) {
            preferences?.edit()?.putBoolean(isPurchased, value)?.apply()
        }


}
