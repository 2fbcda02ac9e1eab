package metadata

import kotlin.reflect.jvm.internal.impl.protobuf.h_2

/**
 * Reads the extension only when r(extension) holds; otherwise returns null.
 */
internal fun <MessageType : h_2.d_2> MessageType.getExtensionOrNull(extension: h_2.f_2): Any? =
    if (r(extension)) this.o(extension) else null

/**
 * Only the upper bound q(extension) is checked; at or past it, null is returned.
 */
internal fun <MessageType : h_2.d_2> MessageType.getRepeatedExtensionOrNull(extension: h_2.f_2,
                                                                   index: Int): Any? =
    if (index < q(
            extension
        )
    ) p(extension, index)
    else null
