/*
 * Setup variants, each with a step count: LONG 5, SHORT 4.
 */
package oneapp.app.ui.evreza.setup

enum class EvreZaSetupMode(val stepCount: Int) {
    LONG(5),
    SHORT(4)
}
