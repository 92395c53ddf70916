package evreza.share

/**
 * What the share list's info row binds to; its layout reads no more than the row's base view model.
 */
interface EvreZaShareInfoBinder
