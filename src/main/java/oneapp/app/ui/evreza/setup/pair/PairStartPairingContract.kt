/*
 * Merges both contracts, and one isLoading implementation satisfies both declarations.
 */
package oneapp.app.ui.evreza.setup.pair

interface PairStartPairingContract :
    StartPairingContract,
    PairAuthContract
