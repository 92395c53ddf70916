/*
 * Enumerates the two file formats, PDF and Excel.
 */
package oneapp.domain.dto.tallatra

enum class FileType {
    PDF,
    EXCEL
}
