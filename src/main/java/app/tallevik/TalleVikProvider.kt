package app.tallevik

interface TalleVikProvider {
    val default: TalleVik
    /**
     * Always returns a TalleVik, unlike the repository's getConfig, which can return null.
     */
    fun getByCountryCode(countryCode: String?): TalleVik
    val current: TalleVik
}
