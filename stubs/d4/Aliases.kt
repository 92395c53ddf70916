// Stand-in for MPAndroidChart: the short names the chart code uses for the view port, transformer and anchor point.
package d4

typealias i_2 = chartutils.ViewPortHandler

typealias f = chartutil.Transformer

typealias d_2 = chartutils.LabelAnchor
