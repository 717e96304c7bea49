/*
 * Chooses the extractor for an HLS media chunk, either by probing the chunk data against a ranked
 * list of candidate file types or through the default factory logic, and then applies configured
 * flags to fragmented MP4 extractors. createExtractor picks the path from useSniffing. The
 * sniffing path ranks the types inferred from the format's MIME type, the response headers and the
 * URI ahead of the default order, tries each in turn, and falls back to the extractor that matches
 * an estimated type.
 */
package com.bitmovin.player.hls

import android.net.Uri
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.source.hls.BundledHlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.FileTypes
import com.google.android.exoplayer2.util.TimestampAdjuster

internal class ProbingExtractorFactory(
    private val flags: Int,
    private val useSniffing: Boolean,
) : DefaultHlsExtractorFactory() {

    /**
     * Returns the first candidate whose sniff succeeds. When none succeeds, it returns the
     * candidate whose type equals inputTypeEstimate, and it throws if no candidate had that type.
     */
    @Suppress("DEPRECATION", "LongParameterList")
    fun sniffExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format?>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        extractorInput: ExtractorInput,
    ): BundledHlsMediaChunkExtractor {
        val formatExtractorType = FileTypes.inferFileTypeFromMimeType(format.sampleMimeType)
        val manifestExtractorType = FileTypes.inferFileTypeFromResponseHeaders(responseHeaders)
        val uriType = FileTypes.inferFileTypeFromUri(uri)
        // Candidates are collected in priority order: MIME type, response headers, URI, then the
        // default extractor order. distinct() keeps only the first occurrence of each type, so if
        // the headers and the URI give the same type, that type appears once, in second place,
        // ahead of its slot in the default order.
        val sniffingExtractorTypes = mutableListOf<Int>()
        val defaultExtractorOrder = DefaultHlsExtractorFactory.DEFAULT_EXTRACTOR_ORDER
        addExtractorType(sniffingExtractorTypes, formatExtractorType)
        addExtractorType(sniffingExtractorTypes, manifestExtractorType)
        addExtractorType(sniffingExtractorTypes, uriType)
        defaultExtractorOrder.forEach { addExtractorType(sniffingExtractorTypes, it) }
        val orderedDistinctExtractorTypes = sniffingExtractorTypes.distinct()
        // The fallback extractor type: the format type, else the Uri type, else the response header type,
        // else TS. It is used only if no extractor sniffs successfully.
        val inputTypeEstimate = when (FILE_TYPE_UNKNOWN) {
            // Worked case: with an unknown MIME type and a known URI type, the estimate is the URI
            // type, even when the headers give a different type.
            formatExtractorType -> when (FILE_TYPE_UNKNOWN) {
                uriType -> when (FILE_TYPE_UNKNOWN) {
                    manifestExtractorType -> FILE_TYPE_TS
                    else -> manifestExtractorType
                }
                else -> uriType
            }

            else -> formatExtractorType
        }
        extractorInput.c()
        var fallbackExtractor: Extractor? = null
        // A fresh extractor is created for each candidate type, and checkNotNull throws if a type
        // yields no extractor.
        for (formatInferredType in orderedDistinctExtractorTypes) {
            val extractor = Assertions.checkNotNull(
                createExtractorByFileType(
                    formatInferredType,
                    format,
                    muxedCaptionFormats,
                    timestampAdjuster,
                ),
            )

            if (sniffQuietly(extractor, extractorInput)) {
                return BundledHlsMediaChunkExtractor(extractor, format, timestampAdjuster)
            }
            // The fallback extractor.
            if (formatInferredType == inputTypeEstimate) {
                // Only the candidate whose type matches the estimate is stored, so a later
                // candidate of another type never replaces it.
                fallbackExtractor = extractor
            }
        }
        return BundledHlsMediaChunkExtractor(Assertions.checkNotNull(fallbackExtractor), format, timestampAdjuster)
    }

    @Suppress("DEPRECATION", "LongParameterList")
    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        sniffingExtractorInput: ExtractorInput,
        playerId: PlayerId,
    ): BundledHlsMediaChunkExtractor {
        // playerId is used only when useSniffing is false, because sniffExtractor takes no player
        // id.
        val result =
            if (useSniffing) {
                sniffExtractor(
                    uri,
                    format,
                    muxedCaptionFormats,
                    timestampAdjuster,
                    responseHeaders,
                    sniffingExtractorInput,
                )
            } else {
                super.createExtractor(
                    uri,
                    format,
                    muxedCaptionFormats,
                    timestampAdjuster,
                    responseHeaders,
                    sniffingExtractorInput,
                    playerId,
                )
            }
        // Add flags to FragmentedMp4Extractor
        val extractor = result.a
        // Only a FragmentedMp4Extractor is rebuilt with the configured flags and rewrapped
        // together with the other two values of the original result. Any other extractor is
        // returned exactly as it was created.
        return if (extractor is FragmentedMp4Extractor) {
            val updatedFragmentedMp4Extractor = FormatFlags.addFlags(extractor, flags)
            BundledHlsMediaChunkExtractor(updatedFragmentedMp4Extractor, result.b, result.c)
        } else {
            result
        }
    }

    /**
     * Forwards to addFileTypeIfValidAndNotPresent, whose arguments come in the reverse order: the
     * type first, then the list.
     */
    private fun addExtractorType(sniffingExtractorTypes: MutableList<Int>, formatExtractorType: Int) {
        addFileTypeIfValidAndNotPresent(formatExtractorType, sniffingExtractorTypes)
    }

    private companion object {
        /**
         * FILE_TYPE_UNKNOWN is the value each inferred type is compared against when
         * inputTypeEstimate is built, and FILE_TYPE_TS becomes the estimate when all three
         * inferred types equal it.
         */
        const val FILE_TYPE_UNKNOWN = -1
        const val FILE_TYPE_TS = 11
    }
}
