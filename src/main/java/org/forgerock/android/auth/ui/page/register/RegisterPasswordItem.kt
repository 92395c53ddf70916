package org.forgerock.android.auth.ui.page.register

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import kotlinx.parcelize.Parcelize
import oneapp.utilsnative.extensions.empty

/**
 * Password item
 */
@Parcelize
data class RegisterPasswordItem(
    val id: Int? = null,
    val error: ObservableField<String> = ObservableField(String.empty),
    val hint: ObservableField<String> = ObservableField(String.empty),
    val value: ObservableField<String> = ObservableField(String.empty),
    val checkHint: ObservableBoolean = ObservableBoolean(false),
    val visible: ObservableBoolean = ObservableBoolean(false),
    val fieldCheck: ObservableBoolean = ObservableBoolean(false),
    val spaceCheck: ObservableBoolean = ObservableBoolean(false),
    val lengthCheck: ObservableBoolean = ObservableBoolean(false),
    val cursor: ObservableInt = ObservableInt(),
    val prompt: String? = null
) : RegisterBaseItem(id, prompt), Parcelable
