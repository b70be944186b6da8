/*
 * Top-level Android helpers that handle view visibility and click throttling, image downscaling
 * through the content resolver and a FileProvider, prompt building and reply parsing for a
 * Firebase callable function, colour math, dialogs, toasts and connectivity checks. The AI path
 * runs in three steps: queryBuilder turns a type key and positional params into a prompt string,
 * askGPT sends it and returns the result object's toString text, and the parse functions pull
 * fields out of text shaped like "result=..." using regex and Gson. The grammar prompt spells out
 * the exact braces-and-angle-brackets format that parseGrammarResponse's regexes expect, so the
 * two must change together. Colour darkening converts HSV to HSL, lowers lightness, then converts
 * back. The only shared mutable state is the process-wide enterTextState string.
 */
package com.garvilix.checker.corrector.utils

import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.garvilix.checker.corrector.BuildConfig
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.keyboard.utils.applyColorFilter
import com.garvilix.checker.corrector.models.DictionaryModel
import com.garvilix.checker.corrector.models.GrammarError
import com.garvilix.checker.corrector.models.GrammarResponse
import com.garvilix.checker.corrector.models.ToneModel
import com.garvilix.checker.corrector.models.TranslationResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.tasks.await

const val MAX_KEYS_PER_MINI_ROW = 9
const val DARK_GREY = -0xcccccd
/**
 * Top-level var, so one value is shared by every caller in the process, with no synchronization.
 */
var enterTextState = ""
/**
 * Scales by screen density and rounds to the nearest pixel, e.g. 16 dp at density 2.75 gives 44
 * px.
 */
fun Context.dpToPx(dp: Int): Int {
    return (dp * resources.displayMetrics.density).roundToInt()
}

fun Context.showToast(message: String) {
    Toast.makeText(this@showToast, message, Toast.LENGTH_SHORT).show()
}

/**
 * Without a distinct JVM name this would clash with Context.showToast, which also compiles to a
 * static showToast(Context, String).
 */
@JvmName("showToastIn") fun showToast(context: Context, message: String) = context.showToast(message)

/**
 * The receiver only supplies the type parameter; the message is logged only in debug builds.
 */
