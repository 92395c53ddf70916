/*
 * Lists the end-cap styles a drawn map route line can use.
 */
package oneapp.mapdata.route

enum class MapRouteCap {
    LINE_CAP_BUTT, LINE_CAP_ROUND, LINE_CAP_SQUARE
}
