/*
 * Helpers for the device id, temporary files in the cache directory, saving bytes to a public
 * Documents folder, and sharing a PDF through a send intent. cacheData and saveData write the
 * whole array to a file and return that file, which can then be passed to emailPdf.
 */
package ru.pellaria.utils.extensions

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import ru.pellaria.R
import java.io.File

fun Context.getDeviceId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)!!

/**
 * createTempFile adds a random part to the name, and the null suffix gives a .tmp ending, so
 * repeated calls with one filename give distinct files.
 */
fun Context.getTempFile(filename: String): File = createTempFile(filename, null, cacheDir)

fun Context.cacheData(filename: String, data: ByteArray): File =
    getTempFile(filename).apply {
        writeBytes(data)
    }

fun Context.getPublicDocumentsStorageDir(dirName: String = getString(R.string.app_name)) =
    File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
        dirName
    ).apply {
        // The File is returned whether or not mkdirs succeeds; mkdirs also returns false when the
        // folder already exists.
        if (!mkdirs()) {
            Log.e(getString(R.string.app_name), "$dirName directory not created")
        }
    }

fun Context.saveData(filename: String, data: ByteArray): File =
    File(getPublicDocumentsStorageDir(), filename).apply {
        writeBytes(data)
    }

fun Context.emailPdf(subject: String = "", text: String = "", file: File): Boolean {
    Intent(Intent.ACTION_SEND).apply {
        type = "application/pdf"
        if (subject.isNotEmpty()) {
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (text.isNotEmpty()) {
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // A content URI from the FileProvider, with read access for the receiving app; a plain
        // file URI would throw FileUriExposedException on Android 7 and newer.
        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@emailPdf, "$packageName.fileprovider", file))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Returns false without starting anything when no installed app handles the intent.
        return if (resolveActivity(packageManager) == null) {
            false
        } else {
            startActivity(this)
            true
        }
    }
}
