/*
 * Holds the state of one editable registration field as observable data-binding values, so a bound
 * layout can show and update its error, hint, value, input type, visibility and cursor without the
 * item being replaced. It is parcelable and passes id and prompt up to RegisterBaseItem.
 */
package org.forgerock.android.auth.ui.page.register

import android.annotation.SuppressLint
import android.os.Parcelable
import android.text.InputType
import android.view.View.TEXT_DIRECTION_ANY_RTL
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import kotlinx.parcelize.Parcelize
import oneapp.utilsnative.extensions.empty

/**
 * By default the error, hint and value are empty, the input type is TYPE_NULL, the text direction
 * follows any RTL character, both flags are false, and cursor and digit are zero.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class RegisterCommonItem(
    val id: Int? = null,
    val error: ObservableField<String> = ObservableField(String.empty),
    val hint: ObservableField<String> = ObservableField(String.empty),
    val prompt: String? = null,
    val value: ObservableField<String> = ObservableField(String.empty),
    val textDirection: ObservableInt = ObservableInt(TEXT_DIRECTION_ANY_RTL),
    val type: ObservableInt = ObservableInt(InputType.TYPE_NULL),
    val visible: ObservableBoolean = ObservableBoolean(false),
    val correct: ObservableBoolean = ObservableBoolean(false),
    val cursor: ObservableInt = ObservableInt(),
    val digit: ObservableInt = ObservableInt(),
) : RegisterBaseItem(id, prompt), Parcelable
