/*
 * View model base that exposes the signed-in user's first and last name from preferences and
 * leaves every lifecycle hook empty for subclasses to override.
 */
package com.melneren.oneapp.ui

import android.os.Bundle
import androidx.annotation.UiThread
import oneapp.framework.sources.preferences.old.PreferenceHolder
import elbenex.commonlib.mvvmbase.EXBaseViewModel

@Deprecated("Use UIViewModel chain instead for new / refactored screens")
open class BaseAuthenticatedModel(
    private val sharePreferenceManager: PreferenceHolder
) : EXBaseViewModel() {

    /**
     * Read from preferences on every access, never cached; a null name becomes "".
     */
    val firstName: String
        get() = sharePreferenceManager.idpData2.getUserFirstName().orEmpty()

    val lastName: String
        get() = sharePreferenceManager.idpData2.getUserLastName().orEmpty()

    override fun restoreState(bundle: Bundle?) {
    }

    @UiThread
    override fun onCreate() {
    }

    override fun onDestroy() {

    }

    @UiThread
    override fun onPause() {
    }

    @UiThread
    override fun onResume() {
    }
}
