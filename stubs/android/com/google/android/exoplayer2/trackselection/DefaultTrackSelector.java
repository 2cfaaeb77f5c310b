// Stand-in for ExoPlayer 2.10's DefaultTrackSelector (library not available here): type only.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector implements TrackSelector {
    public DefaultTrackSelector() { }
}
