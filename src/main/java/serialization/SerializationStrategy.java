/*
 * Contract for writing a T into an Encoder, described by a SerialDescriptor.
 */
package serialization;

import descriptors.SerialDescriptor;
import encoding.Encoder;

public interface SerializationStrategy<T> {

    SerialDescriptor getDescriptor();

    void serialize(Encoder encoder, T t);
}
