/*
 * Distinguishes the two kinds of shared address: work and home.
 */
package oneapp.domain.dto.map

enum class ShareDataAddressType {
    WORK,
    HOME
}
