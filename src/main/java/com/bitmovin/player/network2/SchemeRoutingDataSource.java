package com.bitmovin.player.network2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.util.Util;

/**
 * DataSource implementation that delegates to another DataSource based on the scheme of the DataSpec.
 * HttpDataSource - default and URIs starting with //
 * FileDataSource - local file URIs (AssetDataSource for paths under /android_asset/)
 * AssetDataSource - scheme asset
 * ContentDataSource - scheme content
 */
class SchemeRoutingDataSource implements DataSource {
    private final DataSource httpDataSource;

    // Context is needed to construct the data sources
    private Context context;
    private List<TransferListener> transferListeners;

    // Wrapped delegate data source will hold all data handling once its created
    private DataSource activeDataSource;

    public SchemeRoutingDataSource(Context context, TransferListener transferListener, DataSource httpDataSource) {
        this.httpDataSource = com.google.android.exoplayer2.util.Assertions.checkNotNull(httpDataSource);
        this.context = context;

        this.transferListeners = new ArrayList<>();
        this.transferListeners.add(transferListener);
    }

    /**
     * If the wrapping SchemeRoutingDataSource creates a new DataSource dynamically, then all transfer
     * listeners need to be added to the newly created DataSource.
     */
    private void propagateTransferListeners() {
        if (this.activeDataSource == this.httpDataSource) {
            return;
        }

        for (TransferListener transferListener : this.transferListeners) {
            this.activeDataSource.addTransferListener(transferListener);
        }
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.transferListeners.add(transferListener);
        this.httpDataSource.addTransferListener(transferListener);
        if (this.activeDataSource != this.httpDataSource && this.activeDataSource != null) {
            this.activeDataSource.addTransferListener(transferListener);
        }
    }

    @Override
    public void close() throws IOException {
        if (this.activeDataSource == null) {
            return;
        }

        try {
            this.activeDataSource.close();
        } finally {
            this.activeDataSource = null;
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.activeDataSource == null ? java.util.Collections.<String, List<String>>emptyMap() : this.activeDataSource.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return this.activeDataSource == null ? null : this.activeDataSource.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        com.google.android.exoplayer2.util.Assertions.checkState(this.activeDataSource == null);
        String scheme = dataSpec.uri.getScheme();
        if (dataSpec.uri.toString().startsWith("//")) {
            this.activeDataSource = this.httpDataSource;
        } else if (com.google.android.exoplayer2.util.Util.isLocalFileUri(dataSpec.uri)) {
            if (dataSpec.uri.getPath().startsWith("/android_asset/")) {
                this.activeDataSource = new AssetDataSource(this.context);
            } else {
                this.activeDataSource = new FileDataSource();
            }
        } else if ("asset".equals(scheme)) {
            this.activeDataSource = new AssetDataSource(this.context);
        } else if ("content".equals(scheme)) {
            this.activeDataSource = new ContentDataSource(this.context);
        } else {
            this.activeDataSource = this.httpDataSource;
        }

        // Listeners are attached to the delegate before it is opened
        this.propagateTransferListeners();

        return this.activeDataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return this.activeDataSource.read(buffer, offset, readLength);
    }
}
