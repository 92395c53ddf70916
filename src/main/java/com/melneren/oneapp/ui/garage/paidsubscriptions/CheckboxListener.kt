package com.melneren.oneapp.ui.garage.paidsubscriptions

import androidx.lifecycle.LiveData

/**
 * Interface to provide communication between a checkbox list and a view model
 */
interface CheckboxListener {
    /**
     * Observe the callbacks of checkbox clicks so the view model can track the checked items
     */
    fun observeCheckboxClicks(onCheckboxClickedLiveData: LiveData<Boolean>)
}
