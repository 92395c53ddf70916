package app.di.koin

import kotlin.reflect.KClass
import org.koin.core.definition.KoinDefinition
import org.koin.dsl.binds

infix fun <S : Any> KoinDefinition<out S>.bind(clazz: KClass<S>): KoinDefinition<out S> {
    // Register clazz as an additional type of the definition, so clazz resolves as well.
    binds(arrayOf(clazz))
    return this
}

infix fun KoinDefinition<*>.bindAll(classes: Array<KClass<*>>): KoinDefinition<*> {
    // Same as bind, for every class.
    binds(classes)
    return this
}
