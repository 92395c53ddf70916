/*
 * Declares an empty generic class with no members, deprecated in favour of KoinViewModelFactory.
 */
package viewmodel

@Deprecated(message = "Deprecated API in favor of KoinViewModelFactory")
class LegacyViewModelFactory<T>
