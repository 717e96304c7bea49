/*
 * Combines serialization and deserialization for one type and redeclares getDescriptor, which it
 * inherits from both parents.
 */
package serialization;

import descriptors.SerialDescriptor;

public interface KSerializer<T> extends SerializationStrategy<T>, DeserializationStrategy<T> {
    @Override
    SerialDescriptor getDescriptor();
}
