/*
 * Hooks a Moshi factory into adapter lookup that answers only for the exact MaterialResponse type.
 * It pairs the adapter Moshi would otherwise use with a generic map adapter inside a
 * MaterialResponseJsonAdapter. Any other type yields null, so lookup continues elsewhere.
 */
package app.rallerio.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import nl.elletec.videoplayer.rallerio.model.internal.MaterialResponse

/**
 * Wraps the next [MaterialResponse] adapter of [Moshi] in a [MaterialResponseJsonAdapter].
 */
internal class MaterialResponseAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        return when (type) {
            MaterialResponse::class.java -> {
                // nextAdapter starts after this factory, so the wrapper never receives itself as
                // its delegate.
                val materialResponseAdapter: JsonAdapter<MaterialResponse> =
                    moshi.nextAdapter(
                        this,
                        MaterialResponse::class.java,
                        annotations
                    )

                // A map of String to nullable Object lets the JSON be read generically and edited
                // before it is handed to the next adapter.
                val mapAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        Any::class.javaObjectType
                    )
                )
                MaterialResponseJsonAdapter(
                    mapAdapter,
                    materialResponseAdapter
                )
            }
            else -> null
        }
    }
}
