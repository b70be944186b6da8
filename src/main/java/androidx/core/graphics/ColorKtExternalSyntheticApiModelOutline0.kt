/*
 * Groups static helpers that each wrap one platform call: reading an exception's error code,
 * creating font and typeface builders, casting an untyped object to a listener or receiver
 * interface, and forwarding GNSS status and measurement events to a callback. The helpers share no
 * state and need no call order, and @JvmStatic lets Java callers invoke them without going through
 * the object instance.
 */
package androidx.core.graphics

import android.graphics.ImageDecoder.OnHeaderDecodedListener
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.location.GnssMeasurementsEvent
import android.location.GnssMeasurementsEvent.Callback
import android.os.OutcomeReceiver
import android.os.flagging.AconfigStorageReadException

object ColorKtExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun errorCodeOf(aconfigStorageReadException: AconfigStorageReadException): Int {
        return aconfigStorageReadException.errorCode
    }

    @JvmStatic
    fun asOnHeaderDecodedListener(any: Any?): OnHeaderDecodedListener? {
        // A null argument returns null, while a non-null object of any other type throws
        // ClassCastException.
        return any as OnHeaderDecodedListener?
    }

    @JvmStatic
    fun newCustomFallbackBuilder(fontFamily: FontFamily): Typeface.CustomFallbackBuilder {
        return Typeface.CustomFallbackBuilder(fontFamily)
    }

    @JvmStatic
    fun newFontBuilder(font: Font): Font.Builder {
        return Font.Builder(font)
    }

    @JvmStatic
    fun newFontFamilyBuilder(font: Font): FontFamily.Builder {
        return FontFamily.Builder(font)
    }

    @JvmStatic
    fun asGnssMeasurementsCallback(any: Any?): Callback? {
        return any as Callback?
    }

    @JvmStatic
    fun asOutcomeReceiver(any: Any?): OutcomeReceiver<*, *>? {
        // At runtime the cast checks only OutcomeReceiver itself, since its type arguments are
        // erased.
        return any as OutcomeReceiver<*, *>?
    }

    @JvmStatic
    fun noOp() {
        // Do nothing
    }

    @JvmStatic
    fun dispatchStatusChanged(
        callback: Callback,
        status: Int,
    ) {
        callback.onStatusChanged(status)
    }

    @JvmStatic
    fun dispatchMeasurementsReceived(
        callback: Callback,
        event: GnssMeasurementsEvent,
    ) {
        callback.onGnssMeasurementsReceived(event)
    }

    @JvmStatic
    fun callbackClass(): Class<*> {
        // Only the class literal is resolved here, and no callback instance is created.
        return Callback::class.java
    }

    @JvmStatic
    fun performNoOp() {
        // Do nothing
    }
}
