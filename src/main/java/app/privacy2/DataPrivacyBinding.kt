package app.privacy2

import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Each getter exposes an observable string resource id for one privacy section.
 */
interface DataPrivacyBinding {
    fun getSectionResId(): ObservableFieldKt<Int>
    fun getDescriptionResId(): ObservableFieldKt<Int>
    fun getButtonResId(): ObservableFieldKt<Int>
    fun onButtonClick()
}
