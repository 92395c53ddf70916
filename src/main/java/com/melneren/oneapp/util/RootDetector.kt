package com.melneren.oneapp.util

import android.content.Context
import java.io.File

/**
 * The splash screen's check for a rooted device: a su binary or the Superuser app in one of the usual
 * system places.
 */
object RootDetector {
    private val rootFiles = listOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/system/sd/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/app/Superuser.apk",
    )

    @Suppress("UNUSED_PARAMETER")
    fun isRooted(context: Context): Boolean = rootFiles.any { File(it).exists() }
}
