/*
 * Declares the observable state a paged list screen binds to: a paging adapter, a loading adapter,
 * month filter spinner data, an item decoration and loading, error and empty flags, with
 * attachScope and onRetry as the view's calls back in.
 */
package oneapp.app.ui.privorio.welvivia

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.result.ActionRegistry
import app.result.AdapterMarker
import app.result.PagingAdapter
import welviVia.WelviViaItemWrapper
import oneapp.chargehistory.MonthSelector
import oneapp.design.widgets.dropdown.SpinnerData
import oneapp.utils.bases.binding.ObservableFieldKt

interface PrivorioWelviViaContract {
    fun attachScope()

    val adapter: ObservableFieldKt<PagingAdapter<WelviViaItemWrapper>>
    val loadingAdapter: ObservableFieldKt<ActionRegistry<WelviViaItemWrapper>>
    val errorState: ObservableBoolean
    val filters: ObservableFieldKt<SpinnerData<MonthSelector>>
    val itemDecoration: ObservableField<AdapterMarker>
    val isEmpty: ObservableBoolean
    val isLoading: ObservableBoolean

    fun onRetry()
}
