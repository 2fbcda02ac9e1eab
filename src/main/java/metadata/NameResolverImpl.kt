package metadata

import D8.o_2
import D8.p_2
import F8.c_2
import java.util.LinkedList

internal class NameResolverImpl(
    private val strings: p_2,
    private val qualifiedNames: o_2
) : c_2 {

    /**
     * Follows parent indices until -1, prepending each segment so the outermost comes first.
     */
    private fun buildQualifiedName(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packages = LinkedList<String>()
        val classes = LinkedList<String>()
        var local = false
        var index = index
        while (index != -1) {
            val qualifiedName = qualifiedNames.p(index)
            val string = strings.p(qualifiedName.t())

            when (qualifiedName.r()) {
                o_2.c_2.c_3.CLASS -> classes.addFirst(string)
                o_2.c_2.c_3.PACKAGE -> packages.addFirst(string)
                // A local segment counts as a class segment and also marks the whole name local.
                o_2.c_2.c_3.LOCAL -> {
                    classes.addFirst(string)
                    local = true
                }
                else -> {}
            }

            index = qualifiedName.s()
        }
        return Triple(packages, classes, local)
    }

    /**
     * Joins packages with "/" and classes with "." For example, packages a, b and classes C, D
     * give "a/b/C.D".
     */
    override fun a(index: Int): String =
        buildQualifiedName(index).let { (packages, classes) -> classes.joinToString(".").let { if (packages.isNotEmpty()) packages.joinToString("/") + "/" + it else it } }

    /**
     * True if any segment in the chain is local.
     */
    override fun b(index: Int): Boolean = buildQualifiedName(index).third

    override fun getString(index: Int): String = strings.p(index)
}
