/*
 * Generic response wrapper with nullable status, code and message strings, a non-null error list,
 * and a nullable payload.
 */
package command.response

data class ResponseStatus<P>(
    val status: String?,
    val code: String?,
    val message: String?,
    val errors: List<Error>,
    val payload: P?
) {

    data class Error(
        val code: String?,
        val message: String?,
        val severity: String?
    )
}
