/*
 * Holds the observable state that the password update screen binds to, so setting a field here
 * notifies any bound views.
 */
package org.forgerock.android.auth.ui.page.signin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Every field starts empty or false except defaultCoverImage, which starts true; the view model
 * writes these fields and bound views read them.
 */
class UpdatePasswordUI(
        val title:ObservableField<String> = ObservableField(""),
        val error: ObservableField<String> = ObservableField(""),
        val password: ObservableField<String> = ObservableField(""),
        val buttonText: ObservableField<String> = ObservableField(""),
        val visible: ObservableBoolean = ObservableBoolean(false),
        val isLexus: ObservableBoolean = ObservableBoolean(false),
        val showVerificationField: ObservableBoolean = ObservableBoolean(false),
        val fieldCheck: ObservableBoolean = ObservableBoolean(false),
        val spaceCheck: ObservableBoolean = ObservableBoolean(false),
        val lengthCheck: ObservableBoolean = ObservableBoolean(false),
        val passwordSame: ObservableBoolean = ObservableBoolean(false),
        val btnEnable: ObservableBoolean = ObservableBoolean(false),
        val defaultCoverImage: ObservableBoolean = ObservableBoolean(true)
)
