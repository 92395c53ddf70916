/*
 * Contract for a consent row's bindable state: observable title, description and movement method,
 * an end action config, and an ObservableBoolean checked flag with setChecked.
 */
package app.consent

interface ConsentViewModel {
    val description: oneapp.utils.bases.binding.ObservableFieldKt<String>
    val title: oneapp.utils.bases.binding.ObservableFieldKt<String>
    val actionLink: app.ui.endaction.EndActionConfig
    fun setChecked(isChecked: Boolean)
    val movementMethod: oneapp.utils.bases.binding.ObservableFieldKt<android.text.method.MovementMethod>
    val isChecked: androidx.databinding.ObservableBoolean
}
