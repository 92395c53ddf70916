/*
 * Holds the state of the mileage and phone form used when scheduling maintenance: field text lives
 * in LiveData, and the error and submit flags are ObservableBoolean for data binding. The
 * constructor preloads the mileage saved for the current vehicle and the phone number held by
 * ScheduleMaintenanceManager. The view calls validateMileage and validatePhoneNumber as the input
 * changes. A failed check turns submit off at once, while a passed check recomputes it from both
 * error flags. save writes the values back to the manager.
 */
package com.melneren.oneapp.ui.scheduledmaint

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources3.StringResourceIds
import com.melneren.oneapp.app.ScheduleMaintenanceManager
import com.melneren.oneapp.ui.BaseViewModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.orEmpty

class ScheduleMaintenanceMileageViewModel(
    private val context: Context,
    private val sharePreferenceManager: PreferenceHolder,
    private val manager: ScheduleMaintenanceManager
) : BaseViewModel() {

    companion object

    val mileage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    val phoneNumber = MutableLiveData<String>()
    val phoneErrorMessage = MutableLiveData<String>()
    val defaultSelection = MutableLiveData<Int>(7)


    /**
     * Read once at construction, so later changes in the manager do not reach this flag.
     */
    var phoneNumberRequired = ObservableBoolean(manager.getPhoneNumberRequired())
    var mileageError = ObservableBoolean(false)
    var phoneError = ObservableBoolean(false)
    /**
     * Starts false, so submit stays off until at least one validation call passes.
     */
    var submitEnabled = ObservableBoolean(false)

    private val saveTrigger = SingleLiveEvent<Unit>()
    val saveEvent: LiveData<Unit> = saveTrigger

    /**
     * Called only after a check has passed; failing checks clear submitEnabled directly instead of
     * coming through here.
     */
    private fun updateSubmitEnabled() {
        // With a required phone number, a non-blank mileage is needed as well
        val phoneValid = if (phoneNumberRequired.get()) {
            !phoneError.get() && !mileage.value.isNullOrBlank()
        } else true

        val mileageValid = !mileageError.get()
        val isValid = phoneValid && mileageValid
        submitEnabled.set(isValid)
    }


    init {
        // Saved mileages form a map keyed by the current vehicle's VIN.
        val savedMileage = sharePreferenceManager.getAppData2().getMileage()[sharePreferenceManager.getVehicleInfo()?.vin.orEmpty()]
        // A stored 0 is treated the same as no entry, leaving the field empty; the value is
        // posted, so it lands on the main thread later rather than during construction.
        if (savedMileage != null && savedMileage != 0) {
            mileage.postValue(savedMileage.toString())
        }
        manager.getPhoneNumber()?.let { phoneNumber.value = it }
    }

    private fun showMileageError(msg: String) {
        mileageError.set(true)
        errorMessage.postValue(msg)
        submitEnabled.set(false)
    }

    /**
     * Example: "250000" passes and clears the error; "1000000" hits the upper bound; "0" or "-5"
     * gets the non-positive message; text that is not an integer takes the null branch.
     */
    fun validateMileage(input: String?) {
        val mileage = input?.toIntOrNull()
        when {
            mileage == null -> {
                showMileageError(
                    context.getString(
                        StringResourceIds.Schedule_Maintanence_Mileage_Error__Too_high_error,
                        1000000
                    )
                )

            }

            mileage >= 1000000 -> {
                showMileageError(
                    context.getString(
                        StringResourceIds.Schedule_Maintanence_Mileage_Error__Too_high_error,
                        1000000
                    )
                )

            }

            mileage <= 0 -> showMileageError(context.getString(StringResourceIds.Schedule_Maintanence_Mileage__Less_Than_Zero_Error))
            else -> {
                mileageError.set(false)
                updateSubmitEnabled()
            }
        }
    }

    fun validatePhoneNumber(input: String?) {
        // The first character must be 0, "(", "[", "+" or a digit 1 to 9, followed by 7 to 15
        // allowed characters, each with optional trailing whitespace; "5551234567" passes with 9
        // characters after its leading 5.
        val phoneRegex = Regex("^(0|\\(|\\[|\\+|[1-9]{1})([0-9|\\/.+()\\[\\]-][\\s]*){7,15}\$")
        if (input == null || !phoneRegex.matches(input)) {
            phoneError.set(true)
            phoneErrorMessage.postValue(context.getString(StringResourceIds.Update_email_phone_enter_valid_phone_number))
            submitEnabled.set(false)
        } else {
            phoneError.set(false)
            updateSubmitEnabled()
        }

    }

    /**
     * An empty mileage field is saved as 0, and the phone number is written only when the form
     * requires one.
     */
    fun save() {
        val mileageInt = mileage.value?.toInt() ?: 0
        manager.setMileage(mileageInt)
        if (phoneNumberRequired.get()) {
            manager.setPhoneNumber(phoneNumber.value)

        }
        saveTrigger.clear()
    }
}
