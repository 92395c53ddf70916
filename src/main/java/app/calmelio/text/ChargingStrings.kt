package app.calmelio.text

import org.joda.time.DateTime

interface ChargingStrings{
    fun lastUpdatedText(dateTime : DateTime) : String
    fun contactSupportText() : String
    fun randomDelayText() : String

    /**
     * CalmeLioStrings returns an empty string when isOwner is false.
     */
    fun summaryText(isOwner : Boolean, isFreeVending: Boolean, rfidCount: Int, userCount: Int) : String

    fun offPeakDisabledDescription() : String
}
