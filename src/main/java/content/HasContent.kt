/*
 * Exposes observable string content, typed as non-null String, for binding.
 */
package content

import oneapp.utils.bases.binding.ObservableFieldKt

interface HasContent {
    val content: ObservableFieldKt<String>
}
