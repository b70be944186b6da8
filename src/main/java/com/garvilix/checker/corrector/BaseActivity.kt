/*
 * Shared base for the app's screens: it sets the locale before the context is attached, wires the
 * common pro button, back button and banner views each time content is set, and turns system bar
 * and keyboard insets into margins on the root view. Purchase state flows from the billing query
 * in onCreate and from the purchase observer into a saved flag, which setData and onResume use to
 * show or hide the upgrade views. Three result launchers cover speech, camera and document
 * picking, and hand their text or Uri to open hooks that subclasses override. The camera path
 * needs photoUri set before it is launched.
 */
package com.garvilix.checker.corrector

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.garvilix.checker.corrector.activities.ProActivity
import com.garvilix.checker.corrector.ads.AdManager
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.dialogs.ExitScreenDialog
import com.garvilix.checker.corrector.dialogs.RateUsDialog
import com.garvilix.checker.corrector.dialogs.WordLimitDialog
import com.garvilix.checker.corrector.keyboard.utils.getTinyDb
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.KeyboardVisibilityObserver
import com.garvilix.checker.corrector.utils.LocaleHelper
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.hideKeyboard
import com.garvilix.checker.corrector.utils.isKeyboardVisible
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import com.garvilix.checker.corrector.viewModels.HistoryViewModel
import com.garvilix.checker.corrector.viewModels.MainViewModel
import com.permissionx.guolindev.PermissionX
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import jakarta.inject.Inject
import java.io.File
import java.util.Locale

@AndroidEntryPoint(AppCompatActivity::class)
open class BaseActivity : Hilt_BaseActivity() {
    /**
     * Created on first use; the init listener ignores its status, so nothing here tells a caller
     * whether the engine is ready.
     */
    val tts by lazy {
        TextToSpeech(this) { }
    }
    val rateUsDialog by lazy {
        RateUsDialog(this)
    }
    val wordLimitDialog by lazy {
        // The dialog's callback opens ProActivity.
        WordLimitDialog(this) {
            startActivity(Intent(this, ProActivity::class.java))
        }
    }
    val exitScreenDialog by lazy {
        // The dialog's callback finishes this activity.
        ExitScreenDialog(this) {
            finish()
        }
    }
    /**
     * Created as soon as the activity is constructed, before onCreate, and used by the camera
     * result path.
     */
    val recognizer: TextRecognizer =
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    val viewModel: MainViewModel by viewModels()
    val historyViewModel: HistoryViewModel by viewModels()
    /**
     * Lazy because R.id.main exists only once a layout is set, so it must not be read before
     * setContentView.
     */
    val keyboardObserver by lazy {
        KeyboardVisibilityObserver(findViewById(R.id.main), this)
    }

    @Inject
    lateinit var adManager: AdManager

    /**
     * Assigned in applyWindowInsets; each stays null when the layout lacks its id, which is why
     * every use is null-safe.
     */
    var proBtn: ImageView? = null
    var banner: View? = null
    var backBtn: View? = null
    var bannerCross: View? = null

    /**
     * Empty hooks by default; subclasses override the ones whose launcher they use.
     */
    protected open fun textFromImage(resultText: String) {

    }

    protected open fun extractTextFromPdf(uri: Uri) {

    }

    protected open fun speechResult(spokenText: String?) {

    }

