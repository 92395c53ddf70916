/*
 * Binding contract for a state screen: an observable icon state, four text fields and an
 * end-button flag. loadConfig accepts a nullable ConfirmationConfig, and there are back, retry and
 * dismiss callbacks.
 */
package app.viewstate

import androidx.databinding.ObservableBoolean
import oneapp.design.widgets.views.OAStateView
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.structures.ConfirmationConfig

interface TextStateViewModel {

    val state: ObservableFieldKt<OAStateView.IconState>

    val title: ObservableFieldKt<CharSequence>

    val subtitle: ObservableFieldKt<CharSequence>

    val hint: ObservableFieldKt<CharSequence>

    val description: ObservableFieldKt<CharSequence>

    val hasEndButtonText: ObservableBoolean

    fun loadConfig(config: ConfirmationConfig?)

    fun onBackPressed()

    fun onRetry()

    fun onDismiss()
}
