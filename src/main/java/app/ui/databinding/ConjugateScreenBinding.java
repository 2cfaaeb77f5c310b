/*
 * Binds the conjugation screen layout. A static table assigns thirteen view ids to slots 1 to 13,
 * and mapBindings fills a 14-slot array from the inflated view with the root in slot 0. The
 * private constructor then casts each slot into ConjugateBinding's parameters. The layout has no
 * variables or observed fields, so a binding pass only clears mDirtyFlags. The flags are read and
 * written under the instance lock, with 1 meaning a pass is pending and 0 meaning none.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.valvivio.englishverbconjugator.R;


public class ConjugateScreenBinding extends ConjugateBinding {
    /**
     * Each slot number here must match the cast at that index in the private constructor; for
     * example btn_Conjugate is slot 2, so bindings[2] becomes btnConjugate.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.et_Word, 1);
        sViewsWithIds.put(R.id.btn_Conjugate, 2);
        sViewsWithIds.put(R.id.btn_WordContext, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.lottie_view, 5);
        sViewsWithIds.put(R.id.adView, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.tv_modeltitle, 8);
        sViewsWithIds.put(R.id.tv_auxtitle, 9);
        sViewsWithIds.put(R.id.tv_model, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tv_aux, 12);
        sViewsWithIds.put(R.id.divider2, 13);
    }


    public ConjugateScreenBinding(DataBindingComponent bindingComponent, View view) {
        // The 14 covers slots 1 to 13 from the table plus slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private ConjugateScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AdView) bindings[6], (Button) bindings[2], (Button) bindings[3], (ConstraintLayout) bindings[7], (View) bindings[11], (View) bindings[13], (EditText) bindings[1], (LottieAnimationView) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8]);
        // Slot 0 has no entry in the id table; it is read as the root layout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the view under R.id.dataBinding, so it can be looked up from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // This flag starts the binding dirty so the requestRebind call runs the first pass.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout binds no expressions, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Marks the binding dirty first, so hasPendingBindings reports true until the scheduled
        // pass clears the flags.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
