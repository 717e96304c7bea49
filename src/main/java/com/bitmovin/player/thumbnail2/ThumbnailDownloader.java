/*
 * Saves a thumbnail track for offline use: it parses the thumbnail list, writes a WebVTT file
 * pointing at local images, then copies each distinct image to a numbered file beside it. download
 * calls getPendingRequests first, which fills the thumbnails field used for the WebVTT. Local
 * names follow the order of distinct image URIs, so every map built from the same list agrees.
 * Progress counters are shared with listeners under the object's lock, and cancel sets a flag that
 * the copy loop polls.
 */
package com.bitmovin.player.thumbnail2;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.support.ThumbnailUtils2;
import com.bitmovin.player.support.PlayerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.exoplayer2.util.PriorityTaskManager;

public class ThumbnailDownloader implements Downloader {

    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(ThumbnailDownloader.class.getSimpleName());

    protected final Uri uri;
    protected final File file;

    private final File directory;
    /**
     * Directory path plus thn-, to which assignLocalPath appends a counter, giving thn-0, thn-1
     * and so on.
     */
    private final String filePrefix;

    protected final DataSource dataSource;
    protected final FileDataSink dataSink;
    protected final com.google.android.exoplayer2.upstream.cache.CacheDataSource cache;
    protected final j0_2 priorityTaskManager;

    /**
     * Set by cancel and polled during download; nothing resets it, so a cancelled instance stays
     * cancelled.
     */
    private final AtomicBoolean cancelled;

    private List<Thumbnail> thumbnails;

    /**
     * Volatile so a listener on another thread sees fresh values; increments happen under the
     * object's lock because ++ alone is not atomic.
     */
    private volatile int totalCount;
    private volatile int completedCount;
    private volatile long bytesDownloaded;

    public ThumbnailDownloader(
            Uri uri,
            File file,
            com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory sourceFactory
    ) {
        this.uri = uri;
        this.file = file;

        directory = file.getParentFile();
        filePrefix = new File(directory, "thn-").toString();

        cache = sourceFactory.c();
        dataSource = sourceFactory.b();
        dataSink = new FileDataSink();
        priorityTaskManager = sourceFactory.g();

        totalCount = -1;
        cancelled = new AtomicBoolean();
    }

    // Returns -1 while the total or completed count is unknown.
    private float computeProgress() {
        // Example: 4 distinct images with 1 done gives 25f, and an empty list gives 100f instead
        // of dividing by zero.
        return totalCount == -1 || completedCount == -1 ? -1f :
                        totalCount == 0 ? 100f : (completedCount * 100f / totalCount);
    }

    /**
     * Counts distinct image URIs as the total, then drops those whose local file already exists
     * and counts them as done, so a resumed download fetches only missing images. With 3 images of
     * which 1 exists, totalCount is 3, completedCount is 1, and two (remote URI, local path) pairs
     * come back.
     */
    public List<Pair<String, String>> getPendingRequests() throws IOException, InterruptedException {
        thumbnails = loadThumbnails(dataSource, uri);

        totalCount = buildFileMap(thumbnails).size();
        completedCount = 0;
        bytesDownloaded = 0;

        Map<String, String> fileMap = buildFileMap(thumbnails);

        for (Iterator<Map.Entry<String, String>> it = fileMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, String> pair = it.next();
            File localImage = new File(pair.getValue());

            if (localImage.exists()) {
                synchronized (this) {
                    completedCount++;
                }

                it.remove();
            }
        }

        return PlayerUtils.toPairList(fileMap);
    }

