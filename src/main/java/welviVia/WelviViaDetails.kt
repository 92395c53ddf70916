/*
 * Exposes distance and duration as observable string fields.
 */
package welviVia

import oneapp.utils.bases.binding.ObservableFieldKt

interface WelviViaDetails {

    val distance: ObservableFieldKt<String>

    val duration: ObservableFieldKt<String>

}
