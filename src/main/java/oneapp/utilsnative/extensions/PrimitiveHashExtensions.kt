package oneapp.utilsnative.extensions

/*
    These extensions hash the string representation of the value.
 */
fun Double.hashOfDouble(): Int = this.toString().hashCode()
/**
 * The result differs from Long.hashCode() but is equal for equal values.
 */
fun Long.hashOfLong(): Int = this.toString().hashCode()
fun Boolean.hashOfBoolean(): Int = this.toString().hashCode()
