/*
 * Hosts the Flutter UI and answers calls sent from Dart on one method channel. The calls cover
 * saving bytes under the public Downloads folder, opening the keyboard settings or the input
 * method picker, checking whether this app's keyboard is the default, storing theme and
 * subscription flags, and asking for media storage permissions. onCreate builds the channel and
 * sends every incoming call to handleMethodCall, which picks a branch by method name. File saves
 * run on a thread pool and use MediaStore on API 29+ or a plain File below it. A permission check
 * that has to prompt leaves its reply to a PermissionResultHandler, which
 * onRequestPermissionsResult answers later with 1, 2 or 3.
 */
package com.dranofen.checker.corrector

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import events.CallbackEvent

import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.keyboard.openai.SettingsFlags

import unnamed.AppPreferences

class MainActivity : FlutterActivity() {



    /**
     * Receives the outcome of a runtime permission request; in PermissionResultHandler each method
     * returns the same code it sends to Dart: 1 granted, 2 denied, 3 permanently denied.
     */
    interface PermissionCallback {
        fun onGranted(): Int
        fun onDenied(): Int
        fun onPermanentlyDenied(): Int
    }

    /**
     * Set only when checkPermissions had to show the system prompt, and read in
     * onRequestPermissionsResult to answer the waiting Dart call; a later prompt replaces it.
     */
    private var permissionCallback: PermissionCallback? = null
    private var channel: MethodChannel? = null

    /**
     * Must match the channel name used on the Dart side, or calls never arrive here.
     */
    private val channelName = "flutter.native/helper"
    /**
     * onRequestPermissionsResult compares against this, so results for other request codes are
     * ignored.
     */
    private val requestCode = 123
    /**
     * Chosen once per instance from the running API level: 33+ asks only for READ_MEDIA_IMAGES, 29
     * to 32 for read storage, and older levels also ask for write, because there files are written
     * directly by path.
     */
    private val permissions: Array<String> = when {
        Build.VERSION.SDK_INT >= 33 -> arrayOf("android.permission.READ_MEDIA_IMAGES")
        Build.VERSION.SDK_INT >= 29 -> arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        else -> arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    }

    /**
     * With a cached pool, each upload reuses an idle thread or starts a new one, so overlapping
     * saves can run at the same time.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Starts at 2 and afterwards holds the last code recorded by PermissionResultHandler.
     */
    private var permissionStatus = 2
    private val downloadsPath: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()

    /**
     * Each method name has its own if block, so exactly one branch runs for a known name and an
     * unknown name gets no reply. isFileSaved is created once in onCreate and shared by every
     * call.
     */
    private fun handleMethodCall(isFileSaved: Ref.BooleanRef, call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "uploadFile") {
            val args = call.arguments as ArrayList<*>
            // The arguments arrive as a list of bytes, folder name and file name; a Dart Uint8List
            // decodes to a ByteArray on this side.
            val uint8List = args[0] as ByteArray
            val inputStream = ByteArrayInputStream(uint8List)

            Log.d("param1", "File Input Stream: $inputStream")
            val folderName = args[1]
            Log.d("param2", "Folder Name: $folderName")

            // Third parameter: the file name
            val fileName = args[2]
            Log.d("param3", "file Name: $fileName")

            // The write runs off the main thread; its boolean outcome is stored only in
            // isFileSaved.
            executor.execute {
                saveFileInBackground(isFileSaved, this, fileName, inputStream, folderName)
            }

            // Replies true as soon as the job is queued, without waiting for the write.
            result.success(true)
        }

        if (call.method == "openKeyboardSettings") {
            val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
            startActivity(intent)
            result.success(null)
        }

        if (call.method == "switchKeyboard") {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showInputMethodPicker()
            result.success(null)
        }

        if (call.method == "checkKeyboardIfEnabled") {
            // Returns true only when this app's keyboard is the current default input method.
            val isEnabled = isKeyboardEnabled()
            result.success(isEnabled)
        }

        if (call.method == "toggleTheme") {
            // The theme mode arrives as an Int and is stored unchanged.
            val isDark = call.arguments as Int
            saveThemePreference(isDark)
            result.success(null)
        }

