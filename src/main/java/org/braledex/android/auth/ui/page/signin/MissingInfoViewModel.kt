package org.braledex.android.auth.ui.page.signin

/**
 * Field type keys. The phone and country code keys contain spaces.
 */
const val EMAIL_TYPE = "mail"

const val FIRST_NAME_TYPE = "givenName"

const val PHONE_TYPE = "Phone Number"

const val COUNTRY_CODE_TYPE = "Country Code"

const val COUNTRY_CODE_PLACEHOLDER = "-"
