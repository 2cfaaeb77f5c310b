/*
 * Abstract holder for the conjugation screen's views, filled by ConjugateScreenBinding from the
 * slot array that mapBindings builds. Code that uses the layout reads these public final fields
 * instead of calling findViewById.
 */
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

public abstract class ConjugateBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final Button btnConjugate;
    public final Button btnWordContext;
    public final View divider;
    public final View divider2;
    public final EditText etWord;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;
    /**
     * Set from slot 12, the view with id tv_aux; tvModel below comes from slot 10, the view with
     * id tv_model.
     */
    public final TextView tvAux;
    public final TextView tvModel;

    /**
     * The order of the parameters must match the casts in ConjugateScreenBinding. tvAux takes the
     * first TextView and tvModel takes the third; the two titles are not kept.
     */
    public ConjugateBinding(Object bindingComponent, View root, int localFieldCount, AdView adView, Button btnConjugate, Button btnWordContext, ConstraintLayout constraintLayout, View divider, View divider2, EditText etWord, LottieAnimationView lottieView, RecyclerView recyclerView, TextView tvAux, TextView tvAuxTitle, TextView tvModel, TextView tvModelTitle) {
        // Hands the root and the local field count to ViewDataBinding; ConjugateScreenBinding
        // passes 0 because it observes no fields.
        super(bindingComponent, root, localFieldCount);

        this.btnConjugate = btnConjugate;
        this.btnWordContext = btnWordContext;
        this.divider = divider;
        this.divider2 = divider2;
        this.etWord = etWord;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
        this.tvAux = tvAux;
        this.tvModel = tvModel;
    }
}
