// Stand-in for ExoPlayer 2.10's DefaultLoadControl (library not available here): type only.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl() { }
}