    @Override
    public void download(Downloader.ProgressListener listener) throws InterruptedException, IOException {
        List<Pair<String, String>> requests;

        if (priorityTaskManager != null) {
            // -1000 is the download priority
            priorityTaskManager.a(-1000);
        }

        try {
            requests = getPendingRequests();

            byte[] buffer = new byte[128 * 1024];

            directory.mkdirs();
            file.createNewFile();
            // The WebVTT file is written before any image is copied, and points at the local paths
            // the images will get.
            FileOutputStream webVttOut = new FileOutputStream(file, false);

            ThumbnailUtils2.writeWebVtt(
                    rewriteThumbnailUris(thumbnails),
                    webVttOut
            );

            for (int i = 0; i < requests.size(); i++) {
                // Cancellation or thread interruption is checked before each image and after each
                // read and surfaces as InterruptedException; Thread.interrupted also clears the
                // interrupt flag.
                throwIfCancelled(cancelled);

                try {
                    DataSpec dataSpec = new DataSpec(Uri.parse(requests.get(i).first));

                    DataSpec fileSpec = new DataSpec(Uri.parse(requests.get(i).second));

                    dataSource.open(dataSpec);
                    dataSink.open(fileSpec);

                    while (true) {
                        int numBytesRead = dataSource.read(buffer, 0, buffer.length);

                        if (numBytesRead == -1) {
                            break;
                        }

                        throwIfCancelled(cancelled);

                        dataSink.write(buffer, 0, numBytesRead);
                        synchronized (this) {
                            bytesDownloaded += numBytesRead;
                            if (listener != null) {
                                // Content length goes out as -1, meaning unknown, because the
                                // percentage comes from image counts, not bytes.
                                listener.onProgress(-1L, bytesDownloaded, computeProgress());
                            }
                        }
                    }

                    synchronized (this) {
                        completedCount++;
                        if (listener != null) {
                            listener.onProgress(-1L, bytesDownloaded, computeProgress());
                        }
                    }
                } finally {
                    // Sink and source are closed after every image, even when the copy throws, so
                    // the next iteration can reopen them.
                    dataSink.close();
                    dataSource.close();
                }
            }
        } finally {
            if (priorityTaskManager != null) {
                // Runs even when loading, writing or cancellation throws, and passes the same
                // value as the call before the loop.
                priorityTaskManager.d(-1000);
            }
        }
    }

    @Override
    public void remove() {
        try {
            // The list is read through the cache source, not the network, and the same numbering
            // rebuilds the local names the download used.
            List<Thumbnail> thumbnails = loadThumbnails(cache, uri);
            Map<String, String> fileMap = buildFileMap(thumbnails);

            for (Map.Entry<String, String> pair : fileMap.entrySet()) {
                File localImage = new File(pair.getValue());
                localImage.delete();
            }

            file.delete();
            file.getParentFile().delete();
        } catch (IOException e) {

        } finally {
            // Runs even when loading the list fails, using a data spec built exactly like the one
            // used to load it.
            cache.l().j(cache.m().a(buildDataSpec(uri)));
        }
    }

    @Override
    public void cancel() {
        // Only sets the flag: a read already in progress is not interrupted, so the download stops
        // at its next check.
        cancelled.set(true);
    }

    protected List<Thumbnail> loadThumbnails(DataSource source, Uri uri) throws IOException {
        return ParsingLoadable.load(
                source,
                new ThumbnailParser(),
                buildDataSpec(uri),
                10004
        );
    }

    private List<Thumbnail> rewriteThumbnailUris(List<Thumbnail> thumbnails) {
        List<Thumbnail> out = new ArrayList<>();

        Map<String, String> fileMap = new HashMap<>();
        for (Thumbnail t : thumbnails) {
            assignLocalPath(fileMap, t);

            Thumbnail updated = ThumbnailUtils2.withSpriteUri(
                    t,
                    Uri.parse("file://" + fileMap.get(t.getUri().toString()))
            );
            out.add(updated);
        }

        return out;
    }

    private void assignLocalPath(Map<String, String> out, Thumbnail thumbnail) {
        if (out.containsKey(thumbnail.getUri().toString())) {
            return;
        }

        // The counter is the map's size, so the first distinct URI gets thn-0 and the third gets
        // thn-2, while a repeated URI keeps its first path.
        String localPath = filePrefix + out.size();
        out.put(thumbnail.getUri().toString(), localPath);
    }

    private static void throwIfCancelled(AtomicBoolean cancelled) throws InterruptedException {
        if (Thread.interrupted() || (cancelled != null && cancelled.get())) {
            throw new InterruptedException();
        }
    }

    private Map<String, String> buildFileMap(List<Thumbnail> thumbnails) {
        HashMap<String, String> fileMap = new HashMap<>();
        for (Thumbnail t : thumbnails) {
            assignLocalPath(fileMap, t);
        }

        return fileMap;
    }

    private static DataSpec buildDataSpec(Uri uri) {
        return new DataSpec.Builder()
                .setUri(uri)
                .b(1)
                .build();
    }
}
