/*
 * Observable string-resource ids for a privacy section, plus its button callback.
 */
package app.privacy2

import oneapp.utils.bases.binding.ObservableFieldKt

interface DataPrivacyBinding {
    val sectionResId: ObservableFieldKt<Int?>
    val descriptionResId: ObservableFieldKt<Int?>
    val buttonResId: ObservableFieldKt<Int?>
    fun onButtonClick()
}
