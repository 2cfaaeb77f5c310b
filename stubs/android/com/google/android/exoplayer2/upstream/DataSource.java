// Stand-in for ExoPlayer 2.10's DataSource (library not available here): reads the media at a Uri.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import java.io.IOException;

public interface DataSource {
    void readAll(Uri uri) throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
