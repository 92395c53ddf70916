/*
 * Holds the lowercase keys for the two report file formats, pdf and excel.
 */
package oneapp.analytics.utils

enum class ReportFileType(val key: String) {
    PDF("pdf"),
    EXCEL("excel")
}
