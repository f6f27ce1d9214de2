package ru.pellaria.utils

import android.os.Environment

/* Checks if external storage is available for read and write */
fun isExternalStorageWritable(): Boolean =
    Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
