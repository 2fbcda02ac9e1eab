/*
 * Holds one shared zero-length serializer array for callers that need no serializers.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public abstract class EmptySerializers {

    public static final KSerializer[] EMPTY = new KSerializer[0];
}
