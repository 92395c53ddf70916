/*
 * Parcelable wrapper whose only field is read from the JSON key "payload" by Gson.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleMaintenanceTimeline(
  @SerializedName("payload")
  val payload: Payload
) : Parcelable
