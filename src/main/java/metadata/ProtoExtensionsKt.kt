package metadata

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/**
 * Reads the extension only when hasExtension(extension) holds; otherwise returns null.
 */
internal fun <MessageType : GeneratedMessageLite.ExtendableMessage<MessageType>, T> MessageType.getExtensionOrNull(extension: GeneratedMessageLite.GeneratedExtension<MessageType, T>): Any? =
    if (hasExtension(extension)) this.getExtension(extension) else null

/**
 * Only the upper bound getExtensionCount(extension) is checked; at or past it, null is returned.
 */
internal fun <MessageType : GeneratedMessageLite.ExtendableMessage<MessageType>, T> MessageType.getRepeatedExtensionOrNull(extension: GeneratedMessageLite.GeneratedExtension<MessageType, List<T>>,
                                                                   index: Int): Any? =
    if (index < getExtensionCount(
            extension
        )
    ) getExtension(extension, index)
    else null
