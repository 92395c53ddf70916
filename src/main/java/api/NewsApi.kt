package api

/**
 * The news service on newsUrl (NetworkServiceModule.provideNewsService); no caller calls a method
 * of it.
 */
interface NewsApi
