// Stand-in for ExoPlayer 2.10's TrackSelector (library not available here): type only.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelector { }
