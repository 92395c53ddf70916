/*
 * Holds observable state for a data-bound activation-code page; changing a field notifies any
 * views bound to it. Text fields start empty and flags start false, except defaultCoverImage,
 * which starts true.
 */
package org.forgerock.android.auth.ui.page.signin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ActivationCodeUI(
    val name: ObservableField<String?> = ObservableField(""),
    val title: ObservableField<String?> = ObservableField(""),

    val error: ObservableField<String?> = ObservableField(""),
    val activationCode: ObservableField<String?> = ObservableField(""),
    val correct: ObservableBoolean = ObservableBoolean(false),
    val buttonClickable: ObservableBoolean = ObservableBoolean(false),
    val isLexus: ObservableBoolean = ObservableBoolean(false),

    val visible: ObservableBoolean = ObservableBoolean(false),
    val hintDetail: ObservableField<String?> = ObservableField(""),
    val hasMFAOption: ObservableBoolean = ObservableBoolean(false),
    val hasPasswordOption: ObservableBoolean = ObservableBoolean(false),

    val defaultCoverImage: ObservableBoolean = ObservableBoolean(true)
)
