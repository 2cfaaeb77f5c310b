// Stand-in for ExoPlayer 2.10's ExoPlayerFactory (library not available here): builds a SimpleExoPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() { }

    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
            TrackSelector trackSelector, LoadControl loadControl) {
        // Ignores all four arguments, unlike ExoPlayer.
        return new SimpleExoPlayer();
    }
}
