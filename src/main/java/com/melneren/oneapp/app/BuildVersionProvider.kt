/*
 * Returns the device's user-visible Android release string from Build.VERSION.RELEASE.
 */
package com.melneren.oneapp.app

import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class BuildVersionProvider {
    fun osVersion(): String = Build.VERSION.RELEASE
}
