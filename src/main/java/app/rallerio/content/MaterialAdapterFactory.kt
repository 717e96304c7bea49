/*
 * Hooks a Moshi factory into adapter lookup that answers only for the exact Material type. For
 * that type it pairs the adapter Moshi would otherwise use with a generic map adapter inside a
 * MaterialJsonAdapter. Any other type yields null, so Moshi moves on to its other factories.
 */
package app.rallerio.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import nl.elletec.videoplayer.rallerio.model.Material

/**
 * Wraps the next [Material] adapter of [Moshi] in a [MaterialJsonAdapter].
 */
internal class MaterialAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        return when (type) {
            Material::class.java -> {
                // nextAdapter skips this factory, so the wrapper delegates to the following
                // adapter rather than to itself, which avoids endless recursion.
                val materialAdapter: JsonAdapter<Material> =
                    moshi.nextAdapter(
                        this,
                        Material::class.java,
                        annotations
                    )

                val mapAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        Any::class.javaObjectType
                    )
                )
                MaterialJsonAdapter(
                    mapAdapter,
                    materialAdapter
                )
            }
            else -> null
        }
    }
}
