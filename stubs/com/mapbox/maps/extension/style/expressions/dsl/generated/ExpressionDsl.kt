// Stand-in for Mapbox Maps style expressions: the DSL that builds expressions.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun get(key: String): Expression = Expression.get(key)

fun match(block: Expression.MatchBuilder.() -> Unit): Expression =
    Expression.build(Expression.MatchBuilder().apply(block))

fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit): Expression =
    Expression.build(Expression.InterpolatorBuilder().apply(block))
