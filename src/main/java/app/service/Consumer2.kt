package app.service

/**
 * Type may be nullable: the observable fields pass their possibly-null values. Being a fun
 * interface, it can be written as a lambda.
 */
fun interface Consumer2<Type> {

    fun accept(value: Type)
}
