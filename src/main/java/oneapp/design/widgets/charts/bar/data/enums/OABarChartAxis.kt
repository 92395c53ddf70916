/*
 * Two constants, X and Y, that name a bar chart axis.
 */
package oneapp.design.widgets.charts.bar.data.enums

enum class OABarChartAxis {
    X,
    Y
}
