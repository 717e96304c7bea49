/*
 * Dagger factory producing a SourceBufferApi from a source registry and a BufferApi; get() reads
 * both providers on each call, and newInstance always constructs a new SourceBufferApi.
 */
package com.bitmovin.player.buffer;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.core.SourceRegistry;

public final class ManifestLoader implements dagger.internal.Factory<SourceBufferApi> {
  private final javax.inject.Provider<SourceRegistry> sourceRegistry;
  private final javax.inject.Provider<BufferApi> bufferApi;

  public ManifestLoader(javax.inject.Provider<SourceRegistry> sourceRegistry, javax.inject.Provider<BufferApi> bufferApi) {
    this.sourceRegistry = sourceRegistry;
    this.bufferApi = bufferApi;
  }

  @Override
  public SourceBufferApi get() {
    return newInstance(sourceRegistry.get(), bufferApi.get());
  }

  public static ManifestLoader create(javax.inject.Provider<SourceRegistry> sourceRegistry, javax.inject.Provider<BufferApi> bufferApi) {
    return new ManifestLoader(sourceRegistry, bufferApi);
  }

  /**
   * Parameters go to the SourceBufferApi constructor positionally: registry first, buffer second.
   */
  public static SourceBufferApi newInstance(SourceRegistry provider, BufferApi buffer) {
    return new SourceBufferApi(provider, buffer);
  }
}
