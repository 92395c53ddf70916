package app.di.koin

import kotlin.reflect.KClass
import org.koin.core.definition.a_2
import org.koin.core.definition.c_2

infix fun <S : Any> c_2<out S>.bind(clazz: KClass<S>): c_2<out S> {
    // Register clazz as an additional type of the definition.
    a().f().h(a().f().f() + clazz)
    // Builds a definition for clazz from d() and e() and registers it through b().i, so clazz
    // resolves as well.
    val beanDefinition = a_2.a(clazz, a().f().d(), a().f().e())
    b().i(beanDefinition, a())
    return this
}

fun c_2<*>.bindAll(classes: Array<KClass<*>>): c_2<*> {
    // Same as bind, for every class. The list is extended once, before the loop.
    a().f().h(a().f().f() + classes)
    for (clazz in classes) {
        val beanDefinition = a_2.a(clazz, a().f().d(), a().f().e())
        b().i(beanDefinition, a())
    }
    return this
}
