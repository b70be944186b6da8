/*
 * Wraps a Play Billing client. Purchase updates are dispatched by response code to
 * acknowledgement, error or success handling, and each of these paths can re-run a subscription
 * query. When the query succeeds, the result is written to two stores: a private billing
 * preferences file under isSubscribed, and AppPreferences under PRO_USER. It is also reported as a
 * boolean through statusListener. Text notifications go to messageCallback, and both they and the
 * subscription result are posted to a main-looper handler. The connected flag is set by a
 * successful setup and cleared by a disconnect or a failed setup, and together with the client's
 * own check it gates most follow-up queries.
 */
package com.dranofen.checker.corrector;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import ef.l_2;

import i3.h_2;
import i3.j_2;
import i3.q_2;
import i3.u_2;
import i3.v_2;
import i3.y_2;

import java.util.List;

import unnamed.AppPreferences;
import utils.ColorParser;

public final class BillingManager {
    /**
     * Receives true only when the subscription query returns at least one purchase. It receives
     * false for every other query outcome and for unrecognised setup codes. It may be null, and
     * every call site checks for that.
     */
    public final ResultCallback statusListener;
    public final Context context;
    public final boolean subscriptionCheckEnabled;
    public final String logTag = "BillingServiceClass";
    /**
     * Set true only when setup returns 0, and set false on disconnect or any other setup code.
     */
    public boolean connected;
    public h_2 billingClient;
    /**
     * Bound to the main looper, so every posted notification runs on the main thread.
     */
    public Handler handler;
    /**
     * Created lazily by ensurePreferences; while it is null, saveSubscriptionState writes nothing.
     */
    public SharedPreferences prefs;
    public final String subscribedKey;
    public final String purchasedKey;
    public final v_2 purchasesUpdatedListener;
    /**
     * Null until a caller assigns it. Each notify method checks it, so message notifications are
     * dropped while it is unset.
     */
    public MessageCallback messageCallback;

    public interface ResultCallback {
        void onResult(boolean success);
    }

    public interface MessageCallback {
        void onResultWithMessage(boolean success, String message);
    }

    /**
     * Receives a non-empty list, or null when the query failed or found nothing; queryPurchases
     * never passes an empty list.
     */
    public interface PurchasesCallback {
        void onPurchases(List<Purchase> purchases);
    }

    /**
     * Builds the client, but setup callbacks only follow once checkInAppPurchase hands over a
     * state listener, so no subscription check happens before that call.
     */
    public BillingManager(Context mContext, ResultCallback statusListener, boolean z) {
        l_2.f(mContext, "mContext");
        this.context = mContext;
        this.statusListener = statusListener;
        this.subscriptionCheckEnabled = z;
        this.handler = new Handler(Looper.getMainLooper());
        this.subscribedKey = "isSubscribed";
        this.purchasedKey = "IsPurchased";
        // Forwards every update to the static onPurchasesUpdated.
        this.purchasesUpdatedListener = (result, list) -> onPurchasesUpdated(this, result, list);
        // purchasesUpdatedListener is given to the client builder here, and the manager keeps this
        // single client.
        h_2 billingClient = h_2.j(mContext).f(purchasesUpdatedListener).d(q_2.c().b().a()).a();
        l_2.e(billingClient, "build(...)");
        this.billingClient = billingClient;
    }

    public static final void notifyBillingError(BillingManager this$0, int resultCode) {
        l_2.f(this$0, "this$0");
        MessageCallback messageCallback = this$0.messageCallback;
        if (messageCallback != null) {
            messageCallback.onResultWithMessage(false, "Billing Error Cases = " + resultCode);
        }
    }

    public static final void notifyResult(BillingManager this$0, boolean isSuccess, String message) {
        l_2.f(this$0, "this$0");
        l_2.f(message, "$message");
        MessageCallback messageCallback = this$0.messageCallback;
        if (messageCallback != null) {
            messageCallback.onResultWithMessage(isSuccess, message);
        }
    }

