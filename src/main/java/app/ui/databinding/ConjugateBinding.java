package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

/**
 * Holds the conjugate screen's views. The AdView, the ConstraintLayout and two of the text views
 * are passed in but not kept as fields.
 */
public abstract class ConjugateBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final Button btnConjugate;
    public final Button btnWordContext;
    public final View divider;
    public final View divider2;
    public final EditText etWord;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;
    public final TextView tvAux;
    public final TextView tvModel;

    /**
     * The order of the parameters must match the casts in ConjugateScreenBinding. tvAux takes the
     * first TextView and tvModel takes the third.
     */
    public ConjugateBinding(Object obj, View view, int i2, AdView adView, Button button, Button button2, ConstraintLayout constraintLayout, View view2, View view3, EditText editText, LottieAnimationView lottieAnimationView, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i2);

        this.btnConjugate = button;
        this.btnWordContext = button2;
        this.divider = view2;
        this.divider2 = view3;
        this.etWord = editText;
        this.lottieView = lottieAnimationView;
        this.recyclerView = recyclerView2;
        this.tvAux = textView;
        this.tvModel = textView3;
    }
}
