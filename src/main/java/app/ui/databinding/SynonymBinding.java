/*
 * Abstract holder for the synonym screen's views, filled by SynonymScreenBinding from the slot
 * array built by mapBindings. Its fields give direct access to the input, the buttons, the list,
 * the animation and the banner views.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

public abstract class SynonymBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AdView adView;
    public final Button btnSynonym;
    public final Button btnWordContextSy;
    public final EditText etSynonym;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;

    /**
     * SynonymScreenBinding passes these from slots 6, 2, 3, 1, 5 and 4 in that order, with 0 as
     * the local field count.
     */
    public SynonymBinding(Object bindingComponent, View root, int localFieldCount, AdView adView, Button btnSynonym, Button btnWordContextSy, EditText etSynonym, LottieAnimationView lottieView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.adView = adView;
        this.btnSynonym = btnSynonym;
        this.btnWordContextSy = btnWordContextSy;
        this.etSynonym = etSynonym;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
    }
}
