/*
 * Holds the username page's bindable state. By default the text fields are empty, the button is
 * disabled, the account is not locked, the social buttons are hidden and the default cover image
 * is shown.
 */
package org.forgerock.android.auth.ui.page.signin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class InputUsernameUI(
    val name: ObservableField<String> = ObservableField(""),
    val timeoutMsg: ObservableField<String> = ObservableField(""),
    val btnEnable: ObservableBoolean = ObservableBoolean(false),
    val error: ObservableField<String> = ObservableField(""),
    val locked: ObservableBoolean = ObservableBoolean(false),
    val googleDisplay: ObservableBoolean = ObservableBoolean(false),
    val facebookDisplay: ObservableBoolean = ObservableBoolean(false),
    val appleDisplay: ObservableBoolean = ObservableBoolean(false),
    val defaultCoverImage: ObservableBoolean = ObservableBoolean(true),
)
