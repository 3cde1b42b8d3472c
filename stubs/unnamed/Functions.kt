// Stand-in for Kotlin's function types and Unit, and its precondition helpers, as the flattened code calls them.
package unnamed

fun interface NoArgFunction {
    fun invoke(): Any?
}

fun interface OneArgFunction {
    fun invoke(a: Any?): Any?
}

fun interface TwoArgFunction {
    fun invoke(a: Any?, b: Any?): Any?
}

object UnitResult

object Checks {
    @JvmStatic fun throwUninitialized(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
}

object Asserts {
    @JvmStatic fun checkState(condition: Boolean) = check(condition)
}
