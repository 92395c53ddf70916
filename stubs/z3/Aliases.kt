// Stand-in for MPAndroidChart: the short name the chart code uses for a bar data set.
package z3

typealias a_2 = chartdatasets.BarDataSet
