/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's orientation or type,
 * and takes the first useful answer. The public methods accept an InputStream, a ByteBuffer or a
 * ParcelFileDescriptorRewinder. Each wraps a single parser call in a g_2 or h_2 callback and hands
 * it to d for orientation, where -1 means no answer, or to h for type, where UNKNOWN means no
 * answer. After each parser runs, the callback puts the source back: it resets a marked stream,
 * restores a buffer position or rewinds the descriptor, so the next parser sees the same bytes. An
 * IOException from a parser ends the search and propagates.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

    /**
     * One orientation attempt against a single parser. d calls it once per list entry until one
     * returns something other than -1.
     */
    private interface g_2 {
        int a(final ImageHeaderParser parser) throws IOException;
    }

    /**
     * One type attempt against a single parser. h calls it per entry until one returns something
     * other than UNKNOWN.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(final ImageHeaderParser parser) throws IOException;
    }

    // Returns the first orientation a parser reports, or -1 if none does.
    private static int d(final List<ImageHeaderParser> list, final g_2 parserOperation) throws IOException {
        final int size = list.size();
        for (int i = 0; i < size; ++i) {
            final int parse = parserOperation.a(list.get(i));
            if (parse != -1) {
                return parse;
            }
        }
        // Also the result for an empty list, because the loop body never runs.
        return -1;
    }

    // Returns the first known type a parser reports, or UNKNOWN if none does.
    private static ImageHeaderParser.ImageType h(final List<ImageHeaderParser> list, final h_2 typeParserOperation) throws IOException {
        final int size = list.size();
        for (int i = 0; i < size; ++i) {
            final ImageHeaderParser.ImageType parse = typeParserOperation.a(list.get(i));
            if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
                return parse;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Orientation from a stream. A null stream returns -1 without asking any parser. For example,
     * with parsers p1 returning -1 and p2 returning 6, the stream is reset after p1, p2 reads
     * again from the mark, and 6 is returned.
     */
    public static int b(final List<ImageHeaderParser> list, final InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream markableStream = inputStream;
        // Each parser needs reset to return to the mark. A stream without mark support is
        // therefore wrapped in a RecyclableBufferedInputStream backed by the array pool, and from
        // then on the wrapper is what gets read and reset.
        if (!inputStream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Allow up to 5 MiB to be read before each parser resets the stream.
        markableStream.mark(5242880);
        // Copied into a final local so the anonymous callback can capture it.
        final InputStream resettableStream = markableStream;
        return d(list, new g_2() {
            @Override
            public int a(final ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(resettableStream, byteArrayPool);
                }
                finally {
                    // Runs even when the parser throws, so the stream is back at the mark before
                    // the next parser or the caller sees it. If a parser read past the mark limit,
                    // the mark may be invalid and reset can throw an IOException.
                    resettableStream.reset();
                }
            }
        });
    }

    /**
     * Orientation from a ByteBuffer. A null buffer returns -1.
     */
    public static int c(final List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        // Every parser gets the same buffer object, so its position is restored after each
        // attempt before the next one sees it.
        return d(list, new g_2() {
            @Override
            public int a(final ImageHeaderParser imageHeaderParser) throws IOException {
                // Saved inside each attempt rather than once, so every parser starts from, and
                // leaves behind, the position the caller passed in, even when it throws.
                final int position = byteBuffer.position();
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, byteArrayPool);
                }
                finally {
                    ((Buffer) byteBuffer).position(position);
                }
            }
        });
    }

    /**
     * Mirrors b but detects type. It returns UNKNOWN for a null stream or when no parser
     * recognises the data, and getType is called without the array pool.
     */
    public static ImageHeaderParser.ImageType f(final List<ImageHeaderParser> list, final InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream markableStream = inputStream;
        if (!inputStream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Allow up to 5 MiB to be read before each parser resets the stream.
        markableStream.mark(5242880);
        final InputStream resettableStream = markableStream;
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(final ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(resettableStream);
                }
                finally {
                    resettableStream.reset();
                }
            }
        });
    }

    /**
     * Type detection from a ByteBuffer. It takes no array pool because getType is called here with
     * the buffer alone.
     */
    public static ImageHeaderParser.ImageType g(final List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(final ImageHeaderParser imageHeaderParser) throws IOException {
                final int position = byteBuffer.position();
                try {
                    return imageHeaderParser.getType(byteBuffer);
                }
                finally {
                    ((Buffer) byteBuffer).position(position);
                }
            }
        });
    }

    /**
     * Descriptor variant. No mark is used; instead each parser gets its own buffered
     * FileInputStream over the rewound descriptor, and every attempt, whether it succeeds or
     * fails, closes that stream and rewinds the descriptor again.
     */
    public static int a(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(final ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                int orientation;
                try {
                    // rewindAndGet runs before the stream opens, so the parser reads from the
                    // descriptor's rewound position whatever earlier attempts consumed.
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = imageHeaderParser.getOrientation(inputStream, byteArrayPool);
                }
                catch(Throwable t) {
                    // inputStream stays null if opening the stream threw, so only a stream that
                    // was actually created gets closed. Close errors are ignored so that the
                    // original Throwable is the one rethrown.
                    if(inputStream != null) {
                        try {
                            inputStream.close();
                        }
                        catch(IOException unused) {
                        }
                    }
                    // Rewinds before rethrowing so the descriptor is left rewound for the caller.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw t;
                }
                // A close failure after a successful parse is ignored, so the orientation already
                // read is still returned.
                try {
                    inputStream.close();
                }
                catch(IOException unused) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * Same open, parse, close and rewind cycle as a, returning the first type other than UNKNOWN.
     */
    public static ImageHeaderParser.ImageType e(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(final ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                ImageHeaderParser.ImageType imageType;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    imageType = imageHeaderParser.getType(inputStream);
                }
                catch(Throwable t) {
                    if(inputStream != null) {
                        try {
                            inputStream.close();
                        }
                        catch(IOException unused) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw t;
                }
                try {
                    inputStream.close();
                }
                catch(IOException unused) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return imageType;
            }
        });
    }
}
