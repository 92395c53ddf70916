/*
 * Exposes primary and secondary text as observable string fields.
 */
package app.viewmodel

import oneapp.utils.bases.binding.ObservableFieldKt

interface TextFieldsSource {
    val primaryText: ObservableFieldKt<String>
    val secondaryText: ObservableFieldKt<String>
}
