/*
 * Wraps the Play Billing client for one Application: it connects, reads product prices, launches
 * one-time and subscription purchase flows, acknowledges and consumes purchases, and caches in
 * SharedPreferences whether any in-app or subscription purchase is active. Results from the
 * billing library arrive on its own callbacks and are mostly reposted through workerHandler to the
 * main thread, then handed to LaunchPurchase, PurchaseDetails and CheckAnyPurchases receivers and
 * to the PurchaseManager StateFlow. Readiness means both the isConnecting flag and the client's
 * isReady. Most public entry points check readiness first; when not ready they report an empty or
 * negative result and call startConnection instead of waiting, while whenReady queues its action
 * instead. startConnection must run before the cached flags can be read or written, since it
 * creates the preferences, and onActivityCreated calls it for each new activity.
 */
package com.garvilix.checker.corrector.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The init block registers this instance for activity lifecycle events. Each instance also builds
 * its own BillingClient, so every instance created means one more registration and one more
 * client.
 */
class GBilling(private val app: Application) : Application.ActivityLifecycleCallbacks {

        /**
         * These are key names in the preferences file, not flags. The accessors of
         * oldSubscribedSave and oldPurchasedSaved read and write booleans under these keys.
         */
        private val isSubscribed = "isSubscribed"
        private val isPurchased = "IsPurchased"
        /**
         * Stays null until startConnection runs initializePreferences. While it is null, both
         * cached flags read false and writes to them are dropped without error.
         */
        private var preferences: SharedPreferences? = null
        /**
         * Set to true only when setup finishes with OK. It is cleared on setup failure and on
         * disconnect. isBillingReady also requires the client's own isReady, so both must hold.
         */
        private var isConnecting = false
        /**
         * Receives purchase-flow outcomes. Each launchPurchase call replaces it, and every later
         * listener callback reads the field at that moment, so a late result from an earlier flow
         * goes to the most recent receiver.
         */
        var launchPurchase: LaunchPurchase? = null
        /** Told each completed (acknowledged) purchase, and each purchase-flow error code. */
        var onPurchased: ((Purchase) -> Unit)? = null
        var onError: ((Int) -> Unit)? = null
        /**
         * Holds actions queued by whenReady while billing is not connected. A successful setup
         * drains the list once, in insertion order. A failed setup leaves it untouched.
         */
        private val pendingWhenReady = mutableListOf<() -> Unit>()

        /**
         * Receives price data for one product. All four arguments being null means billing was not
         * ready, the query failed or no details came back.
         */
        interface PurchaseDetails {
            fun purchaseOfferDetails(billingPeriod: String?, priceCurrencyCode: String?, formattedPrice: String?, originalPrice: String?)
        }

        /**
         * isActive is false both when nothing matched and when the check could not run.
         */
        interface CheckAnyPurchases {
            fun checkAnyPurchases(isActive: Boolean)
        }

        /**
         * A null list stands for two cases: no completed purchases, and a failed query.
         * getPurchasesList maps both of them to null.
         */
        interface PurchasesList {
            fun purchasesList(purchases: List<Purchase>?)
        }

        /**
         * isActive is true on success. The message is one of this class's fixed strings, or it
         * contains the numeric response code.
         */
        interface LaunchPurchase {
            fun launchPurchaseCallBack(isActive: Boolean, message: String)
        }
        /**
         * A single process-wide holder shared by every GBilling instance. Collectors can observe
         * the last purchase outcome without registering a LaunchPurchase receiver.
         */
        object PurchaseManager {
            /**
             * The initial value is (false, ""). StateFlow ignores an assignment equal to its
             * current value, so posting the same pair twice notifies collectors only once.
             */
            private val _purchaseStatus = MutableStateFlow(Pair(false, ""))
            val purchaseStatus: StateFlow<Pair<Boolean, String>> = _purchaseStatus

            /**
             * Called from the workerHandler posts, so updates reach collectors in the order they
             * were posted on the main thread.
             */
            fun updatePurchaseStatus(isActive: Boolean, result: String) {
                _purchaseStatus.value = Pair(isActive, result)
            }
        }

