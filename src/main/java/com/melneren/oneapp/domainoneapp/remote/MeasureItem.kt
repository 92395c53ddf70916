package com.melneren.oneapp.domainoneapp.remote

import com.google.gson.annotations.SerializedName

/**
 * A limit of a guest profile: its value and unit as the server sends them, e.g. "5" and "km".
 */
class MeasureItem {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("unit")
    var unit: String? = null
}
