/*
 * Holds an optional start and end date for a trip export range.
 */
package com.melneren.oneapp.ui.tallatra.export

import org.joda.time.DateTime

data class DateRange(val dateFrom: DateTime?, val dateTo: DateTime?)
