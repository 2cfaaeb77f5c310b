// Stand-in for Google Mobile Ads' AdView (not available here): an empty view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Loads nothing, unlike the real view, which requests an ad.
     */
    public void loadAd(AdRequest request) { }

    /** No ad is ever shown, so the view takes no room. */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { setMeasuredDimension(0, 0); }
}
