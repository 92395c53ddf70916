/*
 * Declares what the phone verification layout binds to: observable description, error, validity
 * and text fields it reads, callbacks it calls on editor actions and code edits, and a submit
 * action.
 */
package oneapp.app.ui.evreza.setup.phone

import android.text.method.MovementMethod
import androidx.databinding.ObservableBoolean
import oneapp.app.ui.evreza.setup.base.EvreZaSetupState
import oneapp.utils.bases.binding.ObservableFieldKt

internal interface EvreZaPhoneVerifyBindings : EvreZaSetupState {
    val description: ObservableFieldKt<String>
    val errorCode: ObservableFieldKt<Int?>

    val codeValid: ObservableBoolean
    val codeText: ObservableFieldKt<String>
    val linkText: ObservableFieldKt<CharSequence>

    val movementMethod: ObservableFieldKt<MovementMethod>
    val onEditorAction: (Int) -> Boolean
    val onCodeChanged: (String) -> Unit

    fun submit()
}
