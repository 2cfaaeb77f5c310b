// Stand-in for ExoPlayer 2.10's MediaSource (library not available here): media the player can load.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    /** Reads the whole media; called off the main thread. */
    void load() throws IOException;
}
