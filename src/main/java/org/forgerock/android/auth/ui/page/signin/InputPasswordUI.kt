/*
 * Holds the observable state of the password form for data binding, so a change to any field
 * updates the bound layout.
 */
package org.forgerock.android.auth.ui.page.signin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import oneapp.utilsnative.extensions.empty

/**
 * Each field starts with a default: strings are empty, every flag is false except
 * defaultCoverImage, and cursor is zero.
 */
class InputPasswordUI(
    val name: ObservableField<String> = ObservableField(String.empty),
    val password: ObservableField<String> = ObservableField(String.empty),
    val timeoutMsg: ObservableField<String> = ObservableField(String.empty),
    val error: ObservableField<String> = ObservableField<String>(String.empty),
    val activation: ObservableBoolean = ObservableBoolean(false),
    val isLexus: ObservableBoolean = ObservableBoolean(false),
    val locked: ObservableBoolean = ObservableBoolean(false),
    val cursor: ObservableInt = ObservableInt(),
    val defaultCoverImage: ObservableBoolean = ObservableBoolean(true)
)
