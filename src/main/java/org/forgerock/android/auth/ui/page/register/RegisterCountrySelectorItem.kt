/*
 * Parcelable list item for the registration country selector, holding observable spinner data for
 * countries and languages and a flag for whether the language choice is shown. It passes id and
 * prompt up to RegisterBaseItem.
 */
package org.forgerock.android.auth.ui.page.register

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import kotlinx.parcelize.Parcelize
import oneapp.design.widgets.dropdown.SpinnerData

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class RegisterCountrySelectorItem(
    val id: Int? = null,
    val prompt: String? = null,
    val countries: ObservableField<SpinnerData<String>>,
    val languages: ObservableField<SpinnerData<String>>,
    val languagesVisible: ObservableBoolean,
) : RegisterBaseItem(id, prompt), Parcelable
