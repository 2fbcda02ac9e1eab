/*
 * Builds a substitution that maps each type parameter of one class to the default type of the
 * parameter at the same position in another class.
 */
package typeparams

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

fun createTypeSubstitution(from: ClassDescriptor, to: ClassDescriptor): TypeConstructorSubstitution {
    val fromTypeParameters = from.declaredTypeParameters
    val toTypeParameters = to.declaredTypeParameters

    // Both sizes are read but never compared.
    val fromSize = fromTypeParameters.size
    val toSize = toTypeParameters.size

    // zip stops at the shorter list, so with three parameters on one side and two on the other,
    // only two pairs reach the map.
    return TypeConstructorSubstitution.createByConstructorsMap(
        (fromTypeParameters.map { it.typeConstructor } zip toTypeParameters.map { TypeUtilsKt.asTypeProjection(it.defaultType) })
            .toMap())
}
