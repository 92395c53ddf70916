/*
 * Contract exposing two observable loading flags and a retry hook.
 */
package welviVia

import androidx.databinding.ObservableBoolean

interface WelviViaActions {

    fun getShowLoading(): ObservableBoolean
    fun isLoading(): ObservableBoolean

    fun onRetry()
}
