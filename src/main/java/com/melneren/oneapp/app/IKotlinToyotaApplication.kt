/*
 * Declares a locale update that can take an optional callback returning Boolean.
 */
package com.melneren.oneapp.app

interface IKotlinToyotaApplication {

    fun updateLocale(localeChangedCallback: ( () -> Boolean)? = null)
}
