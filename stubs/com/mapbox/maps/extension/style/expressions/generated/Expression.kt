// Stand-in for Mapbox Maps style expressions: an expression tree (operator and arguments, or a literal), kept as given.
package com.mapbox.maps.extension.style.expressions.generated

/**
 * Not a Value here, unlike the library's Expression, which extends Value so it can be handed
 * straight to the map.
 */
class Expression private constructor(val operator: String?, val arguments: List<Any?>) {

    override fun toString(): String =
        if (operator == null) render(arguments.firstOrNull()) else (listOf("\"$operator\"") + arguments.map(::render)).joinToString(",", "[", "]")

    private fun render(value: Any?): String = when (value) {
        is String -> "\"$value\""
        is List<*> -> value.joinToString(",", "[", "]") { render(it) }
        else -> value.toString()
    }

    /** Collects the arguments of an expression built with the DSL. */
    open class ExpressionBuilder(private val operator: String) {
        internal val arguments = ArrayList<Any?>()

        fun get(key: String) {
            arguments.add(Expression.get(key))
        }

        fun literal(value: String) {
            arguments.add(Expression.literal(value))
        }

        fun literal(value: List<Any?>) {
            arguments.add(Expression.literal(value))
        }

        fun color(color: Int) {
            arguments.add(Expression.color(color))
        }

        internal fun build(): Expression = Expression(operator, arguments.toList())
    }

    class MatchBuilder : ExpressionBuilder("match") {
        /** One label and its output. */
        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments.addAll(ExpressionBuilder("stop").apply(block).arguments)
        }
    }

    /**
     * Offers only linear and line-progress; the library's builder also has exponential and
     * cubic-bezier interpolation and a zoom input.
     */
    class InterpolatorBuilder : ExpressionBuilder("interpolate") {
        fun linear() {
            arguments.add(Expression("linear", emptyList()))
        }

        fun lineProgress() {
            arguments.add(Expression("line-progress", emptyList()))
        }

        /** One input and its output. */
        fun stop(input: Double, block: ExpressionBuilder.() -> Unit) {
            arguments.add(Expression.literal(input))
            arguments.addAll(ExpressionBuilder("stop").apply(block).arguments)
        }
    }

    companion object {
        private fun op(operator: String, vararg arguments: Any?) = Expression(operator, arguments.toList())

        @JvmStatic fun literal(value: String): Expression = Expression(null, listOf(value))
        @JvmStatic fun literal(value: Long): Expression = Expression(null, listOf(value))
        @JvmStatic fun literal(value: Double): Expression = Expression(null, listOf(value))
        @JvmStatic fun literal(value: Boolean): Expression = Expression(null, listOf(value))
        @JvmStatic fun literal(value: List<Any?>): Expression = op("literal", value)
        @JvmStatic fun color(color: Int): Expression = op(
            "rgba", (color shr 16) and 0xff, (color shr 8) and 0xff, color and 0xff, ((color ushr 24) and 0xff) / 255.0
        )
        @JvmStatic fun get(key: String): Expression = op("get", key)
        @JvmStatic fun has(key: String): Expression = op("has", key)
        @JvmStatic fun id(): Expression = op("id")
        @JvmStatic fun toNumber(vararg expressions: Expression): Expression = op("to-number", *expressions)
        @JvmStatic fun toString(vararg expressions: Expression): Expression = op("to-string", *expressions)
        @JvmStatic fun all(vararg expressions: Expression): Expression = op("all", *expressions)
        @JvmStatic fun not(expression: Expression): Expression = op("!", expression)
        @JvmStatic fun eq(left: Expression, right: Expression): Expression = op("==", left, right)
        @JvmStatic fun neq(left: Expression, right: Expression): Expression = op("!=", left, right)
        @JvmStatic fun gte(left: Expression, right: Expression): Expression = op(">=", left, right)

        internal fun build(builder: ExpressionBuilder) = builder.build()
    }
}
