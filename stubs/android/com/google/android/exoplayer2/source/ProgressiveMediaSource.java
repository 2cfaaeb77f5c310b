// Stand-in for ExoPlayer 2.10's ProgressiveMediaSource (library not available here): one media file at a Uri.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import java.io.IOException;

public final class ProgressiveMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override public void load() throws IOException { dataSourceFactory.createDataSource().readAll(uri); }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        /**
         * The extractors factory is ignored here, whereas ExoPlayer's factory keeps it to choose a
         * container extractor.
         */
        public Factory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) { return new ProgressiveMediaSource(uri, dataSourceFactory); }
    }
}
