/*
 * Contract for an object that exposes a SerializersModule.
 */
package serialization;

import modules.SerializersModule;

public interface SerializersModuleOwner {
    SerializersModule getSerializersModule();
}
