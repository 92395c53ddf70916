// Stand-in for MPAndroidChart: the short name the chart code uses for a highlight.
package x3

typealias c_2 = highlight.Highlight
