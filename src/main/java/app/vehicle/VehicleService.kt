package app.vehicle

import analytics.AnalyticsEvents

/**
 * One AnalyticsEvents log that stands for several others.
 */
interface VehicleService : AnalyticsEvents
