/*
 * Pairs each redirection kind with its uppercase string code.
 */
package oneapp.domain.dto.banners

/**
 * Redirection type
 */
enum class RedirectionType(val type: String) {
    Internal("INTERNAL"),

    Unknown("UNKNOWN"),
}