    /**
     * Must be assigned before takePictureLauncher is launched, because its result callback reads
     * it, and reading it unassigned throws.
     */
    lateinit var photoUri: Uri

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; anything other than RESULT_OK is ignored.
     */
    val speechRecognizerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // Only the first, highest-ranked recognition result is passed on; a null or
                    // empty list passes nothing.
                    thingsYouSaid?.firstOrNull()?.let { speechResult(it) }
                }
            }
        }

    val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success: Boolean ->
        if (success) {
                // Reads the image that the camera wrote to photoUri; recognition runs
                // asynchronously and reports through the listeners below.
                val image = InputImage.fromFilePath(this, photoUri)
                recognizer.process(image)
                    .addOnSuccessListener { visionText ->
                        visionText.text.let {
                            // isEmpty catches only null or zero-length text, so text made only of
                            // whitespace still goes to textFromImage.
                            if (TextUtils.isEmpty(it)) {
                                showToast(getString(R.string.no_text_found))
                            } else {
                                textFromImage(it)
                            }
                        }
                    }
                    .addOnFailureListener { e ->
                        showToast(getString(R.string.text_recognition_failed, e.message))
                    }

        }
    }

    val pickPdfFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Constants.showBgSplashFlow = true
            if (result.resultCode == RESULT_OK) {
                // Example: a 3,000,000-byte file exceeds 2097152 and only shows the toast, while a
                // size of 0, which getFileSize returns when it cannot tell, passes the check and
                // is extracted.
                result.data?.data?.also { itemUri ->
                    val size = getFileSize(itemUri)
                    // 2 MB limit
                    if (size > 2097152) {
                        showToast(getString(R.string.file_size_must_be_less_than_2_mb))
                    } else {
                        extractTextFromPdf(itemUri)
                    }
                }
            }
        }

    // Tries the provider's size column, then the file descriptor, then counts the stream bytes.
    @SuppressLint("UseKtx")
    private fun getFileSize(uri: Uri): Long {
        try {
            val cursor = contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
            cursor?.use {
                val index = it.getColumnIndex(OpenableColumns.SIZE)
                if (index >= 0 && it.moveToFirst()) {
                    val fileSize = it.getLong(index)
                    // A zero or negative column value counts as unknown and falls through to the
                    // file descriptor.
                    if (fileSize > 0) return fileSize
                }
            }
            contentResolver.openFileDescriptor(uri, "r")?.use {
                val fileSize = it.statSize
                if (fileSize > 0) {
                    return fileSize
                }
            }
            // This fallback reads the whole stream in 8 KB chunks, so its cost grows with the file
            // size.
            contentResolver.openInputStream(uri)?.use {
                val buffer = ByteArray(8192)
                var totalSize: Long = 0
                var bytesRead = it.read(buffer)
                while (bytesRead != -1) {
                    totalSize += bytesRead
                    bytesRead = it.read(buffer)
                }
                if (totalSize > 0) return totalSize
            }
            // Reached only when every earlier step gave no positive size or returned null.
            if (uri.scheme == "file") {
                val path = uri.path ?: return 0
                val file = File(path)
                if (file.exists()) return file.length()

            }

        } catch (e: Exception) {
            // An exception at any step skips the remaining steps and the method returns 0.
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Each overload runs applyWindowInsets after inflation so the shared views and the insets
     * listener attach to the new layout.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        applyWindowInsets()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        applyWindowInsets()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        applyWindowInsets()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The query is asynchronous: the observer stores the result in the shared flag and in
        // Prefs under purchaseKey, then updates the views; until it fires, the views follow
        // whatever the flag already holds.
        GoogleBilling.isSubscribedOrPurchased(
            Constants.subscriptionsKeyArray, null, this, Observer { isSubscribed ->
                GoogleBilling.isSubscribedOrPurchasedSaved = isSubscribed
                Prefs.putBoolean("purchaseKey", isSubscribed)
                setData()
            })

    }
    override fun onResume() {
        super.onResume()
        try {
            // Reapplied on each resume because the flag may have changed while this screen was
            // paused.
            if (GoogleBilling.isSubscribedOrPurchasedSaved) {
                proBtn?.hide()
                banner?.hide()
            } else {
                proBtn?.show()
                banner?.show()
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun setData() {
        // The banner is hidden for pro users but not shown otherwise; onResume does the showing.
        if (GoogleBilling.isSubscribedOrPurchasedSaved) {
            // Also records pro status in the TinyDb store under the given key.
            getTinyDb(this).setUserPro("flutter.PRO_USER", true)
            proBtn?.hide()
            banner?.hide()
        } else {
            proBtn?.show()
        }
    }

    private fun applyWindowInsets() {
        proBtn = findViewById(R.id.btnGoPro)
        backBtn = findViewById(R.id.backBtn)
        bannerCross = findViewById(R.id.crossbannerAd)
        banner = findViewById(R.id.banner)
        try {
            // Hides the keyboard first, then goes through the back dispatcher so that registered
            // back callbacks run before the activity finishes.
            backBtn?.setSafeOnClickListener {
                if (it.isKeyboardVisible()) {
                    this.hideKeyboard()
                }
                onBackPressedDispatcher.onBackPressed()
            }
            proBtn?.setSafeOnClickListener {
                if (it.isKeyboardVisible()) {
                    this.hideKeyboard()
                }
                startActivity(
                    Intent(
                        this,
                        ProActivity::class.java
                    )
                )
            }

            // The cross button is shown unless the isCrossBanner pref has been set to false.
            if (Prefs.getBoolean("isCrossBanner", true))
                bannerCross?.show()
            else bannerCross?.hide()

            bannerCross?.setSafeOnClickListener {
                if (it.isKeyboardVisible()) {
                    this.hideKeyboard()
                }
                startActivity(
                    Intent(this, ProActivity::class.java)
                )

            }

            // Re-runs setData when a purchase completes, so the views update without waiting for
            // onResume.
            GoogleBilling.setOnPurchasedObserver(this, Observer {
                setData()
            })
            setData()

        } catch (e: Exception){
            e.printStackTrace()
        }

        // Uses margins on the root rather than padding. The mask unions system bars and keyboard,
        // so with the keyboard open the bottom margin is the larger of the keyboard and navigation
        // bar heights.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(

                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = systemBars.left
            layoutParams.bottomMargin = systemBars.bottom
            layoutParams.rightMargin = systemBars.right
            layoutParams.topMargin = systemBars.top
            view.layoutParams = layoutParams
            // Consuming the insets stops them from reaching child views, so children do not add
            // the same space again.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun attachBaseContext(base: Context) {
        // Runs before onCreate, so Prefs must already be readable here; the language code defaults
        // to the device language.
        val currentLanguage = Prefs.getString("language", Locale.getDefault().language)
        val currentLanguageName = Prefs.getString("languageName", "System Default")
        // Example: with languageName at System Default and the device set to French, fr is saved
        // as language and applied. Once a languageName is chosen, the stored code is used even if
        // the device language changes.
        val newBase = if (currentLanguageName == "System Default") {
            Prefs.putString("language", Locale.getDefault().language)
            LocaleHelper.setLocale(base, Locale.getDefault().language)
        } else {
            LocaleHelper.setLocale(base, currentLanguage)
        }
        super.attachBaseContext(newBase)
    }

    fun takePermission() {
        // Notification permission is a runtime permission only from Android 13 (API 33), so older
        // versions ask for the camera alone.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        else listOf(Manifest.permission.CAMERA)

        PermissionX.init(this)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.core_fundamental_are_based_on_these_permissions),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.you_need_to_allow_necessary_permissions_in_settings_manually),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .request { allGranted, grantedList, deniedList ->
            }
    }
}
