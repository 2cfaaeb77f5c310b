// Stand-in for ExoPlayer 2.10's RenderersFactory (library not available here): type only.
package com.google.android.exoplayer2;

public interface RenderersFactory { }
