/*
 * Single-method interface that can be called like a function to show terms or privacy content,
 * built from per-locale compressed items, in an activity.
 */
package org.forgerock.android.auth.ui.page

import androidx.fragment.app.FragmentActivity
import json.GsonDomain
import oneapp.domain.dto.reaceptterms.LocaleTermsPrivacy
import oneapp.domain.internal.compress.CompressedItem

fun interface IShowTermsOfUse {
    operator fun invoke(
        activity: FragmentActivity?,
        displayContent: List<LocaleTermsPrivacy<CompressedItem<String>>>,
        isTerms: Boolean,
        gsonDomain: GsonDomain
    )
}
