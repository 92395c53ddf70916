/*
 * Enumerates two flow variants, Owner and Guest, as plain constants.
 */
package oneapp.domain.internal.evreza

enum class EvreZaFlow {
    Owner,
    Guest
}
