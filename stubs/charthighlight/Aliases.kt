// Stand-in for MPAndroidChart: the highlight, under the name the marker code imports.
package charthighlight

typealias Highlight = highlight.Highlight
