/*
 * Holds the observable state of the missing information form: the text of the first name, email,
 * mobile number and country code inputs, a cursor position, and for each input an error text plus
 * two correctness flags. A view model writes these values and data-bound layouts read them. Each
 * property is a fixed reference to an observable, so its value changes in place while the holder
 * stays the same.
 */
package org.forgerock.android.auth.ui.page.signin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import oneapp.utilsnative.extensions.empty

/**
 * Every parameter has a default, so MissingInfoUI() takes no arguments. The booleans start false
 * except defaultCoverImage, which starts true, the cursor starts at 0, and the texts start at
 * String.empty.
 */
class MissingInfoUI(

    val firstName: ObservableField<String> = ObservableField(String.empty),
    val email: ObservableField<String> = ObservableField(String.empty),
    val mobileNO: ObservableField<String> = ObservableField(String.empty),
    val countryCode: ObservableField<String> = ObservableField(String.empty),
    val cursor: ObservableInt = ObservableInt(),


    val firstNameError: ObservableField<String> = ObservableField(String.empty),
    val firstNameCorrect: ObservableBoolean = ObservableBoolean(),
    val firstNameCorrectVisible: ObservableBoolean = ObservableBoolean(),
    val emailError: ObservableField<String> = ObservableField(String.empty),
    val emailCorrect: ObservableBoolean = ObservableBoolean(),
    val emailCorrectVisible: ObservableBoolean = ObservableBoolean(),
    val mobileError: ObservableField<String> = ObservableField(String.empty),
    val mobileCorrect: ObservableBoolean = ObservableBoolean(),
    val mobileCorrectVisible: ObservableBoolean = ObservableBoolean(),
    val countryCodeError: ObservableField<String> = ObservableField(String.empty),
    val countryCodeCorrect: ObservableBoolean = ObservableBoolean(),
    val countryCodeCorrectVisible: ObservableBoolean = ObservableBoolean(),

    // Determine which edit text needs to be shown
    val hintDetail: ObservableField<String> = ObservableField(String.empty),
    val firstNameVisible: ObservableBoolean = ObservableBoolean(),
    val emailVisible: ObservableBoolean = ObservableBoolean(),
    val mobileVisible: ObservableBoolean = ObservableBoolean(),
    val countryCodeVisible: ObservableBoolean = ObservableBoolean(),

    val btnEnable: ObservableBoolean = ObservableBoolean(),

    val defaultCoverImage: ObservableBoolean = ObservableBoolean(true)
)
