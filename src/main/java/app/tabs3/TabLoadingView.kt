/*
 * Models a screen that keeps a loading flag per tab type but shows one loading indicator, with
 * default methods delegating to LoadingHelper extensions. The per-tab map, the loading observable
 * and isLoading are shared state that the helpers read and write together, so implementations must
 * return the same live objects on every call.
 */
package app.tabs3

import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt

interface TabLoadingView {
    fun getSelectedTab(): TabType
    fun setError(error: Throwable?)
    fun getHasLoaded(): Boolean?
    fun getLoadingStates(): MutableMap<TabType, Boolean>
    fun getLoadingObservable(): ObservableBoolean
    fun isLoading(): ObservableFieldKt<Boolean>
    fun getError(): Throwable?

    fun setPageVisible(visible: Boolean)
    fun setLoadingFromPtr(isLoadingFromPTR: Boolean) = LoadingHelper.run { setLoadingVisibility(isLoadingFromPTR) }
    fun setTabsVisible(loading: Boolean, vararg tabTypes: TabType) = LoadingHelper.run { updateTabLoading(loading, *tabTypes) }
    fun showError(error: Throwable)

    object LoadingHelper {
        // Hiding also forces isLoading to false; showing leaves isLoading untouched.
        fun TabLoadingView.setLoadingVisibility(isVisible: Boolean) {
            getLoadingObservable().set(isVisible)
            if (!isVisible) {
                isLoading().setWithoutCompare(false)
            }
        }

        fun TabLoadingView.updateTabLoading(loading: Boolean, vararg tabTypes: TabType) {
            tabTypes.forEach { type ->
                getLoadingStates()[type] = loading
                if (type == getSelectedTab()) {
                    // Only the selected tab drives isLoading: loading true with the observable off
                    // still gives false.
                    isLoading().set(loading && getLoadingObservable().get())
                }
                if (!loading) {
                    // The check covers the whole map, not just the passed types, so the observable
                    // turns off only after every tab finishes.
                    if (getLoadingStates().all { !it.value }) setLoadingFromPtr(false)
                }
                // Visible only while some tab is loading and the loading observable is off
                setPageVisible(
                    !(getLoadingStates().none { it.value } || getLoadingObservable().get())
                )
                getError()?.let {
                    // A null hasLoaded shows nothing; clearing the error afterwards keeps later
                    // loop passes from showing it again.
                    if (getHasLoaded() == false) {
                        showError(it)
                        setError(null)
                    }
                }
            }
        }
    }
}
