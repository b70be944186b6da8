/*
 * Puts one GBilling behind object-level calls. init must run first, because every other call reads
 * the lateinit billing and would throw UninitializedPropertyAccessException before it. Purchases
 * and errors from GBilling fan out to observer lists that screens register with a lifecycle owner,
 * and each entry is dropped again when its owner is destroyed. Queries wait for the connection
 * through whenReady and answer only if the asking owner is still alive. A completed purchase sets
 * the saved pro flag before observers are told, so they can already read it.
 */
package com.garvilix.checker.corrector.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import org.json.JSONObject

/**
 * The billing calls of every screen, over the app's one GBilling (set up by MyApp through init).
 * The pro state is remembered in Prefs under Constants.purchaseKey.
 */
object GoogleBilling {
    private lateinit var billing: GBilling
    /**
     * Observers paired with their owners. add fills these lists, and each owner's destroy event
     * removes its entries.
     */
    private val purchasedObservers = mutableListOf<Pair<LifecycleOwner, Observer<Purchase>>>()
    private val errorObservers = mutableListOf<Pair<LifecycleOwner, Observer<Int>>>()

    /**
     * Reads and writes Prefs on every access instead of caching, so the value survives restarts.
     */
    var isSubscribedOrPurchasedSaved: Boolean
        get() = Prefs.getBoolean(Constants.purchaseKey)
        set(value) = Prefs.putBoolean(Constants.purchaseKey, value)

    /**
     * The property's JVM getter is already named isSubscribedOrPurchasedSaved(), so this function
     * needs a different JVM name to avoid a signature clash. Kotlin callers still use its own
     * name.
     */
    @JvmName("isSubscribedOrPurchasedSavedCall")
    fun isSubscribedOrPurchasedSaved(): Boolean = isSubscribedOrPurchasedSaved

    fun init(app: Application) {
        billing = GBilling(app).apply {
            onPurchased = { purchase ->
                isSubscribedOrPurchasedSaved = true
                dispatch(purchasedObservers, purchase)
            }
            // Error codes go straight to the error observers and leave the saved flag untouched.
            onError = { code -> dispatch(errorObservers, code) }
            startConnection()
        }
    }

    /** Tells [observer] (once billing is connected) whether any of the products is owned. */
    fun isSubscribedOrPurchased(
        subs: ArrayList<String>, inApp: ArrayList<String>?, owner: LifecycleOwner, observer: Observer<Boolean>
    ) {
        billing.whenReady {
            // A null inApp list is treated as empty.
            billing.checkPurchasesAny(inApp ?: arrayListOf(), subs, object : GBilling.CheckAnyPurchases {
                override fun checkAnyPurchases(isActive: Boolean) {
                    // A reply that arrives after the owner is destroyed is dropped.
                    if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) observer.onChanged(isActive)
                }
            })
        }
    }

    /**
     * The subscriptions' prices, in the order asked, leaving out products without details; the
     * price is the recurring one (after any introductory phase).
     */
    fun getSubscriptionsSkuDetails(
        list: List<String?>, forOfferFirstTimeUser: Boolean, owner: LifecycleOwner, onComplete: (List<SkuDetails>) -> Unit
    ) {
        // Null ids are removed first, so the indices below refer to the filtered list.
        val ids = list.filterNotNull()
        // Results are stored by position, so the output keeps the requested order whatever order
        // the replies arrive in.
        val found = arrayOfNulls<SkuDetails>(ids.size)
        var answered = 0
        // With no ids, onComplete runs at once, even before billing has connected.
        if (ids.isEmpty()) return onComplete(emptyList())
        billing.whenReady {
            ids.forEachIndexed { i, id ->
                billing.getProductDetails(id, false, object : GBilling.PurchaseDetails {
                    override fun purchaseOfferDetails(billingPeriod: String?, priceCurrencyCode: String?, formattedPrice: String?, originalPrice: String?) {
                        // A product missing either price leaves its slot null, and the null is
                        // filtered out at the end.
                        if (formattedPrice != null && originalPrice != null) {
                            found[i] = SkuDetails(JSONObject()
                                .put("productId", id)
                                .put("price", formattedPrice)
                                .put("price_amount_micros", Math.round(originalPrice.toDouble() * 1_000_000))
                                .put("price_currency_code", priceCurrencyCode)
                                .toString())
                        }
                        // Every reply counts, with or without prices, so onComplete fires once
                        // after all ids have answered. If the owner has been destroyed by then, it
                        // is never called.
                        if (++answered == ids.size && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            onComplete(found.filterNotNull())
                        }
                    }
                })
            }
        }
    }

    fun subscribe(activity: Activity, productId: String) {
        billing.launchPurchase(activity, productId, false, null)
    }

    fun setOnPurchasedObserver(owner: LifecycleOwner, observer: Observer<Purchase>) = add(purchasedObservers, owner, observer)

    fun setOnErrorObserver(owner: LifecycleOwner, observer: Observer<Int>) = add(errorObservers, owner, observer)

    /** Keeps the observer until its owner is destroyed. */
    private fun <T> add(observers: MutableList<Pair<LifecycleOwner, Observer<T>>>, owner: LifecycleOwner, observer: Observer<T>) {
        // Registrations from an owner that is already destroyed are ignored, since no destroy
        // event would ever come to remove them.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        observers.add(owner to observer)
        // Removal matches by observer identity, so one observer registered under two owners is
        // removed from both entries when either owner is destroyed.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers.removeAll { it.second === observer }
        })
    }

    private fun <T> dispatch(observers: List<Pair<LifecycleOwner, Observer<T>>>, value: T) {
        // Iterates over a copy, so an observer that leads to a removal while it is being notified
        // does not disturb the loop.
        observers.toList().forEach { it.second.onChanged(value) }
    }
}
