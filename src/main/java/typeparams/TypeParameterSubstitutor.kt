package typeparams

import Z8.f0_2
import e9.a
import j8.e_2

fun createTypeSubstitution(from: e_2, to: e_2): f0_2 {
    val fromTypeParameters = from.t()
    val toTypeParameters = to.t()

    // Both sizes are read but never compared.
    val fromSize = fromTypeParameters.size
    val toSize = toTypeParameters.size

    // Pairs type parameters by position; zip stops at the shorter list, so extra parameters on
    // either side get no mapping.
    return f0_2.e(
        (fromTypeParameters.map { it.j() } zip toTypeParameters.map { it.q().a() })
            .toMap())
}
