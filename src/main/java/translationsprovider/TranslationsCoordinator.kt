package translationsprovider

/**
 * Copies the downloaded translations of the primary locale into the active translations.
 */
interface TranslationsCoordinator {
    fun syncTranslations()
}
