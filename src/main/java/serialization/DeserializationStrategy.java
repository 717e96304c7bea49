/*
 * Contract for rebuilding a T from a Decoder, described by a SerialDescriptor.
 */
package serialization;

import descriptors.SerialDescriptor;
import encoding.Decoder;

public interface DeserializationStrategy<T> {

    SerialDescriptor getDescriptor();

    T deserialize(Decoder decoder);
}
