// Stand-in for ExoPlayer 2.10's TransferListener (library not available here): type only.
package com.google.android.exoplayer2.upstream;

public interface TransferListener { }
