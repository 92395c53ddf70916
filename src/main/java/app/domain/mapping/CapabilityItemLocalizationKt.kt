/*
 * Picks a capability item's display name: its translation for the given locale, or its plain name
 * when there is no translation.
 */
@file:JvmName("CapabilityItemLocalizationKt")

package app.domain.mapping

import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem
import java.util.Locale

fun CapabilityItem.localizedName(locale: Locale) = if (translation == null) name else translation.translate(locale)
