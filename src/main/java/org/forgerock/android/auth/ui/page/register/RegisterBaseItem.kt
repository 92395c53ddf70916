package org.forgerock.android.auth.ui.page.register

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Define the class RegisterBaseItem, which implements the Parcelable interface.
@Parcelize
open class RegisterBaseItem(
    val index: Int? = null,
    val inputType: String? = null
) : Parcelable
