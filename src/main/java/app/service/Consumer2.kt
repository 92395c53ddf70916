package app.service

/**
 * Type : Any keeps accepted values non-null. Being a fun interface, it can be written as a lambda.
 */
fun interface Consumer2<Type : Any> {

    fun accept(value: Type)
}
