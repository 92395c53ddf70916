// Stand-in for the Datadog Android SDK (1.x API): the user's tracking consent.
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED }
