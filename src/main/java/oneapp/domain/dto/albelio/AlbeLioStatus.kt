/*
 * Three loading states, LOADED, LOADING and ERROR, with no data.
 */
package oneapp.domain.dto.albelio

enum class AlbeLioStatus {
    LOADED, LOADING, ERROR
}
