/*
 * A serializer interface that also exposes its child and type-parameter serializers. DefaultImpls
 * supplies the default, which returns the shared empty array from EmptySerializers.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public interface GeneratedSerializer extends KSerializer {

    public KSerializer[] typeParametersSerializers();

    public KSerializer[] childSerializers();

    /**
     * Default body of {@link #typeParametersSerializers()}: an empty array.
     */
    abstract class DefaultImpls {
        public static KSerializer[] typeParametersSerializers(GeneratedSerializer serializer) {
            return EmptySerializers.EMPTY;
        }
    }
}
