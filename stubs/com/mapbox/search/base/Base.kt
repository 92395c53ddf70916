// Stand-in for Mapbox Search base types: the raw answers a search engine produces.
package com.mapbox.search.base

/** What the search service said about a request; the stand-in has nothing to add. */
class BaseResponseInfo
