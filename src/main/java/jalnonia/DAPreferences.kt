/*
 * Holds whether trip categories are enabled and which category is the default.
 */
package jalnonia

import oneapp.domain.dto.tallatra.TripCategory

data class TallaTraPreferences(val enableCategory: Boolean?, val defaultCategory: TripCategory?)
