package org.braledex.android.auth.ui.page.register

/**
 * EMAIL_TYPE_2 and USER_NAME_TYPE share the value "User Name", so a field of that type matches
 * both constants.
 */
private const val EMAIL_TYPE_2 = "User Name"
private const val PHONE_TYPE = "Telephone Number"
private const val EMAIL_TYPE = "Email Address"
private const val PASSWORD_TYPE = "pwd"
private const val COUNTRY_CODE_TYPE = "Country Code"
private const val USER_NAME_TYPE = "User Name"
private const val FIRST_NAME_TYPE = "First Name"
private const val LAST_NAME_TYPE = "Last Name"
private const val MARKET_LOCALE = "Market Locale"
private const val PASSWORD_LESS_THAN = 8
private const val PASSWORD_MAX_COUNT = 20
private const val ADDITIONAL_ATTRIBUTES = "additionalAttributes"
private const val INTERNATIONALIZATION = "Internationalization"
private const val UI_LOCALES = "UI Locales"
const val COUNTRY_CODE_PLACEHOLDER = "-"