        /**
         * Registration only takes effect for activities created afterwards. Nothing is called back
         * during construction.
         */
        init {
            app.registerActivityLifecycleCallbacks(this)
        }


        /**
         * This property must be declared above billingClient. Kotlin initializes properties in
         * declaration order, and the builder below reads this value. The listener receives the
         * outcome of each launchBillingFlow. onError fires for USER_CANCELED, BILLING_UNAVAILABLE
         * and all other failures; only OK and ITEM_ALREADY_OWNED skip it.
         */
        private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK && billingResult.responseCode != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) onError?.invoke(billingResult.responseCode)
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> handleOkResponse(purchases)
                BillingClient.BillingResponseCode.USER_CANCELED -> handleErrorResponse("USER_CANCELED", "billing USER_CANCELED")
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> handleErrorResponse("BILLING_UNAVAILABLE", "billing BILLING_UNAVAILABLE")
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> handleItemAlreadyOwned()
                else -> handleOtherErrors(billingResult.responseCode)
            }
        }

        /**
         * Pending purchases are enabled for one-time products. As a result, handlePurchase can
         * receive purchases in PENDING state, and these take the non-purchased branch.
         */
        private val billingClient: BillingClient = BillingClient.newBuilder(app.applicationContext)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        /**
         * Bound to the main looper, so every posted callback and every PurchaseManager update runs
         * on the main thread. Because it is a var, replacing it changes where later posts run.
         */
        var workerHandler  = Handler(Looper.getMainLooper())


        /**
         * An OK result with a null or empty list does nothing at all: no callback is made and the
         * status is not updated.
         */
        private fun handleOkResponse(purchases: MutableList<Purchase>?) {
            if (!purchases.isNullOrEmpty()) {
                Log.d("GBilling", "purchaseUpdateListener purchases = ${purchases.size}")
                handlePurchase(purchases)
            }
        }

        /**
         * Before reporting the failure, this refreshes the cached flags, but only when connected,
         * since checkAnyPurchases queries the client. The flow receiver and the status flow then
         * get the same message, in that order.
         */
        private fun handleErrorResponse(callbackMessage: String, logMessage: String) {
            Log.d("GBilling", logMessage)
            if (isBillingReady()) {
                checkAnyPurchases()
            }
            workerHandler.post {
                launchPurchase?.launchPurchaseCallBack(false, callbackMessage)
                PurchaseManager.updatePurchaseStatus(false, callbackMessage)
            }
        }

        /**
         * Play reports that the item is already owned. The code treats this as success: it reports
         * true and refreshes the cache rather than reporting an error.
         */
        private fun handleItemAlreadyOwned() {
            if (isBillingReady()) {
                checkAnyPurchases()
            }
            workerHandler.post {
                launchPurchase?.launchPurchaseCallBack(true, "BILLING BUY")
                PurchaseManager.updatePurchaseStatus(true, "BILLING BUY")
            }
        }

        /**
         * Unlike the other branches, this one does not update PurchaseManager. Collectors keep the
         * previous status for these response codes, while onError has already been told the code.
         */
        private fun handleOtherErrors(responseCode: Int) {
            Log.d("GBilling", "purchaseUpdateListener billing error cases = $responseCode")
            workerHandler.post {
                launchPurchase?.launchPurchaseCallBack(false, "Billing Error Cases = $responseCode")
            }
        }

        /**
         * Caches the subscription result of the last checkAnyPurchases refresh; a failed query
         * writes false. It reads false whenever preferences are absent. apply() updates the
         * in-memory map at once, so a read right after a write sees the new value.
         */
        var oldSubscribedSave: Boolean
            get() = null != preferences && preferences!!.getBoolean(
                isSubscribed,
                false
            )
            set(purchased) {
                if (null != preferences) {
                    val editor = preferences!!.edit()
                    editor?.putBoolean(isSubscribed, purchased)?.apply()
                }
            }
        var oldPurchasedSaved: Boolean
            get() = null != preferences && preferences!!.getBoolean(
                isPurchased,
                false
            )
            set(purchased) {
                if (null != preferences) {
                    val editor = preferences!!.edit()
                    editor?.putBoolean(isPurchased, purchased)?.apply()
                }
            }

        /**
         * Reads only the cached flags and makes no billing query. It works while disconnected but
         * reflects only the last refresh, and it returns false before startConnection has created
         * the preferences.
         */
        fun isAnyPurchasedOrSubscribed(): Boolean {
            return (oldPurchasedSaved || oldSubscribedSave)
        }


        /**
         * Each purchase is handled on its own. A list of two purchases therefore produces two
         * callback posts, and the last post decides the final PurchaseManager value.
         */
        private fun handlePurchase(purchases: MutableList<Purchase>) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    handlePurchasedState(purchase)
                } else {
                    handleNonPurchasedState()
                }
            }
        }

        /**
         * onPurchased fires only for acknowledged purchases. That means either one that was
         * already acknowledged, or one for which acknowledgePurchase later returns OK.
         */
        private fun handlePurchasedState(purchase: Purchase) {
            if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase)
            } else {
                Log.d("GBilling", "handlePurchasedState Billing isAcknowledged is true")
                if (isBillingReady()) {
                    checkAnyPurchases()
                }
                onPurchased?.invoke(purchase)
                postPurchaseCallback(true, "Billing isAcknowledged is true")
            }
        }

        private fun acknowledgePurchase(purchase: Purchase) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // This callback runs on the billing library's thread. On a non-OK result nothing is
            // reported and the purchase stays unacknowledged. A later checkAnyPurchases picks it
            // up again through isNotAcknowledgePurchase.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("GBilling", "acknowledgePurchase Billing is buy")
                    if (isBillingReady()) {
                        checkAnyPurchases()
                    }
                    onPurchased?.invoke(purchase)
                    postPurchaseCallback(true, "BILLING BUY")
                }
            }
        }

        /**
         * Used for PENDING purchases and any other state that is not PURCHASED. It reports false
         * with a fixed message, then refreshes the cache if connected.
         */
        private fun handleNonPurchasedState() {
            Log.d("GBilling", "handleNonPurchasedState Billing purchase State not PURCHASED")
            postPurchaseCallback(false, "State not PURCHASED")
            if (isBillingReady()) {
                checkAnyPurchases()
            }

        }

        /**
         * The shared way for the purchase paths to deliver an outcome. The LaunchPurchase receiver
         * and PurchaseManager both get the same pair on the main thread.
         */
        private fun postPurchaseCallback(success: Boolean, message: String) {
            workerHandler.post {
                launchPurchase?.launchPurchaseCallBack(success, message)
                PurchaseManager.updatePurchaseStatus(success, message)
            }
        }

        /**
         * Does nothing when already connected. Otherwise it asks the client to connect, and the
         * outcome arrives later in handleBillingSetupFinished, not in this call.
         */
        fun startConnection() {
            initializePreferences()
            if (isBillingReady()) {
                Log.d("GBilling", "startConnection Billing is Ready to Go with Goods")
            } else {
                billingClient.startConnection(createBillingClientStateListener())
            }
        }

        /**
         * Creates the preferences only once. Later calls keep the same instance, so calling
         * startConnection repeatedly is harmless here.
         */
        private fun initializePreferences() {
            if (preferences == null) {
                preferences = app.applicationContext.getSharedPreferences("com.android.billingclient_billing_work", Context.MODE_PRIVATE)
            }
        }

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

        /**
         * Handles the outcome of a connection attempt. Nothing in this method retries on failure;
         * the next public call that finds billing not ready starts another attempt.
         */
        private fun handleBillingSetupFinished(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // The flag is set before checkAnyPurchases and the queued actions run, so
                    // isBillingReady is already true for them. A queued action that calls
                    // whenReady therefore runs immediately instead of re-queuing.
                    isConnecting = true
                    Log.d("GBilling", "handleBillingSetupFinished Billing is Ready to Go with Goods")
                    checkAnyPurchases()
                    // The queue is copied and cleared before anything runs. Actions that add to
                    // pendingWhenReady while running don't touch the list being iterated, and each
                    // queued action runs exactly once.
                    pendingWhenReady.toList().also { pendingWhenReady.clear() }.forEach { it() }
                }
                // For these codes, purchases are still queried while the flag is about to be
                // cleared. Whatever the queries return, including null on a non-OK response,
                // overwrites both cached flags.
                BillingClient.BillingResponseCode.NETWORK_ERROR, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, BillingClient.BillingResponseCode.DEVELOPER_ERROR, BillingClient.BillingResponseCode.ERROR -> {
                    Log.d("GBilling", "handleBillingSetupFinished not ok BILLING_UNAVAILABLE not signed in Google Play Store.")
                    checkAnyPurchases()
                    isConnecting = false
                }
                else -> {
                    Log.d("GBilling", "handleBillingSetupFinished else calling")
                    isConnecting = false
                }
            }
        }

        /**
         * Only clears the flag. Reconnecting waits for the next startConnection, coming either
         * from a public call or from onActivityCreated.
         */
        private fun handleBillingServiceDisconnected() {
            Log.d("GBilling", "onBillingServiceDisconnected ok")
            isConnecting = false
        }

        /** Runs [action] once billing is connected: now if it is, else after the connection is set up. */
        fun whenReady(action: () -> Unit) {
            // When billing is not ready, the action is queued and a connection is started. If that
            // setup fails, the action stays queued until some later setup succeeds.
            if (isBillingReady()) action() else {
                pendingWhenReady.add(action)
                startConnection()
            }
        }

        /**
         * Consumes every in-app purchase whose product list contains productId. When not ready it
         * only starts a connection and does not remember the request, so the caller has to call
         * again.
         */
        fun startConsume(productId: String) {
            if (isBillingReady()) {
                queryPurchases(productId)
            } else {
                Log.d("GBilling", "startConsume isConnecting is not ready")
                startConnection()
            }
        }

        /**
         * Queries only INAPP purchases, so subscriptions are never consumed here. The action
         * parameter carries a product id.
         */
        private fun queryPurchases(action: String) {
            val queryPurchaseParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()

            billingClient.queryPurchasesAsync(queryPurchaseParams, object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (purchases.isNotEmpty()) {
                            handlePurchases(purchases, action)
                        } else {
                            Log.d("GBilling", "queryPurchases no list Found")
                        }
                    } else {
                        Log.d("GBilling", "queryPurchases BillingResponse is not OK")
                    }
                }
            })
        }

        /**
         * Matches against all products of each purchase. checkPurchases, by contrast, compares
         * only the first product.
         */
        private fun handlePurchases(purchases: List<Purchase>, action: String) {
            for (purchase in purchases) {
                if (purchase.products.contains(action)) {
                    consumePurchase(purchase)
                }
            }
        }

        /**
         * Consuming a one-time product lets it be bought again. A successful consume refreshes the
         * cached flags; a failure is only logged.
         */
        private fun consumePurchase(purchase: Purchase) {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.consumeAsync(consumeParams) { billingResult, _ ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("GBilling", "consumePurchase Billing is Consume")
                    checkAnyPurchases()
                } else {
                    Log.d("GBilling", "consumePurchase Billing is not Consume")
                }
            }
        }

        /**
         * When billing is not ready, the callback runs synchronously on the caller's thread with
         * all nulls. When it is ready, the callback runs later on the main thread via
         * workerHandler.
         */
        fun getProductDetails(productId: String, inAppType: Boolean, callBack: PurchaseDetails) {
            if (!isBillingReady()) {
                Log.d("getProductDetails", "Billing is not Ready")
                callBack.purchaseOfferDetails(null, null, null, null)
                startConnection()
                return
            }

            if (inAppType) {
                handleInAppProductDetails(productId, callBack)
            } else {
                handleSubscriptionProductDetails(productId, callBack)
            }
        }

        private fun handleInAppProductDetails(productId: String, callBack: PurchaseDetails) {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()

            // The result is posted to workerHandler so that the PurchaseDetails callback runs on
            // the main thread.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, pdDetails ->
                workerHandler.post {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (pdDetails.isNotEmpty()) {
                            Log.d("getProductDetails", pdDetails[0].oneTimePurchaseOfferDetails.toString())

                            // Only the first returned product is used. The callback gets a null
                            // period, since one-time offers have none, then the currency code,
                            // then the formatted price. The fourth argument is the micros amount
                            // as a decimal string: 1990000 becomes "1.99". If the product has no
                            // one-time offer details, these three are null as well.
                            val oneTimePurchaseOfferDetails = pdDetails.getOrNull(0)?.oneTimePurchaseOfferDetails
                            val startBillingPeriod = oneTimePurchaseOfferDetails?.priceCurrencyCode
                            val originalPiceMicros = oneTimePurchaseOfferDetails?.formattedPrice
                            val priceAmountMicros = oneTimePurchaseOfferDetails?.let { getPriceValueFromMicros(it.priceAmountMicros).toString() }

                            callBack.purchaseOfferDetails(null, startBillingPeriod, originalPiceMicros, priceAmountMicros)
                        } else {
                            Log.d("getProductDetails", "Billing is Product Details is not ready")
                            callBack.purchaseOfferDetails(null, null, null, null)
                        }
                    } else {
                        Log.d("getProductDetails", "Billing is not Ok")
                        callBack.purchaseOfferDetails(null, null, null, null)
                    }
                }
            }
        }

        /**
         * Works like the in-app lookup but reads the pricing phases of the first subscription
         * offer. billingPeriod is the phase's ISO 8601 period string, such as P1M.
         */
        private fun handleSubscriptionProductDetails(productId: String, callBack: PurchaseDetails) {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()

            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, pdDetails ->
                workerHandler.post {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (pdDetails.isNotEmpty()) {
                            // A null list ends this posted block with all-null values. return@post
                            // leaves only the lambda, not the outer callback.
                            val subscriptionOfferDetails = pdDetails[0].subscriptionOfferDetails
                            if (subscriptionOfferDetails == null) {
                                Log.d("getProductDetails", "Billing is Product Details is not ready")
                                callBack.purchaseOfferDetails(null, null, null, null)
                                return@post
                            }

                            Log.d("getProductDetails", getPriceValueFromMicros(subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[0].priceAmountMicros).toString())

                            // These are the defaults from phase 0, which is the only phase when
                            // there is no introductory price. Example: phases [P1W at 0 micros,
                            // P1M at 4990000 micros] end up giving "P1M", that phase's currency
                            // code, its formatted price and "4.99".
                            var startBillingPeriod = subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[0].priceCurrencyCode
                            var originalPiceMicros = subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[0].formattedPrice
                            var billingPeriod = subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[0].billingPeriod
                            var priceAmountMicros = getPriceValueFromMicros(subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[0].priceAmountMicros).toString()

                            // With an introductory phase: the phase after it, all values from that one phase
                            if (subscriptionOfferDetails[0].pricingPhases.pricingPhaseList.size > 1) {
                                Log.d("getProductDetails", "size is grater then one")
                                Log.d("getProductDetails", getPriceValueFromMicros(subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[1].priceAmountMicros).toString())

                                startBillingPeriod = subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[1].priceCurrencyCode
                                originalPiceMicros = subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[1].formattedPrice
                                billingPeriod = subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[1].billingPeriod
                                priceAmountMicros = getPriceValueFromMicros(subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[1].priceAmountMicros).toString()
                            }

                            callBack.purchaseOfferDetails(billingPeriod, startBillingPeriod, originalPiceMicros, priceAmountMicros)
                        } else {
                            Log.d("getProductDetails", "Billing is Product Details is not ready")
                            callBack.purchaseOfferDetails(null, null, null, null)
                        }
                    } else {
                        Log.d("getProductDetails", "Billing is not Ok")
                        callBack.purchaseOfferDetails(null, null, null, null)
                    }
                }
            }
        }

        /**
         * True only after a setup that returned OK, with no failure or disconnect since then, and
         * while the client itself reports ready.
         */
        private fun isBillingReady(): Boolean {
            return isConnecting && billingClient.isReady
        }

        /**
         * The billingClient parameter shadows the field, and callers pass in the field itself.
         * Once subscription details arrive, handling continues in handleProductDetailsResponse on
         * the billing thread.
         */
        private fun launchSubscribedFlow(activity: Activity, onSubscribeID: String, billingClient: BillingClient) {
            val productParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(onSubscribeID)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()

            billingClient.queryProductDetailsAsync(productParams) { billingResult, pdDetails ->
                handleProductDetailsResponse(activity, billingResult, pdDetails)
            }
        }

        /**
         * Launches with the first offer of the first product. Failures go straight to the
         * launchPurchase receiver on the billing callback thread, not through workerHandler, and
         * PurchaseManager is not updated for them.
         */
        private fun handleProductDetailsResponse(activity: Activity, billingResult: BillingResult, pdDetails: List<ProductDetails>) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                when {
                    pdDetails.isNotEmpty() && !pdDetails[0].subscriptionOfferDetails.isNullOrEmpty() -> {
                        // Only the first offer's token is used. Any other offers in the list are
                        // ignored.
                        val offerToken = pdDetails[0].subscriptionOfferDetails?.get(0)?.offerToken
                        if (offerToken != null) {
                            launchBillingFlow(activity, pdDetails[0], offerToken)
                        } else {
                            launchPurchase?.launchPurchaseCallBack(false, "Offer token is not available")
                        }
                    }
                    pdDetails.isEmpty() -> {
                        launchPurchase?.launchPurchaseCallBack(false, "Product details are not available")
                        Log.d("GBilling", "Product details are not available")
                    }
                    else -> {
                        launchPurchase?.launchPurchaseCallBack(false, "Subscription offer details are not available")
                        Log.d("GBilling", "Subscription offer details are not available")
                    }
                }
            } else {
                launchPurchase?.launchPurchaseCallBack(false, "Billing response is not OK")
                Log.d("launchSubscribedFlow", "BillingResponseCode is not OK")
            }
        }

        /**
         * A subscription flow requires an offer token. The launch runs on the UI thread, and the
         * purchase outcome arrives in purchaseUpdateListener, not here.
         */
        private fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, offerToken: String) {
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()


            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()


            activity.runOnUiThread {
                billingClient.launchBillingFlow(activity, flowParams)
            }
        }

        /**
         * The receiver is stored first, so that both immediate failures and later listener results
         * reach it. inAppType chooses the one-time path or the subscription path.
         */
        fun launchPurchase(activity: Activity, productId: String, inAppType: Boolean, callBack: LaunchPurchase?) {
            launchPurchase = callBack
            if (isBillingReady()) {
                Log.d("GBilling", "launchPurchase isConnecting ready")
                if (inAppType) launchPurchaseFlow(activity, productId, billingClient) else launchSubscribedFlow(activity, productId, billingClient)
            } else {
                handleBillingNotReady()
            }
        }

        private fun handleAlreadyPurchased() {
            checkAnyPurchases()
            workerHandler.post {
                launchPurchase?.launchPurchaseCallBack(true, "Billing Already Buy")
                PurchaseManager.updatePurchaseStatus(true, "Billing Already Buy")
            }
        }

        /**
         * Reports failure on the main thread, then starts a connection. The purchase itself is not
         * retried after the connection is up.
         */
        private fun handleBillingNotReady() {
            Log.d("GBilling", "handleBillingNotReady isConnecting is not ready")
            workerHandler.post {
                launchPurchase?.launchPurchaseCallBack(false, "Billing is not Ready Check Your Internet or Google Play Console id")
            }
            startConnection()
        }
        /**
         * Exposes only the flag and does not consult the client's isReady, so it can differ from
         * isBillingReady.
         */
        val connection get() = isConnecting

        /**
         * One-time products need no offer token, so the first product's details go straight into
         * the flow parameters. The parameter shadows the field in the same way as in
         * launchSubscribedFlow.
         */
        private fun launchPurchaseFlow(activity: Activity, productId: String, billingClient: BillingClient) {
            val productParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()

            billingClient.queryProductDetailsAsync(productParams) { billingResult, pdDetails ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (pdDetails.size > 0) {
                        val productList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(pdDetails[0]).build())

                        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build()
                        activity.runOnUiThread {
                            billingClient.launchBillingFlow(activity, billingFlowParams)
                        }
                    } else {
                        launchPurchase?.launchPurchaseCallBack(false, "Product Details is not Available Check Your Id")
                        Log.d("launchPurchaseFlow", "productDetails is not Available")
                    }
                } else {
                    launchPurchase?.launchPurchaseCallBack(false, "Billing Response is not OK")
                    Log.d("launchPurchaseFlow", "BillingResponseCode is not OK")
                }
            }
        }

        /**
         * Runs two independent async queries, one per product type, and each refreshes its own
         * cached flag. They may finish in either order. Each non-empty list goes through
         * isNotAcknowledgePurchase, so a refresh can also fire LaunchPurchase callbacks and
         * PurchaseManager updates.
         */
        private fun checkAnyPurchases() {
            getPurchasesList(BillingClient.ProductType.INAPP, object : PurchasesList {
                override fun purchasesList(purchases: List<Purchase>?) {
                    if (purchases == null) {
                        Log.d("GBilling", "checkAnyPurchases InApp not active")
                        oldPurchasedSaved = false
                    } else if (purchases.size > 0) {
                        oldPurchasedSaved = true
                        Log.d("GBilling", "checkAnyPurchases InApp is active = ${purchases.size}")
                        isNotAcknowledgePurchase(purchases)
                    } else {
                        oldPurchasedSaved = false
                        Log.d("GBilling", "checkAnyPurchases InApp not active size 0")
                    }
                }
            })

            getPurchasesList(BillingClient.ProductType.SUBS, object : PurchasesList {
                override fun purchasesList(purchases: List<Purchase>?) {
                    if (purchases == null) {
                        Log.d("GBilling", "checkAnyPurchases Subscribed not active")
                        oldSubscribedSave = false
                    } else if (purchases.size > 0) {
                        oldSubscribedSave = true
                        Log.d("GBilling", "checkAnyPurchases Subscribed is active = ${purchases.size}")
                        isNotAcknowledgePurchase(purchases)
                    } else {
                        oldSubscribedSave = false
                        Log.d("GBilling", "checkAnyPurchases Subscribed not active size 0")
                    }
                }
            })
        }

        /**
         * isActive becomes true when the first product of any completed purchase equals any id in
         * purchasesList. Example: with ["pro","noads"] and purchases [["noads"]], the result is
         * true; with [["gold"]] it is false. Every branch delivers the result through
         * workerHandler.
         */
        fun checkPurchases(purchasesList: ArrayList<String>, inAppType: Boolean, callBack: CheckAnyPurchases) {
            var isActive = false

            if (!isBillingReady()) {
                Log.d("GBilling", "checkPurchases isBillingReady is not connect")
                workerHandler.post { callBack.checkAnyPurchases(isActive) }
                startConnection()
                return
            }

            // An empty id list reports false without querying the client.
            if (purchasesList.size == 0) {
                Log.d("GBilling", "checkPurchases list is null")
                workerHandler.post { callBack.checkAnyPurchases(isActive) }
                return
            }

            val productType = if (inAppType) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
            Log.d("GBilling", "checkPurchases check ${if (inAppType) "inApp" else "subs"}")
            getPurchasesList(productType, object : PurchasesList {
                override fun purchasesList(purchases: List<Purchase>?) {
                    workerHandler.post {
                        if (purchases == null) {
                            callBack.checkAnyPurchases(isActive)
                        } else if (purchases.size > 0) {
                            // The loops don't stop at the first match. The result is unchanged;
                            // they only make more comparisons.
                            for (i in purchasesList.indices) {
                                for (j in purchases.indices) {
                                    if (purchasesList[i] == purchases[j].products[0]) {
                                        Log.d("GBilling", "checkPurchases purchases is Active ${purchasesList[i]}")
                                        isActive = true
                                    }
                                }
                            }
                            callBack.checkAnyPurchases(isActive)
                        } else {
                            Log.d("GBilling", "checkPurchases purchases size is 0")
                            callBack.checkAnyPurchases(isActive)
                        }
                    }
                }
            })
        }

        /**
         * Checks the in-app ids first and checks subscriptions only if none of them match, so an
         * in-app match skips the subscription query. An empty inAppList falls through to
         * subscriptions. The final result passes through two main-thread posts.
         */
        fun checkPurchasesAny(inAppList: ArrayList<String>, subscriptionList: ArrayList<String>, callBack: CheckAnyPurchases) {
            if (!isBillingReady()) {
                Log.d("checkPurchasesAny", "isBillingReady is not connect")
                workerHandler.post { callBack.checkAnyPurchases(false) }
                startConnection()
                return
            }

            checkPurchases(inAppList, true, object : CheckAnyPurchases {
                override fun checkAnyPurchases(isActive: Boolean) {
                    if (isActive) {
                        Log.d("checkPurchasesAny", "inAppList is Active")
                        workerHandler.post { callBack.checkAnyPurchases(true) }
                    } else {
                        Log.d("checkPurchasesAny", "inAppList is not Active")
                        checkPurchases(subscriptionList, false, object : CheckAnyPurchases {
                            override fun checkAnyPurchases(isActive: Boolean) {
                                Log.d("checkPurchasesAny", "subscriptionList is $isActive")
                                workerHandler.post { callBack.checkAnyPurchases(isActive) }
                            }
                        })
                    }
                }
            })
        }

        /**
         * Keeps only PURCHASED entries, so pending purchases never count. An empty filtered list
         * and a non-OK response both yield null. The callback runs on the billing library's
         * thread.
         */
        private fun getPurchasesList(productType: String, callBack: PurchasesList) {
            val queryPurchaseParams = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build()

            billingClient.queryPurchasesAsync(queryPurchaseParams, object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val completedPurchases = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        if (completedPurchases.size > 0) {
                            Log.d("GBilling", "getInAppList purchases find ${completedPurchases.size}")
                            callBack.purchasesList(completedPurchases)
                        } else {
                            Log.d("GBilling", "getInAppList purchases not find")
                            callBack.purchasesList(null)
                        }
                    } else {
                        Log.d("GBilling", "getInAppList Billing INAPP is not OK")
                        callBack.purchasesList(null)
                    }
                }
            })
        }

        /**
         * For each completed purchase, this acknowledges it if needed and reports success once the
         * acknowledgement returns OK, or reports success at once if it was already acknowledged. A
         * refresh that finds three active purchases therefore posts three updates. Unlike
         * handlePurchasedState, this path never invokes onPurchased.
         */
        private fun isNotAcknowledgePurchase(GPurchases: List<Purchase>) {
            for (purchase in GPurchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                Log.d("GBilling", "acknowledgePurchase Billing is buy")
                                postPurchaseCallback(true, "BILLING BUY")
                            }
                        }
                    } else {
                        Log.d("GBilling", "handlePurchasedState Billing isAcknowledged is true")
                        postPurchaseCallback(true, "Billing isAcknowledged is true")
                    }
                }
            }
        }

        /**
         * Runs for every activity created in the app, and startConnection does nothing if already
         * ready. The refresh is issued at once without waiting for setup;
         * handleBillingSetupFinished issues another one after a successful connection.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Log.d("GBilling", "onActivityCreated")
            startConnection()
            checkAnyPurchases()
        }


        /**
         * Play Billing prices are given in micros, millionths of the currency unit. For example,
         * 4990000 becomes 4.99.
         */
        private fun getPriceValueFromMicros(value: Long): Double {
            return value / 1000000.0
        }

        /**
         * This and the remaining lifecycle callbacks are required by the interface and do nothing.
         */
        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
