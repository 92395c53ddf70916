/*
 * Gives objects a single refresh call with no arguments or result.
 */
package app.usecase

public interface Refreshable {
    public fun refresh()
}
