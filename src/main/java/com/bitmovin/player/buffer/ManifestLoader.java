package com.bitmovin.player.buffer;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.core.SourceRegistry;

/**
 * Builds a SourceBufferApi from a SourceRegistry and a BufferApi, as a new instance on every
 * get().
 */
public final class ManifestLoader implements eq.b_2<SourceBufferApi> {
  private final pr.a_2<SourceRegistry> sourceRegistry;
  private final pr.a_2<BufferApi> bufferApi;

  public ManifestLoader(pr.a_2<SourceRegistry> sourceRegistry, pr.a_2<BufferApi> bufferApi) {
    this.sourceRegistry = sourceRegistry;
    this.bufferApi = bufferApi;
  }

  @Override
  public SourceBufferApi get() {
    return newInstance(sourceRegistry.get(), bufferApi.get());
  }

  public static ManifestLoader create(pr.a_2<SourceRegistry> sourceRegistry, pr.a_2<BufferApi> bufferApi) {
    return new ManifestLoader(sourceRegistry, bufferApi);
  }

  /**
   * buffer is passed second, matching the SourceBufferApi constructor order.
   */
  public static SourceBufferApi newInstance(SourceRegistry provider, BufferApi buffer) {
    return new SourceBufferApi(provider, buffer);
  }
}
