/*
 * Holds the page's observable state, which the view model writes and the data-bound layout reads,
 * so each change updates the bound views.
 */
package org.forgerock.android.auth.ui.page.signin

import android.text.SpannableString
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Each field starts with empty text or false, except defaultCoverImage, which starts as true.
 */
class ExistingAccountUI(
    val name: ObservableField<SpannableString> = ObservableField(SpannableString.valueOf("")),
    val password: ObservableField<String> = ObservableField(""),
    val timeoutMsg: ObservableField<String> = ObservableField(""),
    val error: ObservableField<String> = ObservableField(""),
    val activation: ObservableBoolean = ObservableBoolean(false),
    val btEnable: ObservableBoolean = ObservableBoolean(false),
    val locked: ObservableBoolean = ObservableBoolean(false),
    val defaultCoverImage: ObservableBoolean = ObservableBoolean(true)
)
