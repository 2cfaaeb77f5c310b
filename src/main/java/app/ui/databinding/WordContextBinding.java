package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

/**
 * Holds the word-context screen's views. All five views passed in are kept.
 */
public abstract class WordContextBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AdView adView;
    public final Button btnWordContext;
    public final EditText etWordContext;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;

    /**
     * The order of the parameters must match the casts in WordContextScreenBinding.
     */
    public WordContextBinding(Object obj, View view, int i2, AdView adView2, Button button, EditText editText, LottieAnimationView lottieAnimationView, RecyclerView recyclerView2) {
        super(obj, view, i2);
        this.adView = adView2;
        this.btnWordContext = button;
        this.etWordContext = editText;
        this.lottieView = lottieAnimationView;
        this.recyclerView = recyclerView2;
    }
}
