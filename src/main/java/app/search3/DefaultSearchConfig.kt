/*
 * Search configuration type implementing BootstrappingGuard, with no members of its own.
 */
package app.search3

class DefaultSearchConfig : BootstrappingGuard
