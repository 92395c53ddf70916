/*
 * Declares an interface that adds nothing beyond what AnalyticsEvents declares.
 */
package app.contract2

import analytics.AnalyticsEvents

interface StatusContract : AnalyticsEvents
