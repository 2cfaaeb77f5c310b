// Stand-in for ExoPlayer 2.10's DefaultExtractorsFactory (library not available here): type only.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
    public DefaultExtractorsFactory() { }
}
