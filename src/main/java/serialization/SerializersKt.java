/*
 * Public entry points for looking up serializers, each forwarding unchanged to SerializersLookup.
 * The overloads cover a class together with serializers for its type parameters, a KType with or
 * without a SerializersModule, and a bare KClass. serializerOrNull takes a module and a KType.
 */
package serialization;

import modules.SerializersModule;
import reflect.KClass;
import reflect.KType;

import java.util.List;

public final class SerializersKt {
    public static final <T> KSerializer<T> serializer(SerializersModule serializersModule, KClass<T> forClass, List<? extends KSerializer<Object>> serializersForParameters) {
        return SerializersLookup.serializer(serializersModule, forClass, serializersForParameters);
    }

    public static final KSerializer<Object> serializer(SerializersModule serializersModule, KType type) {
        return SerializersLookup.serializer(serializersModule, type);
    }

    public static final <T> KSerializer<T> serializer(KClass<T> kClass) {
        return SerializersLookup.serializer(kClass);
    }

    public static final KSerializer<Object> serializerOrNull(SerializersModule serializersModule, KType type) {
        return SerializersLookup.serializerOrNull(serializersModule, type);
    }

    public static final KSerializer<Object> serializer(KType type) {
        return SerializersLookup.serializer(type);
    }
}