inline fun <reified T> T.logDebug(tag: String? = "DebugTag", message: String) {
    if (BuildConfig.DEBUG) {
        Log.d(tag, message)
    }
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Treats the area between the visible frame's bottom and the root height as the keyboard, e.g.
 * root 2000 px with rect.bottom 1200 gives 800 > 400, so visible.
 */
fun View.isKeyboardVisible(): Boolean {
    val rect = Rect()
    getWindowVisibleDisplayFrame(rect)
    val screenHeight = rootView.height
    val keypadHeight = screenHeight - rect.bottom
    return keypadHeight > screenHeight * 0.2
}

fun Activity.hideKeyboard() {
    try {
        val inputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a new unattached View supplies the token; any exception is
        // swallowed.
        inputMethodManager.hideSoftInputFromWindow(
            (this.currentFocus ?: View(this)).windowToken, 0
        )
    } catch (ignore: Exception) {
    }
}

fun View.setSafeOnClickListener(
    defaultInterval: Int = 1000,
    onSafeClick: (View) -> Unit
) {
    // Captured per call, so each listener throttles independently: after an accepted click at 5000
    // ms a click at 5600 ms is dropped and one at 6000 ms passes.
    var lastTimeClicked: Long = 0
    setOnClickListener { v ->
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) return@setOnClickListener
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}

fun Uri.getFileSize(context: Context): Long {
    // Returns 0 when no descriptor opens; statSize is -1 when the descriptor is not a plain file,
    // which the caller treats as small enough.
    return context.contentResolver.openFileDescriptor(this, "r")?.use { descriptor ->
        descriptor.statSize
    } ?: 0L
}

fun Uri.compressImageIfNeeded(context: Context, maxSizeInMB: Int = 1): Uri {
    // With the default 1 MB the limit is 1048576 bytes; files at or under it come back unchanged.
    val maxSizeInBytes = maxSizeInMB * 1024 * 1024
    val fileSize = this.getFileSize(context)
    if (fileSize <= maxSizeInBytes) return this

    return try {
        val inputStream = context.contentResolver.openInputStream(this) ?: return this
        // First pass reads only the dimensions into options, so no bitmap memory is allocated.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeStream(inputStream, null, options)

        options.inSampleSize = calculateInSampleSize(options, 1080, 1920)
        options.inJustDecodeBounds = false

        inputStream.close()
        // The bounds pass consumed the first stream, so a second one is opened for the real
        // decode.
        val inputStream2 = context.contentResolver.openInputStream(this) ?: return this
        // A format that cannot be decoded keeps the original Uri.
        val bitmap = inputStream2.use { BitmapFactory.decodeStream(it, null, options) } ?: return this

        val outputStream = ByteArrayOutputStream()
        // Quality drops by 5 after each JPEG attempt and stops once the output fits or quality
        // reaches 10, so the last attempt is at 15 and the result may still be over the limit.
        var quality = 100
        do {
            outputStream.reset()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 5
        } while (outputStream.toByteArray().size > maxSizeInBytes && quality > 10)

        // The fixed name means every call overwrites the same cache file, including content behind
        // any Uri returned earlier.
        val file = synchronized(this) {
            File(context.cacheDir, "compressed.jpg")
        }

        FileOutputStream(file).use { it.write(outputStream.toByteArray()) }

        // getUriForFile throws if the authority or path is not configured; that lands in the catch
        // below and the original Uri is returned.
        return FileProvider.getUriForFile(
            context,
            "com.garvilix.checker.corrector.provider",
            file
        )

    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}

/**
 * Picks the largest power of two that keeps both halved dimensions at or above the request, e.g.
 * 3000x4000 against 1080x1920: halves 1500x2000 pass at 1, fail at 2, so 2 is returned.
 */
fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
): Int {
    val (height, width) = options.outHeight to options.outWidth
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * The clip label is fixed; a confirmation toast follows every copy.
 */
fun copyToClipboard(context: Context, text: String) = with(context) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", text)
    clipboard.setPrimaryClip(clip)
    showToast(getString(R.string.text_copied_to_clipboard))
}

/**
 * Returns true only when the text holds no character from the listed scripts: "hello" gives true,
 * a single Cyrillic letter gives false.
 */
fun detectLanguage(text: String): Boolean {
    val regex = Regex(".*[\\p{Script=Han}\\p{Script=Devanagari}\\p{Script=Arabic}\\p{Script=Bengali}\\p{Script=Cyrillic}\\p{Script=Hiragana}\\p{Script=Katakana}\\p{Script=Hangul}].*")
    return !regex.containsMatchIn(text)
}

fun String.isValidUrl(): Boolean {
    val pattern = Patterns.WEB_URL
    // matches() requires the whole string to be a URL, so text around a link fails.
    return pattern.matcher(this).matches()
}

/**
 * Sends the prompt as the "query" field to the callable named "askGPT_v2", suspending on the task;
 * any failure returns null instead of throwing.
 */
suspend fun askGPT(
    query: String
): String? {
    val functions = FirebaseFunctions.getInstance()
    val data = hashMapOf(
        "query" to query
    )
    return try {
        val result = functions
            .getHttpsCallable("askGPT_v2")
            .call(data)
            .await()
        // The result's data is turned into its toString form, which is the text the parse
        // functions below search.
        result.data.toString()
    } catch (e: Exception) {
        null
    }
}

/**
 * Params are positional per key, e.g. translate is [text, language], Expand and Shorten are
 * [level, tone, text], email is [recipient, topic, sender, manner, length]; too few params throws
 * IndexOutOfBoundsException, keys are case-sensitive and unknown keys give a fixed string.
 */
fun queryBuilder(type: String, params: List<String>): String {
    Log.d("FirebaseEvent", "promptQueryBuilder_Called")
    when (type) {
        "summarize" -> {
            return "Summarize the word / sentence: \"${params[0]}\""
        }

        "translate" -> {
            return "Translate the following text into ${params[1]} and provide the response strictly in JSON format as: {\"original_text\": \"${params[0]}\",\"translated_text\": \"<translated version here>\"}. "
        }

        "dictionary" -> {
            return "dictionary meaning of ${params[0]} and also give its possible types with their definitions and their sentences. Give in this json like format: [{\"word\":\"Word\", \"type\":\"Type\", \"definition\":\"Definition\", \"sentence\":\"Sentence\"}]"
        }

        "word-relations" -> {
            return "${params[1]} of word ${params[0]} with their sentences each.  Give in this json format but in string: [{\"word\":\"Word\", \"type\":\"Type\", \"definition\":\"Meaning\", \"sentence\":\"Sentence\"}]"
        }

        "Expand" -> {
            return "Expand this text on ${params[0]} level and with a ${params[1]} tone: ${params[2]}"
        }

        "Shorten" -> {
            return "Shorten this text on ${params[0]} level and with a ${params[1]} tone: ${params[2]}"
        }

        "email" -> {
            return "compose an email to ${params[0]}. The email should be about ${params[1]}. The email sender is ${params[2]}. The email should contain Subject, Body and must be in ${params[3]} manner. The email length should be ${params[4]} characters"
        }

        "rephrase" -> {
            return "Rephrase the given text into a ${params[0]} format. Sentence: ${params[1]}. The sentence should not lose its structure."
        }

        "grammar" -> {
            // The format demanded here is the one parseGrammarResponse's two regexes expect;
            // trimIndent binds to the final literal only, before the concatenation.
            return "Correct the grammar of the following sentence while keeping the same language. \nReturn the output strictly in this format:\n\n{CorrectedResponse:\"<corrected sentence>\"}<Incorrect:\"<wrong fragment 1>\"→Corrected:\"<fix>\", Explanation:\"<short reason>\", Incorrect:\"<wrong fragment 2>\"→Corrected:\"<fix>\", Explanation:\"<short reason>\"...>\n\nExample:\n{CorrectedResponse:\"I am going to the market.\"}<Incorrect:\"I goes\"→Corrected:\"I am going\", Explanation:\"Verb form corrected\">\n\n" +
                    "Now check this sentence:. user_input =  \"${params[0]}\"".trimIndent()
        }

        else -> {
            return "chat gpt query"
        }
    }
}

/**
 * Formal is the only entry built with true as the second argument.
 */
fun getToneList(context: Context): List<ToneModel> = with(context) {
    listOf(
        ToneModel(getString(R.string.neutral)),
        ToneModel(getString(R.string.formal), true),
        ToneModel(getString(R.string.informal)),
        ToneModel(getString(R.string.casual)),
        ToneModel(getString(R.string.friendly))
    )
}

fun Context.getAIModeList(): List<ToneModel> {
    // Only the first entry passes true as the second argument; the rest pass false then true.
    return listOf(
        ToneModel(getString(R.string.original_touch), true),
        ToneModel(getString(R.string.natural_flow), false, true),
        ToneModel(getString(R.string.creative_shift), false, true),
        ToneModel(getString(R.string.ultra_human), false, true)
    )
}

/**
 * A getter, so each access builds a new list.
 */
val lengthList: List<ToneModel>
    get() = listOf(
        ToneModel("50-100"),
        ToneModel("100-150", true),
        ToneModel("150-200"),
        ToneModel("200-250"),
        ToneModel("250-300"),
    )

fun getLevelList(context: Context): List<ToneModel> = with(context) {

    listOf(
        ToneModel(getString(R.string.minimal)),
        ToneModel(getString(R.string.moderate), true),
        ToneModel(getString(R.string.extreme))
    )
}

fun parseGrammarResponse(response: String): GrammarResponse? {
    return try {
        // Extract CorrectedResponse
        val correctedResponseRegex = """\{CorrectedResponse:"(.*?)"\}""".toRegex()
        val correction =
            correctedResponseRegex.find(response)?.groupValues?.get(1)?.trim().orEmpty()

        // Extract grammar errors from <...>
        val rawGrammarBlock = response.substringAfter("<").substringBeforeLast(">")

        // Non-greedy groups stop at the first closing quote, so a quote inside a fragment cuts it
        // short.
        val grammarRegex =
            """Incorrect:"(.*?)"→Corrected:"(.*?)", Explanation:"(.*?)"""".toRegex()

        val grammarList = mutableListOf<GrammarError>()
        grammarRegex.findAll(rawGrammarBlock).forEach { matchResult ->
            grammarList.add(
                GrammarError(
                    incorrect = matchResult.groupValues[1],
                    corrected = matchResult.groupValues[2],
                    explanation = matchResult.groupValues[3]
                )
            )
        }

        GrammarResponse(correction, grammarList)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun parseDictionaryResponse(response: String): List<DictionaryModel> {
    // Greedy across lines, so it takes everything from "result=[" to the last "]" and re-adds the
    // brackets; Gson errors are not caught here and reach the caller.
    val regex = Regex("""result=\[(.*)]""", RegexOption.DOT_MATCHES_ALL)
    val match = regex.find(response)

    if (match != null) {
        val jsonString = match.groups[1]?.value ?: return emptyList()
        val wrappedJson = "[$jsonString]"
        val gson = Gson()
        val listType = object : TypeToken<List<DictionaryModel>>() {}.type
        return gson.fromJson(wrappedJson, listType)
    }
    return emptyList()
}

fun parseTranslation(response: String): TranslationResponse? {
    // Captures from "result={" to the first "}" followed by a comma and "role=", then restores the
    // braces; only JsonSyntaxException maps to null.
    val regex = Regex("""result=\{(.*?)\}\s*,\s*role=""", RegexOption.DOT_MATCHES_ALL)
    val match = regex.find(response)

    return if (match != null) {
        val jsonString = "{${match.groupValues[1]}}"
        try {
            Gson().fromJson(jsonString, TranslationResponse::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
}

/**
 * Always passes a "templateType" extra, "resume" by default, and slides the new screen in from the
 * right.
 */
fun Context.openActivity(activityClass: Class<*>, templateType: String = "resume") {
    val intent = Intent(this, activityClass)
    intent.putExtra("templateType", templateType)
    startActivity(
        intent, ActivityOptions.makeCustomAnimation(
            this, R.anim.slide_in_right, R.anim.slide_out_left
        ).toBundle()
    )
}

/**
 * Content URIs give the first row's display-name column or null; file URIs give the last path
 * segment; other schemes give null.
 */
fun Context.getFileName(uri: Uri): String? {
    return when (uri.scheme) {
        "content" -> {
            // Content URIs: read the display name column
            val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index != -1) it.getString(index) else null
                } else null
            }
        }

        "file" -> {
            // File URIs: take the last path segment
            uri.path?.substringAfterLast("/")
        }

        else -> null
    }
}

/**
 * Needs an active network whose capabilities include internet; any exception counts as offline.
 */
fun Context.isNetworkAvailable(): Boolean {
    try {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false

        return activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

/**
 * Non-cancelable, so only the two buttons close it; OK opens this app's details page in system
 * settings.
 */
fun Activity.permissionsDialog() {

    // Create an alert builder
    val builder: AlertDialog.Builder = AlertDialog.Builder(this)
    val inflater = LayoutInflater.from(this)
    val dialogView = inflater.inflate(R.layout.dialog_permissions, null)
    builder.setView(dialogView)
    builder.setCancelable(false)

    val dontBtn = dialogView.findViewById<Button>(R.id.dont_btn_p)
    val okBtn = dialogView.findViewById<Button>(R.id.ok_btn_p_d)

    val dialog = builder.create()
    okBtn.setSafeOnClickListener {
        dialog.dismiss()
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.fromParts("package", this.packageName, null)
        intent.data = uri
        startActivity(intent)
    }
    dontBtn.setSafeOnClickListener {
        dialog.dismiss()
    }
    // Showing is skipped while the activity is finishing.
    if (dialog != null && !dialog.isShowing && !this.isFinishing) {
        dialog.show()
    }
}

/**
 * Each button dismisses the dialog before running its callback.
 */
fun Context.showDiscardChangesDialog(onOkClick: () -> Unit, onNoClick: () -> Unit) {
    androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(getString(R.string.confirmation))
        .setMessage(getString(R.string.do_you_want_to_discard_changes))
        .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
            dialog.dismiss()
            onOkClick()
        }
        .setNegativeButton(getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
            onNoClick()
        }
        .show()
}

/**
 * Falls back to a random UUID when ANDROID_ID is null or reading it throws; that fallback is not
 * stored, so it differs on every call.
 */
fun Context.uniqueId(): String {
    var uniqueId: String = ""
    try {
        uniqueId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            ?: UUID.randomUUID().toString()
    } catch (e: Exception) {
        e.printStackTrace()
        uniqueId = UUID.randomUUID().toString()
    }
    return uniqueId
}

/**
 * A URL with no handling app shows a toast instead of crashing.
 */
fun openUrl(context: Context, url: String) = with(context) {
    try {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ActivityOptions.makeCustomAnimation(
                this, R.anim.slide_in_right, R.anim.slide_out_left
            ).toBundle()
        )
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.no_app_available))
    }
}


fun isNougatPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
/**
 * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
 */
fun String.toIntColor() = Color.parseColor(this)

/**
 * Weighted luma from 0 to 255: pure yellow gives 225, so DARK_GREY; pure blue gives 29, so white.
 */
fun Int.getContrastColor(): Int {
    val y = (299 * Color.red(this) + 587 * Color.green(this) + 114 * Color.blue(this)) / 1000
    return if (y >= 149 && this != Color.BLACK) DARK_GREY else Color.WHITE
}

/**
 * Lightness drops by factor/100: pure red is HSL (0, 1, 0.5), the default factor makes it 0.42,
 * which converts back to HSV (0, 1, 0.84), a darker opaque red; black and white return as is.
 */
fun Int.darkenColor(factor: Int = 8): Int {
    if (this == Color.BLACK || this == Color.WHITE) return this

    val hsv = FloatArray(3)
    // The HSV values are converted to HSL so that lightness, not HSV value, is what gets reduced.
    Color.colorToHSV(this, hsv)
    val transformed = hsv2hsl(hsv)
    transformed[2] -= factor / 100f

    if (transformed[2] < 0f) {
        transformed[2] = 0f
    }
    return Color.HSVToColor(hsl2hsv(transformed))
}

/**
 * Standard HSL to HSV: value is lightness plus the chroma term and saturation is rebuilt from it,
 * e.g. (h, 1, 0.42) gives value 0.84 and saturation 1.
 */
private fun hsl2hsv(hsl: FloatArray): FloatArray {
    val hsv = FloatArray(3)

    hsv[0] = hsl[0]

    val sl = hsl[1] * if ((hsl[2] < 0.5f)) hsl[2] else (1f - hsl[2])
    hsv[2] = hsl[2] + sl
    hsv[1] = 2f * sl / (hsl[2] + sl)

    return hsv
}

/**
 * Standard HSV to HSL, with saturation clamped to 1: (h, 1, 1) gives lightness 0.5 and saturation
 * 1.
 */
private fun hsv2hsl(hsv: FloatArray): FloatArray {
    val hsl = FloatArray(3)

    hsl[0] = hsv[0]

    val sl = hsv[1] * hsv[2]
    val l = (2f - hsv[1]) * hsv[2]

    hsl[1] = sl / (if (l < 1f) l else 2f - l)
    if (hsl[1] > 1) {
        hsl[1] = 1f
    }
    hsl[2] = l / 2f

    return hsl
}

/**
 * These read fixed colour resources, so they ignore the current theme.
 */
fun Context.getStrokeColor() = resources.getColor(R.color.md_grey_800)
fun Context.getProperPrimaryColor() = resources.getColor(R.color.white)
fun Context.getProperTextColor() = resources.getColor(R.color.black)
fun Context.getProperBackgroundColor() = resources.getColor(R.color.keyboard_primary_background)
fun Context.getKeyBackgroundColor() = resources.getColor(R.color.spaceBarColor)


/**
 * Scales only alpha, rounding, e.g. 255 times 0.5 gives 128; RGB are kept.
 */
fun Int.adjustAlpha(factor: Float): Int {
    val alpha = Math.round(Color.alpha(this) * factor)
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return Color.argb(alpha, red, green, blue)
}

/**
 * Off the main thread the toast is posted to the main looper; exceptions are printed, not thrown.
 */
fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    try {
        if (isOnMainThread()) {
            doToast(this, msg, length)
        } else {
            Handler(Looper.getMainLooper()).post {
                doToast(this, msg, length)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Skips toasts for an activity that is finishing or destroyed; other contexts always show.
 */
private fun doToast(context: Context, message: String, length: Int) {
    if (context is Activity) {
        if (!context.isFinishing && !context.isDestroyed) {
            Toast.makeText(context, message, length).show()
        }
    } else
        Toast.makeText(context, message, length).show()
}

/**
 * True only when the active network info exists and reports connected.
 */
fun Context.isConnected(): Boolean {
    try {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork?.isConnected == true
    } catch (e: Error) {
        e.printStackTrace()
    }
    return false
}

fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * From the main thread the callback runs on a new thread; elsewhere it runs inline, blocking the
 * caller.
 */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (isOnMainThread()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}

/**
 * Maps fixed English labels to localized strings; unknown labels pass through and null becomes "".
 */
fun Context.getLocalizedResourceType(type: String?): String {
    return when (type) {
        "All" -> getString(R.string.all)
        "Email Composer" -> getString(R.string.email_composer)
        "AI Grammar Checker" -> getString(R.string.ai_grammar_checker)
        "Dictionary" -> getString(R.string.dictionary)
        "Paraphrase" -> getString(R.string.paraphrase)
        "Translator" -> getString(R.string.translator)
        "Grammar Check" -> getString(R.string.grammar_check)
        "Word Relation" -> getString(R.string.word_relation)

        else -> {
            type ?: ""
        }
    }
}

/**
 * Eight uppercase hex digits with alpha first, e.g. -1 gives "#FFFFFFFF".
 */
fun Int.toColorString() = String.format("#%08X", this)

fun RecyclerView.onScroll(scroll: (Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Reports the total vertical offset of the list, not the per-event dy.
            scroll(this@onScroll.computeVerticalScrollOffset())
        }
    })
}


/**
 * 3.14159 with 2 decimals: times 100 is 314.159, rounds to 314, divides back to 3.14.
 */
fun Float.roundDecimals(decimalsTillRound: Int = 2): Float {
    var multiplier = 1f
    for (i in 0 until decimalsTillRound) {
        multiplier *= 10f
    }
    return (this * multiplier).roundToInt() / multiplier
}

/**
 * A null context or missing keyguard service counts as unlocked.
 */
fun isPhoneLocked(context: Context?): Boolean {
    var isLocked = false

    context?.let {
        val myKM = it.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        if (myKM?.isKeyguardLocked == true) isLocked = true
    }
    return isLocked
}

/**
 * Returns the remaining percentage: 30 of 100 gives 70, 25 of 50 gives 50.
 */
fun Float.percentageInt(total: Float = 100f) = (100.0f - this / total * 100.0f).roundToInt()

/**
 * Clearing removes every background and typeface; otherwise only view1 gets the tinted rounded
 * shape and tv1 the semi-bold font, while the others are cleared or set regular, so callers pass
 * the selected item first.
 */
fun Context.buttonClick(
    view1: View?, view2: View?, view3: View?, view4: View?, view5: View?,
    tv1: TextView?, tv2: TextView?, tv3: TextView?, tv4: TextView?, tv5: TextView?,
    clearSelection: Boolean, color: Int
) {
    if (clearSelection) {
        view1?.background = null
        view2?.background = null
        view3?.background = null
        view4?.background = null
        view5?.background = null
        tv1?.typeface = null
        tv2?.typeface = null
        tv3?.typeface = null
        tv4?.typeface = null
        tv5?.typeface = null
    } else {
        val semiBoldFont = ResourcesCompat.getFont(this, R.font.poppins_semi_bold)
        val regularFont = ResourcesCompat.getFont(this, R.font.poppins_regular)
        val background =
            ContextCompat.getDrawable(this, R.drawable.shape_rounded_corner)?.apply {
                applyColorFilter(
                    color
                )
            }
        view1?.background = background
        view2?.background = null
        view3?.background = null
        view4?.background = null
        view5?.background = null

        semiBoldFont?.let {
            tv1?.typeface = it
        }
        regularFont?.let {
            tv2?.typeface = it
            tv3?.typeface = it
            tv4?.typeface = it
            tv5?.typeface = it
        }
    }
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Runs the block and prints any Exception instead of throwing it.
 */
fun safeTry(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Checks only the camera permission.
 */
fun Context.isPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        this, android.Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
}
