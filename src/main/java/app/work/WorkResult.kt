/*
 * Four-field status holder whose equals, hashCode and toString all cover the same fields, so
 * adding a field means updating all three.
 */
package app.work

/**
 * Snapshot of a work item's state: empty, loading, failed or holding [data].
 */
public class WorkResult<D>(
  public val isEmpty: Boolean = false,
  public val isLoading: Boolean = false,
  public val error: Throwable? = null,
  public val data: D? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as WorkResult<*>

    if (isEmpty != other.isEmpty) return false
    if (isLoading != other.isLoading) return false
    // Throwable compares by identity unless a subclass overrides equals, so two separate but
    // equal-looking error instances make the results unequal.
    if (error != other.error) return false
    if (data != other.data) return false

    return true
  }

  override fun hashCode(): Int {
    var result = isEmpty.hashCode()
    // Example with only isLoading set to true: 1237, then 31*1237+1231=39578, then 1226918, then
    // 38034458.
    result = 31 * result + isLoading.hashCode()
    result = 31 * result + (error?.hashCode() ?: 0)
    result = 31 * result + (data?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "WorkResult(isEmpty=$isEmpty, isLoading=$isLoading, error=$error, data=$data)"
}