        if (call.method == "checkPermissions") {
            // When anything is missing, ensurePermissions has already shown the prompt, and this
            // call's reply waits for the handler stored below.
            val hasPermissions = ensurePermissions()
            if (hasPermissions) {
                Log.d("myPermissionChecker", " All permissions is granted ${1}")
                result.success(1)
            } else {
                permissionCallback = PermissionResultHandler(this, result)
            }
        }

        if (call.method == "subscriptionStatus") {
            val isSubscribe = call.arguments as Boolean
            // The same subscription flag goes to SettingsFlags and is also saved under PRO_USER.
            SettingsFlags.setEnabled(isSubscribe)
            AppPreferences.getInstance(this).putBoolean("PRO_USER", isSubscribe)
            result.success(null)

        }

        if (call.method == "notifyKeyboardEmpty") {
            val isNotification = call.arguments as Boolean
            MyKeyboardView.setKeyboardEmpty(isNotification)
            result.success(null)
        }
    }

    /**
     * An IOException during the write is turned into false; other exceptions are not caught here.
     */
    private fun saveFileInBackground(isFileSaved: Ref.BooleanRef, activity: MainActivity, pdfFileName: Any?, inputStream: InputStream, folderName: Any?) {
        val saved = try {
            activity.writeStreamToFile(pdfFileName.toString(), inputStream, folderName.toString())
        } catch (e: IOException) {
            false
        }
        isFileSaved.element = saved
    }

    fun hasAllPermissions(): Boolean {
        return permissions.all { ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Returns true when any permission in the set should show a rationale. Every entry is checked
     * and logged. After a denial Android reports false once the user has chosen not to be asked
     * again, and onRequestPermissionsResult reads that as a permanent denial.
     */
    fun shouldShowRationale(): Boolean {
        var hasRequestedBefore = false
        permissions.forEach {
            if (shouldShowRequestPermissionRationale(it)) {
                hasRequestedBefore = true
            }
            Log.d("myPermissionRationale", shouldShowRequestPermissionRationale(it).toString())
        }
        return hasRequestedBefore
    }

    fun ensurePermissions(): Boolean {
        return if (!hasAllPermissions()) {
            ActivityCompat.requestPermissions(this, permissions, requestCode)
            false
        } else {
            true
        }
    }

    fun getDownloadsDirectory(): String {
        val path = downloadsPath
        val folder = File(path)
        if (!folder.exists()) {
            // The result of mkdirs is not checked.
            folder.mkdirs()
        }
        return path
    }

    fun isKeyboardEnabled(): Boolean {
        val defaultKeyboard = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
        // DEFAULT_INPUT_METHOD holds a component name in the form package/class, so it contains
        // packageName only when this app's keyboard is the default.
        return defaultKeyboard!!.contains(packageName)
    }

    // File path storage
    fun createLegacyFile(fileName: String, directory: String): File {
        // Puts the file in a subfolder named by directory inside Downloads.
        val downloadsDir = File(getDownloadsDirectory(), directory)

        if (!downloadsDir.exists()) {
            downloadsDir.mkdirs()
        }
        return File(downloadsDir, fileName)
    }

    // Updated file path storage for Android 10+
    @RequiresApi(Build.VERSION_CODES.Q)
    fun openDownloadsStream(fileName: String, directory: String): OutputStream? {
        // RELATIVE_PATH places the entry under Download/<directory>; for example folder Reports
        // and file a.pdf give Download/Reports/a.pdf.
        val cv = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/$directory")
        }

        val cr: ContentResolver = contentResolver ?: return null
        // insert returns null on failure, which leads to a null stream and false from
        // writeStreamToFile.
        val uri = cr.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv)

        return uri?.let { cr.openOutputStream(it) }
    }

    // Saving file (common function)
    fun writeStreamToFile(fileName:String, inputStream: InputStream, folderName: String): Boolean {

        // API 29+ writes through MediaStore; older versions open a FileOutputStream on a path
        // under Downloads.
        val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            openDownloadsStream(fileName, folderName)
        } else {
            val file = createLegacyFile(fileName, folderName)
            FileOutputStream(file)
        }

        outputStream?.use {
            val buffer = ByteArray(1024)
            var length: Int
            // Copies in 1024-byte chunks until read returns -1 or 0; for example 2500 bytes are
            // written as 1024, 1024 and 452.
            while (inputStream.read(buffer).also { length = it } > 0) {
                it.write(buffer, 0, length)
            }
            inputStream.close()
            it.close()
            Log.d("myFileTag", "file is saved")
            // Returning from inside use still closes the output stream.
            return true
        } ?: run {
            Log.d("myFileTag", "OutputStream is null file is not save ")
            return false
        }
    }


    /**
     * Tied to one pending Dart result. Each callback records its status on the activity and then
     * sends that same code to Dart.
     */
    class PermissionResultHandler(
        private val activity: MainActivity,
        private val result: MethodChannel.Result
    ) : PermissionCallback {
        override fun onGranted(): Int {
            Log.d("callBackPermission", "onPermissionGRANTED")
            activity.setPermissionState(1)
            Log.d("myPermissionChecker", " All permissions is granted ${1}")
            result.success(1)
            return 1
        }

        override fun onDenied(): Int {
            Log.d("callBackPermission", "onPermissionDENIED")
            activity.setPermissionState(2)
            Log.d("myPermissionChecker", " All permissions is granted ${2}")
            result.success(2)
            return 2
        }

        override fun onPermanentlyDenied(): Int {
            Log.d("callBackPermission", "onPermissionPermanentlyDENIED")
            activity.setPermissionState(3)
            Log.d("myPermissionChecker", " All permissions is granted ${3}")
            result.success(3)
            return 3
        }
    }

    fun setPermissionState(status: Int) {
        permissionStatus = status
    }

    fun saveThemePreference(isDark: Int) {
        AppPreferences.getInstance(this).setThemeMode(isDark)
    }



    @Subscribe
    fun onCallbackEvent(event: CallbackEvent) {
        // Only this event name is handled: it starts this activity through an intent and asks
        // Dart, over the channel field set in onCreate, to go to the pro screen.
        if (event.name == "start_flutter_activity") {
            Log.d("testing_tag", "onCallbackEvent: ")

            val intent = Intent(this, MainActivity::class.java)

            startActivity(intent)

            channel?.invokeMethod("navigateToPro", "navigate to pro screen")


        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and unregistered in onDestroy, so events reach onCallbackEvent only in
        // between.
        EventBus.getDefault().register(this)

        val isFileSaved = Ref.BooleanRef()
        channel?.invokeMethod("testMethod",true)
        // The field channel carries outgoing invokeMethod calls, and handlerChannel, on the same
        // name, receives the incoming calls.
        channel = MethodChannel(flutterEngine!!.dartExecutor.binaryMessenger, channelName)
        val handlerChannel = MethodChannel(flutterEngine!!.dartExecutor.binaryMessenger, channelName)
        handlerChannel.setMethodCallHandler { call, result ->
            handleMethodCall(isFileSaved, call, result)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the keyboard-empty flag each time the activity leaves the foreground.
        MyKeyboardView.setKeyboardEmpty(false)
        Log.d("testing_tag", "onStop: called ${MyKeyboardView.isKeyboardEmpty()} ")
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        MyKeyboardView.setKeyboardEmpty(false)
        Log.d("testing_tag", "onDestroy: called ${MyKeyboardView.isKeyboardEmpty()} ")

    }

    /**
     * grantResults is not read; the full permission set is checked again, and when any permission
     * is missing the rationale check decides between denied and permanently denied. With no stored
     * callback, no reply is sent.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults:IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            if (hasAllPermissions()) {
                Log.d("myRequestPer", "All permissions granted")
                permissionCallback?.onGranted()
            } else {
                if (shouldShowRationale()) {
                    permissionCallback?.onDenied()
                } else {
                    permissionCallback?.onPermanentlyDenied()
                }
                Log.d("myRequestPer", "Some permissions denied " + shouldShowRationale())
            }
        }
    }
}
