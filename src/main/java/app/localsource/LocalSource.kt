package app.localsource

/**
 * The locally kept server settings, as LocalSourceRepository offers them over its ServerSource.
 */
interface LocalSource