    /**
     * Dispatches on the result code. Code 0 processes the list, 1 and 3 report named failures, 7
     * reports success, and any other code reports the raw number.
     */
    public static final void onPurchasesUpdated(BillingManager this$0, com.android.billingclient.api.a_2 result, List list) {
        l_2.f(this$0, "this$0");
        l_2.f(result, "result");

        switch (result.b()) {
            case 0:
                // The list may be null. processPurchases ignores a null or empty list, so an OK
                // result with no purchases notifies nobody.
                this$0.processPurchases(list);
                return;
            case 1:
                this$0.handleBillingError("USER_CANCELED", "billing USER_CANCELED");
                return;
            case 3:
                this$0.handleBillingError("BILLING_UNAVAILABLE", "billing BILLING_UNAVAILABLE");
                return;
            case 7:
                this$0.handleBuySuccessOrCancel();
                return;
            default:
                // For example, code 4 logs the number and then delivers "Billing Error Cases = 4"
                // with success false through messageCallback after a main-thread post.
                this$0.handleBillingErrorCode(result.b());
                return;
        }
    }

    /**
     * These static accessors let the anonymous callbacks below reach instance state.
     */
    public static final ResultCallback getStatusListener(BillingManager manager) {
        return manager.statusListener;
    }

    public static final Context getContext(BillingManager manager) {
        return manager.context;
    }

    public static final String getLogTag(BillingManager manager) {
        return manager.logTag;
    }

    public static final Handler getHandler(BillingManager manager) {
        return manager.handler;
    }

    public static final void handleDisconnected(BillingManager manager) {
        manager.onDisconnected();
    }

    public static final void handleSetupFinished(BillingManager manager, com.android.billingclient.api.a_2 billingResult) {
        manager.onSetupFinished(billingResult);
    }

    /**
     * Only a 0 result is acted on. It reports "BILLING BUY" and refreshes the subscription state
     * when the client is ready, and any other result is ignored.
     */
    public static final void handleAcknowledgeResult(BillingManager this$0, com.android.billingclient.api.a_2 billingResult) {
        l_2.f(this$0, "this$0");
        l_2.f(billingResult, "billingResult");
        if (billingResult.b() == 0) {
            Log.d(this$0.logTag, "acknowledgePurchase Billing is buy");
            this$0.notifyStatus(true, "BILLING BUY");
            if (this$0.isClientReady()) {
                this$0.checkSubscriptions();
            }
        }
    }

    public static final void notifyFailure(BillingManager this$0, String callbackMessage) {
        l_2.f(this$0, "this$0");
        l_2.f(callbackMessage, "$callbackMessage");
        MessageCallback messageCallback = this$0.messageCallback;
        if (messageCallback != null) {
            messageCallback.onResultWithMessage(false, callbackMessage);
        }
    }

    public static final void notifySuccess(BillingManager this$0) {
        l_2.f(this$0, "this$0");
        MessageCallback messageCallback = this$0.messageCallback;
        if (messageCallback != null) {
            messageCallback.onResultWithMessage(true, "BILLING BUY");
        }
    }

