// Stand-in for ExoPlayer 2.10's LoadControl (library not available here): type only.
package com.google.android.exoplayer2;

public interface LoadControl { }
