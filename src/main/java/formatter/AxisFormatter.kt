package formatter

/**
 * Plain formatter: labels are the x values themselves, so renderers can read them back as numbers.
 */
class AxisFormatter : AxisValueFormatter<Float>()
