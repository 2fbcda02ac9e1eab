/*
 * Resolves qualified names from protobuf name tables into strings. It follows each entry's parent
 * link until -1 and sorts the short names into package and class segments. Both
 * getQualifiedClassName and isLocalClassName rebuild the chain on every call, and getString reads
 * the string table directly.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import java.util.LinkedList

internal class NameResolverImpl(
    private val strings: StringTable,
    private val qualifiedNames: QualifiedNameTable
) : NameResolver {

    private fun buildQualifiedName(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packages = LinkedList<String>()
        val classes = LinkedList<String>()
        var local = false
        var index = index
        // The walk runs from the innermost entry outward, and each addFirst prepends, so both
        // lists end up outermost first. LOCAL entries count as class segments and also set the
        // local flag, while other kinds are skipped.
        while (index != -1) {
            val qualifiedName = qualifiedNames.getQualifiedName(index)
            val string = strings.getString(qualifiedName.shortName)

            when (qualifiedName.kind) {
                QualifiedName.Kind.CLASS -> classes.addFirst(string)
                QualifiedName.Kind.PACKAGE -> packages.addFirst(string)
                QualifiedName.Kind.LOCAL -> {
                    classes.addFirst(string)
                    local = true
                }
                else -> {}
            }

            index = qualifiedName.parentQualifiedName
        }
        return Triple(packages, classes, local)
    }

    /**
     * Packages are joined with slashes and classes with dots, so packages [a, b] and classes [C,
     * D] give a/b/C.D. With no packages, only C.D is returned.
     */
    override fun getQualifiedClassName(index: Int): String =
        buildQualifiedName(index).let { (packages, classes) -> classes.joinToString(".").let { if (packages.isNotEmpty()) packages.joinToString("/") + "/" + it else it } }

    override fun isLocalClassName(index: Int): Boolean = buildQualifiedName(index).third

    override fun getString(index: Int): String = strings.getString(index)
}
