/*
 * Pairs readable names with six standard HTTP status code numbers.
 */
package oneapp.framework.network

enum class HttpCode(val code: Int) {
    SUCCESS(200),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    SERVER_ERROR(500)
}
