package com.bitmovin.player.download2

import com.google.android.exoplayer2.upstream.DataSpec
import com.bitmovin.player.api.offline.ResourceIdentifierCallback

/**
 * 将上层 SDK 的 ResourceIdentifierCallback 映射为以 DataSpec 为输入的标识函数。
 * 读取 DataSpec 的 key 作为初始标识；若为空回退到 Uri 字符串，再经回调解析为最终标识。
 */
internal fun createIdentifierFunction(callback: ResourceIdentifierCallback): (DataSpec) -> String {
    // A null key falls back to the URI string, and the callback's result is returned unchanged.
    return { dataSpec ->
        val initial: String = dataSpec.key ?: dataSpec.uri.toString()
        callback.resolveIdentifier(initial)
    }
}
