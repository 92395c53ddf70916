/*
 * Enumerates two setup navigation choices: FULL and ENROLL_PREREQUISITES.
 */
package oneapp.domain.internal.evreza

enum class EvreZaSetupNavigationType {
    FULL,
    ENROLL_PREREQUISITES
}
