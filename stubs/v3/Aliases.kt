// Stand-in for MPAndroidChart: the short names the chart code uses for bar data and bar data sets.
package v3

typealias a_2 = chartdata.BarData

typealias b_2 = chartdatasets.BarDataSet
