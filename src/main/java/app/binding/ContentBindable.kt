/*
 * Requires an implementer to expose its content as an observable string field.
 */
package app.binding

import oneapp.utils.bases.binding.ObservableFieldKt

interface ContentBindable {
    val content: ObservableFieldKt<String>
}
