/*
 * Phone pattern: one leading character, then 6 to 16 digits or separators.
 */
package org.forgerock.android.auth.ui.page

const val REGEX_PHONE =
    """^(0|\(|\[|\+|[1-9]{1})([0-9|\/.+()\[\]-][\s]*){6,16}$"""
