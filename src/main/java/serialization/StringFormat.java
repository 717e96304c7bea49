/*
 * Format that converts values to and from strings through the supplied strategies, and also
 * exposes a SerializersModule.
 */
package serialization;

public interface StringFormat extends SerializersModuleOwner {
    <T> T decodeFromString(DeserializationStrategy<T> deserializationStrategy, String str);

    <T> String encodeToString(SerializationStrategy<? super T> serializationStrategy, T value);
}
