package sdk

/**
 * Fields are mutable; changing one alters the hash code.
 */
public data class CDScheduleLimitModel(
    var weekDay: Array<Int>, // dayIndex: 0-6, 0 为周一，6 为周日
    var from: String, // "HH:mm:ss" 表示要设置的时间段的 起始 时间
    var end: String, // "HH:mm:ss" 表示要设置的时间段的 结束 时间
    var currentLimit: Int, // int 类型代表当前时间段设置的最大电流
) {
    // weekDay is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CDScheduleLimitModel

        if (!weekDay.contentEquals(other.weekDay)) return false
        if (from != other.from) return false
        if (end != other.end) return false
        return currentLimit == other.currentLimit
    }

    /**
     * Mirrors equals field by field; weekDay uses contentHashCode so arrays with equal contents
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = weekDay.contentHashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + currentLimit
        return result
    }
}
