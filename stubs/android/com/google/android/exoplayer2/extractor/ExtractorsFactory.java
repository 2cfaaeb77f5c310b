// Stand-in for ExoPlayer 2.10's ExtractorsFactory (library not available here): type only.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory { }
