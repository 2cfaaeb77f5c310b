// Stand-in for ExoPlayer 2.10's DefaultRenderersFactory (library not available here): type only.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    /**
     * Ignores context, unlike ExoPlayer's.
     */
    public DefaultRenderersFactory(Context context) { }
}
