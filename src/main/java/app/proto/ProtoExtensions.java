/*
 * Declares twelve protobuf-lite extensions on the ProtoBuf metadata message types, and
 * registerAllExtensions adds them to a registry. Ten of them are repeated ProtoBuf.Annotation
 * lists. versionExtension is a single int32 on Package, and routingExtension is a single
 * Annotation.Argument.Value on Property. A registry must have these added before a parse for the
 * extension fields to be read through these descriptors.
 */
package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

/**
 * Extension definitions on the metadata messages, with a method that registers all of them.
 */
public abstract class ProtoExtensions {

    /**
     * The extension fields use raw types, so callers cast the values they read to Integer, a List
     * of Annotation, or Argument.Value themselves.
     */
    public static final GeneratedMessageLite.GeneratedExtension versionExtension;
    public static final GeneratedMessageLite.GeneratedExtension sessionExtension;
    public static final GeneratedMessageLite.GeneratedExtension deviceExtension;
    public static final GeneratedMessageLite.GeneratedExtension policyExtension;
    public static final GeneratedMessageLite.GeneratedExtension clientExtension;
    public static final GeneratedMessageLite.GeneratedExtension proxyExtension;
    public static final GeneratedMessageLite.GeneratedExtension tracingExtension;
    public static final GeneratedMessageLite.GeneratedExtension routingExtension;
    public static final GeneratedMessageLite.GeneratedExtension metadataExtension;
    public static final GeneratedMessageLite.GeneratedExtension authExtension;
    public static final GeneratedMessageLite.GeneratedExtension loggingExtension;
    public static final GeneratedMessageLite.GeneratedExtension retryExtension;

    static {
        // Singular int32 extension of ProtoBuf.Package at field 151. It reads as 0 when absent.
        versionExtension = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Package.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);
        // Field number 150 is reused on Class, Constructor, Function, EnumEntry, ValueParameter,
        // Type and TypeParameter. This is allowed because an extension number only needs to be
        // unique within each extended message.
        sessionExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Class.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                ProtoBuf.Annotation.class);
        deviceExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Constructor.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                ProtoBuf.Annotation.class);
        // The false argument marks these repeated extensions as not packed. Message-typed fields
        // cannot be packed in any case.
        policyExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Function.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE,
                false, ProtoBuf.Annotation.class);
        // ProtoBuf.Property carries four extensions, numbered 150, 151, 152 and 153. Reusing any of
        // these numbers on ProtoBuf.Property would collide.
        clientExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                ProtoBuf.Annotation.class);
        proxyExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 152, WireFormat.FieldType.MESSAGE, false,
                ProtoBuf.Annotation.class);
        tracingExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 153, WireFormat.FieldType.MESSAGE, false,
                ProtoBuf.Annotation.class);
        // A singular message extension whose default is the empty Argument.Value instance, so
        // reading it when it is unset returns that instance rather than null.
        routingExtension = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.Argument.Value.getDefaultInstance(), ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
                null, 151, WireFormat.FieldType.MESSAGE, ProtoBuf.Annotation.Argument.Value.class);
        metadataExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.EnumEntry.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150,
                WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
        authExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.ValueParameter.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                ProtoBuf.Annotation.class);
        loggingExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Type.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE,
                false, ProtoBuf.Annotation.class);
        retryExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.TypeParameter.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150,
                WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    }

    /**
     * Calling this static method first initializes the class, so every field is already built when
     * it is added.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
        // Each entry is keyed by its extended message type and field number, so the order of these
        // calls makes no difference.
        registry.add(versionExtension);
        registry.add(sessionExtension);
        registry.add(deviceExtension);
        registry.add(policyExtension);
        registry.add(clientExtension);
        registry.add(proxyExtension);
        registry.add(tracingExtension);
        registry.add(routingExtension);
        registry.add(metadataExtension);
        registry.add(authExtension);
        registry.add(loggingExtension);
        registry.add(retryExtension);
    }
}
