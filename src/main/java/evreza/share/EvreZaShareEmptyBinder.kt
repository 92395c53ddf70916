package evreza.share

/**
 * What the share list's empty-state row binds to; its layout reads no more than the row's base view model.
 */
interface EvreZaShareEmptyBinder
