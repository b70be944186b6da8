/*
 * Home screen where the user gathers text and sends it for a grammar check. Text can be typed or
 * added by speech recognition, camera OCR through ML Kit, or PDF extraction through MainViewModel,
 * and each source is appended to the single editText. A word limit from Prefs is applied on every
 * edit. The check button first tests the network and empty input, then uses subscription state, a
 * stored counter and the premium-country flag to decide between opening GDResultActivity, showing
 * AdsAndProDialog (which may lead to a rewarded ad) or opening ProActivity. photoUri carries the
 * camera target from the click handler to the camera result callback, and Constants.rewardItemEarn
 * carries the reward between the two ad callbacks.
 */
package com.garvilix.checker.corrector.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.activities.GDResultActivity
import com.garvilix.checker.corrector.activities.ProActivity
import com.garvilix.checker.corrector.ads.AdManager
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.FragmentHomeBinding
import com.garvilix.checker.corrector.dialogs.AdsAndProDialog
import com.garvilix.checker.corrector.dialogs.WordLimitDialog
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.KeyboardVisibilityObserver
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.hideKeyboard
import com.garvilix.checker.corrector.utils.isKeyboardVisible
import com.garvilix.checker.corrector.utils.isNetworkAvailable
import com.garvilix.checker.corrector.utils.isPermission
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import com.garvilix.checker.corrector.utils.viewBinding
import com.garvilix.checker.corrector.viewModels.MainViewModel
import com.permissionx.guolindev.PermissionX
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import jakarta.inject.Inject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the injected fields through the generated Hilt_HomeFragment base class, which also
 * passes the layout id on.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {

    /**
     * Filled by Hilt before onViewCreated runs; only showAdAndMoveNext reads it.
     */
    @Inject
    lateinit var adManager: AdManager
    val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)
    /**
     * Written by the scan handler just before the camera starts and read back in
     * takePictureLauncher, because the TakePicture contract returns only a success flag, not the
     * location.
     */
    var photoUri: Uri? = null
    /**
     * Created once per fragment instance with the default Latin options and reused for every
     * captured photo.
     */
    val recognizer: TextRecognizer =
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    private val viewModel: MainViewModel by viewModels()
    /**
     * Stays empty until the billing query returns a product; it is passed to AdsAndProDialog
     * as-is, so the dialog can receive an empty price.
     */
    var priceValue: String = ""
    /**
     * A new observer for each view, since binding.root exists only once the view is created.
     */
    val keyboardObserver
        get() = KeyboardVisibilityObserver(binding.root, viewLifecycleOwner)

    /**
     * Wires all views first, then asks billing for the yearly subscription details so the price is
     * ready for the dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.init()
        GoogleBilling.getSubscriptionsSkuDetails(
            listOf("yearly_sub_no_trial"),
            false,
            this
        ) {
            // An empty product list leaves priceValue unchanged.
            if (it.isNotEmpty()) {
                priceValue = it[0].price
            }
        }
        GoogleBilling.setOnPurchasedObserver(this) {}
        GoogleBilling.setOnErrorObserver(this) {}
    }

    fun FragmentHomeBinding.init() {
            // Launched in the view lifecycle scope, so collection stops when the view is destroyed
            // and restarts with a new observer on the next onViewCreated.
            viewLifecycleOwner.lifecycleScope.launch {
                keyboardObserver.isKeyboardVisible.collect {
                    try {
                        // While the keyboard is up, only the dismiss button shows and the scan and
                        // upload buttons are hidden.
                        if (it) {
                            keyboard.show()
                            uploadButton.hide()
                            scanButton.hide()
                        } else {
                            keyboard.hide()
                            scanButton.show()
                            uploadButton.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        tool.hide()
        // The button's only job is to close the keyboard that made it visible.
        keyboard.setSafeOnClickListener {
            requireActivity().hideKeyboard()
        }

        editText.doAfterTextChanged {
            try {
                // The limit is stored as a string under a paid or a free key. A missing or
                // non-numeric value makes toInt throw, and the catch below then skips both
                // trimming and the counter update for that edit.
                val wordLimit = Prefs.getString(
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) "word_limit_paid"
                    else "word_limit_free"
                ).toInt()

                // Splits on runs of whitespace after trimming, so "a  b\nc" counts as 3 words.
                val words = it.toString().trim().split("\\s+".toRegex())
                if (words.size > wordLimit) {
                    // Keeps the first wordLimit words joined by single spaces, so line breaks and
                    // extra spaces are lost. For example, with a limit of 3, "a b  c d" becomes "a
                    // b c". setText fires this listener again; the new text has exactly wordLimit
                    // words, so that pass takes the else branch and updates the counter.
                    val trimmedText = words.take(wordLimit).joinToString(" ")
                    editText.setText(trimmedText)
                    editText.setSelection(trimmedText.length)
                    requireActivity().hideKeyboard()
                    // Paying users only get a toast, while free users see the dialog that leads to
                    // ProActivity.
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        showToast(requireContext(), getString(R.string.word_limit_exceeded))
                    } else {
                        wordLimitDialog.showDialog()
                    }
                } else {
                    // Shows words used against the limit, for example "3/500".
                    characterCount.text = "${words.size}/$wordLimit"
                    hideCounter()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Clearing the text also fires the change listener; hideCounter is then called here to
        // hide the counter and this icon.
        closeIcon.setSafeOnClickListener {
            if (editText.text.isNotEmpty())
                editText.text.clear()
            hideCounter()
        }

        //Here is a implementation of microphone to convert speech to text

        microphoneButton.setSafeOnClickListener {
            // Closes the keyboard before the speech activity takes over the screen.
            if (it.isKeyboardVisible()) {
                requireActivity().hideKeyboard()
            }
            speechToText()
        }

        //Here is a implementation of scan Button to open camera and recognize text
        scanButton.setSafeOnClickListener {
            try {
                // Without the permission, this tap only starts the request, and the user must tap
                // scan again after granting it.
                if (!requireContext().isPermission()) {
                    takePermission()
                } else {
                    // Cleared before leaving for the external camera, as the upload handler does
                    // before the file picker.
                    Constants.showBgSplashFlow = false
                    // 1. Create a temp file
                    val photoFile = File.createTempFile(
                        "captured_",
                        ".jpg",
                        requireActivity().cacheDir
                    )
                    // 2. Get the URI
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireActivity().packageName}.provider", // must match manifest provider
                        photoFile
                    )
                    // Kept so the result callback knows which file the camera wrote to.
                    photoUri = uri
                    // 3. Launch the camera
                    takePictureLauncher.launch(uri)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //Here is a implementation of upload button to open gallery or file manager
        uploadButton.setSafeOnClickListener {
            Constants.showBgSplashFlow = false
            // ACTION_GET_CONTENT limited to the PDF MIME type lets any document provider return a
            // content URI.
            val pdfIntent = Intent(Intent.ACTION_GET_CONTENT)
            pdfIntent.type = "application/pdf"
            pickPdfFileLauncher.launch(pdfIntent)
        }

        //Here is implementation of check grammar button
        checkGrammarButton.setSafeOnClickListener {
            // Without a connection nothing else runs, and the counter is not incremented.
            if (!requireContext().isNetworkAvailable()) {
                showToast(
                    requireContext(),
                    getString(R.string.please_check_your_internet_connection)
                )
                return@setSafeOnClickListener
            }
            // Whitespace-only input counts as empty and gets the field error instead.
            if (editText.text.toString().trim().isNotEmpty()) {
                if (it.isKeyboardVisible()) {
                    requireActivity().hideKeyboard()
                }
                editText.clearFocus()
                // Counts the checks that pass the network and empty-text tests, stored across
                // launches.
                var counter = Prefs.getInt("counter", 0)
                val isPremiumCountry = Prefs.getBoolean("premium_countries")

                // The check goes straight to the result for subscribers, or on the first check
                // (counter 0) for premium-country users. For a non-subscribed premium-country
                // user, counter 0 opens the result, 1 to 5 shows the dialog, and 6 or more opens
                // ProActivity. Other non-subscribed users always get the dialog.
                if (!(GoogleBilling.isSubscribedOrPurchasedSaved() || (counter == 0 && isPremiumCountry))) {
                    if (counter >= 6 && isPremiumCountry) {
                        startActivity(Intent(requireContext(), ProActivity::class.java))
                    } else {
                        adsAndProDialog
                            .showDialog(Constants.rewardedAdConfig.deepCheckInput, priceValue)
                    }
                } else {
                    openResult()
                }
                // Incremented on every branch, including for subscribers and when only a dialog
                // was shown.
                counter++
                Prefs.putInt("counter", counter)
            } else {
                editText.error = getString(R.string.please_enter_text)
                editText.requestFocus()
            }
        }

        // Receives the result of extractTextFromPdf started by pickPdfFileLauncher; a null value
        // carries nothing and is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pdfText.collect { result ->
                result?.onSuccess { text ->
                    withContext(Dispatchers.Main) {
                        // Appends to the existing text with two spaces, as the speech and camera
                        // paths do.
                        editText.setText(editText.text.toString() + "  " + text)
                        // Empty extracted text is still appended, with its two-space separator,
                        // before the toast.
                        if (text.isEmpty()) {
                            showToast(requireContext(), getString(R.string.no_text_found))
                        }
                    }
                }
                // Every extraction failure shows the password-protected message, whatever its
                // cause.
                val exception = result?.exceptionOrNull()
                if (exception != null) {
                    showToast(
                        requireContext(),
                        getString(R.string.this_file_is_password_protected)
                    )
                }
            }
        }
    }

    /**
     * Launching throws when no activity can handle the speech intent; that case becomes a toast.
     */
    private fun speechToText() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        try {
            speechRecognizerLauncher.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                getString(R.string.speech_recognition_not_available), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created, as registerForActivityResult requires.
     */
    private val speechRecognizerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                data?.let {
                    val resultList = it.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // Only the first recognition candidate is used; a missing or empty list leaves
                    // the text unchanged.
                    val spokenText = resultList?.firstOrNull() ?: return@let
                    binding.editText.setText("${binding.editText.text}  $spokenText")
                }
            }
        }

    /**
     * Runs only when the camera reports a saved picture, then reads the file through the stored
     * photoUri.
     */
    val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                try {
                    photoUri?.let { uri ->
                        val inputImage = InputImage.fromFilePath(requireActivity(), uri)
                        // Recognition is asynchronous, so one of the listeners runs after this
                        // callback has returned.
                        recognizer.process(inputImage)
                            .addOnSuccessListener { visionText ->
                                try {
                                    val text = visionText.text
                                    if (TextUtils.isEmpty(text)) {
                                        showToast(
                                            requireContext(),
                                            getString(R.string.no_text_found)
                                        )
                                    } else {
                                        binding.editText.setText("${binding.editText.text}  $text")
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            .addOnFailureListener { e ->
                                showToast(
                                    requireContext(),
                                    getString(R.string.text_recognition_failed, e.message)
                                )
                            }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Returns the picked document's URI, checks its size, then hands it to the view model.
     */
    private val pickPdfFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    val pdfUri = result.data?.data
                    if (pdfUri != null) {
                        // getFileSize returns 0 when no size can be found, and such a file passes
                        // the limit check.
                        val fileSize = getFileSize(pdfUri)
                        // 2 MB limit
                        if (fileSize > 2097152) {
                            showToast(
                                requireContext(),
                                getString(R.string.file_size_must_be_less_than_2_mb)
                            )
                        } else {
                            // The text comes back asynchronously through viewModel.pdfText,
                            // collected in init.
                            viewModel.extractTextFromPdf(
                                pdfUri,
                                requireContext()
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Trailing action of AdsAndProDialog; subscribers skip the ad entirely.
     */
    fun FragmentHomeBinding.showAdAndMoveNext() {
        if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
            openResult()
            return
        }

        // When no rewarded ad is loaded, the result opens without an ad.
        if (adManager.isRewardLoaded()) {
            adManager.showRewardedVideo(requireActivity(),
                object : AdManager.CallBackRewardedAd {
                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        // Sets a flag shared through Constants and read when the ad closes.
                        Constants.rewardItemEarn = true
                    }

                    override fun onRewardedAdClosed() {
                        // The flag is reset before opening the result so the next ad starts
                        // unrewarded; closing early shows a toast and nothing opens.
                        if (Constants.rewardItemEarn) {
                            Constants.rewardItemEarn = false
                            openResult()
                        } else {
                            showToast(
                                requireContext(),
                                getString(R.string.no_reward_granted_watch_full_ad)
                            )
                        }
                    }

                    // A failure to display the ad opens the result anyway.
                    override fun onRewardedAdFailedToShow(error: AdError) {
                        openResult()
                    }
                })
        } else {
            openResult()
        }
    }

    /**
     * GDResultActivity receives the whole current text under the "text" key.
     */
    private fun FragmentHomeBinding.openResult() {
        val intent = Intent(requireContext(), GDResultActivity::class.java).apply {
            putExtra("text", editText.text.toString())
        }
        startActivity(intent)
    }

    /**
     * Lazy, so requireActivity is first called on the first dialog use, after the fragment is
     * attached. The first lambda starts the yearly subscription purchase, and the trailing one
     * runs the rewarded-ad path.
     */
    val adsAndProDialog: AdsAndProDialog by lazy {
        AdsAndProDialog(requireActivity(), {
            GoogleBilling.subscribe(
                requireActivity(),
                "yearly_sub_no_trial"
            )
        }) {
            binding.showAdAndMoveNext()
        }
    }

    /**
     * Its action opens ProActivity; it is shown only to non-paying users who go over the word
     * limit.
     */
    val wordLimitDialog: WordLimitDialog by lazy {
        WordLimitDialog(requireActivity()) {
            startActivity(Intent(requireContext(), ProActivity::class.java))
        }
    }

    /**
     * The close icon and counter are shown only while the field has text.
     */
    fun hideCounter() {
        if (binding.editText.text.isEmpty()) {
            binding.closeIcon.hide()
            binding.characterCount.hide()
        } else {
            binding.closeIcon.show()
            binding.characterCount.show()
        }
    }

    /**
     * Tries four sources in order and returns the first positive size: the provider's SIZE column,
     * the file descriptor's statSize, a full byte count of the stream, and File.length for file
     * URIs. It returns 0 if none give a size or if anything throws.
     */
    private fun getFileSize(uri: Uri): Long {
        try {
            // Query the content resolver for file metadata
            requireContext().contentResolver.query(
                uri,
                arrayOf(OpenableColumns.SIZE),
                null,
                null,
                null
            )?.use { cursor ->
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (cursor.moveToFirst()) {
                    val size = cursor.getLong(sizeIndex)
                    // A zero or negative reported size is treated as unknown and falls through to
                    // the next source.
                    if (size > 0) return size
                }
            }

            // Try to get size from file descriptor (works for content scheme)
            requireContext().contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
                val fileSize = pfd.statSize
                // statSize is -1 when the descriptor cannot report a size.
                if (fileSize > 0) return fileSize
            }

            // Fallback: read the file stream and measure size
            requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                var size: Long = 0
                // Counts every byte in 8192-byte reads, so this pass takes longer the bigger the
                // file.
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    size += bytesRead.toLong()
                }
                if (size > 0) return size
            }

            // Another fallback: if it's a file scheme, use the File API
            if (uri.scheme == "file") {
                // A file URI without a path yields 0.
                val filePath = uri.path ?: return 0
                val file = File(filePath)
                if (file.exists()) return file.length()
            }
            return 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Requests the camera permission, plus notification permission on Android 13 and above. The
     * final callback ignores the result, so scanning only starts on the next tap.
     */
    fun takePermission() {
        val permissionsToRequest = mutableListOf<String>().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
            add(Manifest.permission.CAMERA)
        }
        // PermissionX shows the rationale dialog for denied permissions and the settings dialog
        // for ones that can only be granted manually.
        PermissionX.init(this).permissions(permissionsToRequest)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    requireContext().getString(R.string.core_fundamental_are_based_on_these_permissions),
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
            .request { allGranted, grantedList, deniedList -> }
    }

}
