/*
 * Fragment view model base that publishes progress on/off state and one-shot messages as LiveData.
 * Outside code only sees read-only LiveData views, while subclasses post messages through the
 * protected accessor. Lifecycle hooks stay empty, and restoreState only stores the bundle.
 */
package com.melneren.oneapp.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melneren.oneapp.domainoneapp.ProgressStatusModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent

@Deprecated("Use UIViewModel chain instead for new / refactored screens")
abstract class BaseFragmentViewModel(sharePreferenceManager: PreferenceHolder) :
    BaseAuthenticatedModel(sharePreferenceManager) {

    private var savedState: Bundle? = null

    /**
     * Written with postValue, so any thread may toggle progress. If several posts land before the
     * main thread runs, only the last value is delivered.
     */
    private val progressStatus = MutableLiveData<ProgressStatusModel>()
    private val messageEvent = SingleLiveEvent<String>()

    fun hideProgress() {
        progressStatus.postValue(ProgressStatusModel(false))
    }

    /**
     * Exposes the writable event to subclasses only; callers outside see it through
     * messageEventModel.
     */
    protected fun getMutableMessageEvent(): SingleLiveEvent<String> {
        return messageEvent
    }

    val progressStatusModel: LiveData<ProgressStatusModel>
        get() = progressStatus

    val messageEventModel: LiveData<String>
        get() = messageEvent

    fun showProgress() {
        progressStatus.postValue(ProgressStatusModel(true))
    }

    @Deprecated("Remove when viewContext dependency removed")
    override fun restoreState(bundle: Bundle?) {
        // Replaces any earlier bundle; a null bundle clears it.
        this.savedState = bundle
    }

    @Deprecated("Remove when viewContext dependency removed")
    override fun onCreate() {
    }

    @Deprecated("Remove when viewContext dependency removed")
    override fun onDestroy() {
    }

    @Deprecated("Remove when viewContext dependency removed")
    override fun onPause() {
    }

    @Deprecated("Remove when viewContext dependency removed")
    override fun onResume() {
    }
}
