/*
 * Holds the hyphenated keys for histogram kinds, with ev- prefixed variants for time driven and
 * distance driven.
 */
package oneapp.analytics.utils

enum class HistogramType(val key: String) {
    Performance("performance"),
    TimeDriven("time-driven"),
    EvTimeDriven("ev-time-driven"),
    DistanceDriven("distance-driven"),
    EvDistanceDriven("ev-distance-driven"),
    AverageSpeed("average-speed"),
    FuelConsumption("fuel-consumption"),
    FuelEconomy("fuel-economy"),
    /**
     * The key average-usage-score adds a word that the constant name UsageScore lacks.
     */
    UsageScore("average-usage-score"),
}
