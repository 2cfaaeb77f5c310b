// Stand-in for ExoPlayer 2.10's ExoPlaybackException (library not available here): a failed load.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) { super(cause); }
}
