/*
 * Collects prompt texts, an optional signature and result callbacks through chained setters, then
 * checks them in build and hands one Data object to the action given by its creator; the action
 * from BiometricServiceProvider shows the prompt.
 */
package oneapp.utils.providers

import java.security.Signature
import oneapp.domain.internal.dialogs.DialogTextModel

class PromptBuilder(
    private val needStrongAuthentication: Boolean,
    private val action: (data: Data) -> Unit
) {

    data class Data(
        val title: DialogTextModel,
        val description: DialogTextModel?,
        val subtitle: DialogTextModel?,
        val cancelButton: DialogTextModel?,
        val signature: Signature?,
        val onSuccess: ((signature: Signature?) -> Unit)?,
        val onFailed: (() -> Unit)?,
        val onError: ((errorAuth: AuthResult) -> Unit)?
    )

    /**
     * Unset fields stay null and go into Data as null, and callbacks left unset are then simply
     * not invoked by the prompt.
     */
    private var _title: DialogTextModel? = null
    private var description: DialogTextModel? = null
    private var subtitle: DialogTextModel? = null
    private var cancelButton: DialogTextModel? = null
    private var signature: Signature? = null
    private var onSuccess: ((signature: Signature?) -> Unit)? = null
    private var onFailed: (() -> Unit)? = null
    private var onError: ((errorAuth: AuthResult) -> Unit)? = null

    /**
     * The title is always required and the cancel button only when strong authentication is
     * needed; a missing value throws NullPointerException before action runs. Each later call
     * sends the current values again, so one builder can show the prompt more than once.
     */
    fun build() {
        val safeTitle = _title ?: throw NullPointerException("title is required")
        val safeCancelButton = cancelButton
        if (safeCancelButton == null && needStrongAuthentication) {
            throw NullPointerException("cancel button is required")
        }

        action(
            Data(
                safeTitle,
                description,
                subtitle,
                cancelButton,
                signature,
                onSuccess,
                onFailed,
                onError
            )
        )
    }

    fun setCancelButton(cancelButton: DialogTextModel) = this.apply {
        this.cancelButton = cancelButton
    }

    fun setDescription(description: DialogTextModel) = this.apply {
        this.description = description
    }

    fun setOnError(action: (errorAuth: AuthResult) -> Unit) = this.apply {
        this.onError = action
    }

    fun setOnFailed(action: () -> Unit) = this.apply {
        this.onFailed = action
    }

    fun setOnSuccess(action: (signature: Signature?) -> Unit) = this.apply {
        this.onSuccess = action
    }

    /**
     * Accepts null, which leaves the provider to create its own signature for the strong prompt.
     */
    fun setSignature(signature: Signature?) = this.apply {
        this.signature = signature
    }

    fun setTitle(title: DialogTextModel) = this.apply {
        this._title = title
    }
}
