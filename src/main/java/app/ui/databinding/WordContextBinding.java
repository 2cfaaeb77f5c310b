/*
 * Abstract holder for the word context screen's views, filled by WordContextScreenBinding from its
 * slot array. Each public final field points at one view of that layout.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

public abstract class WordContextBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AdView adView;
    public final Button btnWordContext;
    public final EditText etWordContext;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;

    /**
     * WordContextScreenBinding passes slots 5, 2, 1, 4 and 3 in this parameter order, with 0 as
     * the local field count.
     */
    public WordContextBinding(Object bindingComponent, View root, int localFieldCount, AdView adView, Button btnWordContext, EditText etWordContext, LottieAnimationView lottieView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.btnWordContext = btnWordContext;
        this.etWordContext = etWordContext;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
    }
}