    /**
     * Each purchase is handled on its own, so a list that mixes states fires one notification per
     * purchase.
     */
    public final void handlePurchases(List<? extends Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // A g() value of 1 counts as purchased; every other value goes to the non-purchased
            // path.
            if (purchase.g() == 1) {
                handlePurchasedState(purchase);
            } else {
                handleNonPurchased();
            }
        }
    }

    /**
     * When l() is false, the purchase goes through acknowledgePurchase and success is reported
     * from that callback. Otherwise success is reported here directly, as the log text states.
     */
    public final void handlePurchasedState(Purchase purchase) {
        if (!purchase.l()) {
            acknowledgePurchase(purchase);
            return;
        }
        Log.d(this.logTag, "handlePurchasedState Billing isAcknowledged is true");
        notifyStatus(true, "Billing isAcknowledged is true");
        if (isClientReady()) {
            checkSubscriptions();
        }
    }

    /**
     * Only checkInAppPurchase calls this, and only on its unlocked path, so a locked context
     * leaves prefs null and the subscription state unsaved. Mode 0 is Context.MODE_PRIVATE.
     */
    public final void ensurePreferences() {
        if (this.prefs == null) {
            this.prefs = this.context.getSharedPreferences("com.background.eraser.removeBG.editor_billing_work", 0);
        }
    }

    /**
     * Both the local flag and the client's h() must hold; a manager that was never set up is not
     * ready.
     */
    public final boolean isClientReady() {
        return this.connected && this.billingClient.h();
    }

    /**
     * Posts to the main thread, so messageCallback runs later and not inside the caller.
     */
    public final void notifyStatus(final boolean isSuccess, final String message) {
        this.handler.post(() -> notifyResult(this, isSuccess, message));
    }

    /**
     * Each step is null-checked, and apply() writes asynchronously.
     */
    public final void saveSubscriptionState(boolean isActive) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor subBool = edit.putBoolean(this.subscribedKey, isActive);
                if (subBool != null) {
                    subBool.apply();
                }
            }
        }
    }

    /**
     * A locked context only logs. Otherwise preferences are prepared, and a client that is not
     * ready gets a new state listener, while a ready one just logs. This method never queries
     * subscriptions directly.
     */
    public final void checkInAppPurchase() {
        String tag;
        String message;
        if (ColorParser.isLocked(this.context)) {
            tag = this.logTag;
            message = "isLocked: ";
        } else {
            ensurePreferences();
            if (!isClientReady()) {
                // A fresh listener is created on each call; its callbacks go to onSetupFinished
                // and onDisconnected.
                this.billingClient.o(createBillingStateListener());
                return;
            }
            tag = "startConnection";
            message = "Billing is Ready to Go with Goods";
        }
        Log.d(tag, message);
    }

    /**
     * The acknowledge parameters are built from the purchase's i() value, and the outcome arrives
     * in handleAcknowledgeResult.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        i3.b_2 build = i3.b_2.b().b(purchase.i()).a();
        l_2.e(build, "build(...)");
        this.billingClient.a(build, billingResult -> handleAcknowledgeResult(this, billingResult));
    }

    /**
     * Queries "subs" and applies the result on the main thread. At least one purchase saves true,
     * calls onResult(true) and sets PRO_USER true. Null saves false, calls onResult(false) and
     * sets PRO_USER false. For example, a query returning two purchases takes the true path and
     * returns early.
     */
    public final void checkSubscriptions() {
        queryPurchases("subs", new PurchasesCallback() {
            public static final void applySubscriptionResult(List list, BillingManager this$0) {
                l_2.f(this$0, "this$0");
                ResultCallback listener;
                if (list == null) {
                    Log.d(BillingManager.getLogTag(this$0), "checkAnyPurchases Subscribed not active");
                    this$0.saveSubscriptionState(false);
                    listener = BillingManager.getStatusListener(this$0);
                    if (listener != null) {
                        listener.onResult(false);
                    }
                } else {
                    if (list.size() > 0) {
                        this$0.saveSubscriptionState(true);
                        ResultCallback activeListener = BillingManager.getStatusListener(this$0);
                        if (activeListener != null) {
                            activeListener.onResult(true);
                        }
                        AppPreferences.Companion.getInstance(BillingManager.getContext(this$0)).putBoolean("PRO_USER", true);
                        return;
                    }
                    this$0.saveSubscriptionState(false);
                    Log.d(BillingManager.getLogTag(this$0), "checkAnyPurchases Subscribed not active size 0");
                    listener = BillingManager.getStatusListener(this$0);
                    if (listener != null) {
                        listener.onResult(false);
                    }
                }
                // Reached by both non-active paths; the active path returns before this line, so
                // PRO_USER stays true there.
                AppPreferences.Companion.getInstance(BillingManager.getContext(this$0)).putBoolean("PRO_USER", false);
            }

            @Override
            public void onPurchases(List<Purchase> purchases) {
                Handler handler = BillingManager.getHandler(BillingManager.this);
                BillingManager manager = BillingManager.this;
                // The result is posted, so preference writes and listener calls happen on the main
                // thread whatever thread delivered the query.
                handler.post(() -> applySubscriptionResult(purchases, manager));
            }
        });
    }

    /**
     * a forwards the setup result to onSetupFinished, and b forwards to onDisconnected.
     */
    public final j_2 createBillingStateListener() {
        return new j_2() {
            @Override
            public void a(com.android.billingclient.api.a_2 billingResult) {
                l_2.f(billingResult, "billingResult");
                BillingManager.handleSetupFinished(BillingManager.this, billingResult);
            }

            @Override
            public void b() {
                BillingManager.handleDisconnected(BillingManager.this);
            }
        };
    }

    /**
     * Collapses the outcome to either a non-empty list or null. A non-OK code and an OK code with
     * zero purchases both pass null, so callers cannot tell them apart.
     */
    public final void queryPurchases(String prodId, final PurchasesCallback callback) {
        this.billingClient.m(y_2.a().b(prodId).a(), new u_2() {
            @Override
            public void a(com.android.billingclient.api.a_2 result, List<Purchase> purchases) {
                l_2.f(result, "billingResult");
                l_2.f(purchases, "purchases");
                if (result.b() == 0) {
                    if (purchases.size() > 0) {
                        Log.d(BillingManager.this.logTag, "getInAppList purchases find " + purchases.size());
                        callback.onPurchases(purchases);
                        return;
                    } else {
                        Log.d(BillingManager.this.logTag, "getInAppList purchases not find");
                        callback.onPurchases(null);
                        return;
                    }
                }
                Log.d(BillingManager.this.logTag, "getInAppList Billing INAPP is not OK");
                callback.onPurchases(null);
            }
        });
    }

    /**
     * Only clears the flag. isClientReady then fails, so the next checkInAppPurchase hands over a
     * new listener.
     */
    public final void onDisconnected() {
        Log.d("startConnection", "onBillingServiceDisconnected ok");
        this.connected = false;
    }

    /**
     * On 0 the manager becomes connected and queries subscriptions at once, so statusListener gets
     * its first result right after setup.
     */
    public final void onSetupFinished(com.android.billingclient.api.a_2 billingResult) {
        switch (billingResult.b()) {
            case 0:
                this.connected = true;
                Log.d("startConnection", "Billing is Ready to Go with Goods");
                checkSubscriptions();
                return;

            case 2:
            case 3:
            case 5:
            case 6:
            case 12:
                Log.d("startConnection", "not ok BILLING_UNAVAILABLE not signed in Google Play Store.");
                // For these codes the query still runs, and its result reaches statusListener and
                // the preferences even though the manager is then marked disconnected.
                checkSubscriptions();
                this.connected = false;
                return;
            default:
                Log.d("startConnection", "else calling");
                // Called directly here, not posted, so it runs on the thread that delivers the
                // setup result.
                if (this.statusListener != null) {
                    this.statusListener.onResult(false);
                }
                this.connected = false;
                return;
        }
    }

    /**
     * callbackMessage goes to messageCallback and logMessage only to the log. For example, a
     * cancel delivers "USER_CANCELED" with success false.
     */
    public final void handleBillingError(final String callbackMessage, String logMessage) {
        Log.d(this.logTag, logMessage);
        if (isClientReady()) {
            checkSubscriptions();
        }
        this.handler.post(() -> notifyFailure(this, callbackMessage));
    }

    /**
     * Reports "BILLING BUY" as a success after an optional subscription refresh.
     */
    public final void handleBuySuccessOrCancel() {
        if (isClientReady()) {
            checkSubscriptions();
        }
        this.handler.post(() -> notifySuccess(this));
    }

    /**
     * Reports failure before refreshing, so messageCallback is queued before any subscription
     * result.
     */
    public final void handleNonPurchased() {
        Log.d(this.logTag, "handleNonPurchasedState Billing purchase State not PURCHASED");
        notifyStatus(false, "State not PURCHASED");
        if (isClientReady()) {
            checkSubscriptions();
        }
    }

    /**
     * Null and empty lists are both skipped without any notification.
     */
    public final void processPurchases(List<? extends Purchase> purchases) {
        boolean empty = purchases == null || purchases.isEmpty();
        if (!empty) {
            Log.d(this.logTag, "purchaseUpdateListener purchases = " + purchases.size());
            handlePurchases(purchases);
        }
    }

    /**
     * The code is captured in the posted lambda, so it is delivered unchanged on the main thread.
     */
    public final void handleBillingErrorCode(int responseCode) {
        Log.d(this.logTag, "purchaseUpdateListener billing error cases = " + responseCode);
        this.handler.post(() -> notifyBillingError(this, responseCode));
    }
}
