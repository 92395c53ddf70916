/*
 * Observable state for a data-bound register screen. CreateAccountViewModel sets the button's
 * enabled flag and the three social-provider flags. Every flag starts false except
 * defaultCoverImage.
 */
package org.forgerock.android.auth.ui.page.register

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import oneapp.utilsnative.extensions.empty

class CreateAccountUI constructor(
    val password: ObservableField<String> = ObservableField(String.empty()),
    val visible: ObservableBoolean = ObservableBoolean(false),
    val btnEnable: ObservableBoolean = ObservableBoolean(false),
    val googleDisplay: ObservableBoolean = ObservableBoolean(false),
    val facebookDisplay: ObservableBoolean = ObservableBoolean(false),
    val appleDisplay: ObservableBoolean = ObservableBoolean(false),
    val defaultCoverImage: ObservableBoolean = ObservableBoolean(true)
)
