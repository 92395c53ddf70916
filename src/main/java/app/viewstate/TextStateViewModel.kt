package app.viewstate

import oneapp.design.widgets.views.OAStateView
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Observable icon state and texts for a state view, plus retry and dismiss actions.
 */
interface TextStateViewModel {

    val state: ObservableFieldKt<OAStateView.IconState>

    val title: ObservableFieldKt<CharSequence>

    val subtitle: ObservableFieldKt<CharSequence>

    val hint: ObservableFieldKt<CharSequence>

    val description: ObservableFieldKt<CharSequence>

    fun onRetry()

    fun onDismiss()
}
