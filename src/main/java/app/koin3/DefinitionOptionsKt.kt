/*
 * Runs an optional configuration lambda on the BeanDefinition from a().f(), then calls b() when
 * d() changed, when f() is non-empty, and when g() holds for a SingleInstanceFactory; a null
 * lambda returns the receiver untouched.
 */
package app.koin3

import app.keys.ValueHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.c_2
import org.koin.core.instance.SingleInstanceFactory

fun <T> c_2<T>.applyDefinitionOptions(options: (BeanDefinition<T>.() -> Unit)?): c_2<T> {
    if (options == null) {
        return this
    }

    val beanDefinition: BeanDefinition<T> = a().f()
    // Read before options runs so the later comparison sees only the lambda's change.
    val previousAutoHinting: ValueHolder? = beanDefinition.d()

    options(beanDefinition)

    // Re-register the factory wherever the applied options changed the definition
    if (beanDefinition.d() != previousAutoHinting) {
        b().f(a())
    }

    if (beanDefinition.f().isNotEmpty()) {
        b().g(a())
    }

    a().also {
        if (beanDefinition.g() && it is SingleInstanceFactory<*>) {
            b().h(it)
        }
    }

    return this
}
