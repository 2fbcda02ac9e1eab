/*
 * Describes a member that is called through reflection, with its parameters and return type, plus
 * a check that compares argument count against parameter count.
 */
package app.reflect

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface ReflectCallable {
    val parameters: List<*>
    val member: Member

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?
    val returnType: Type

    object CallableArgs {
        fun checkArgumentCount(
            callable: ReflectCallable,
            args: Array<Any?>
        ) {
            // For example, two parameters with three arguments throws IllegalArgumentException.
            require(callable.parameters.size == args.size) {
                "Callable expects ${callable.parameters.size} arguments, but ${args.size} were provided."
            }
        }
    }
}
