/*
 * Binds the synonym screen layout. Six view ids get slots 1 to 6, and mapBindings fills a 7-slot
 * array with the root ConstraintLayout in slot 0. The private constructor casts the slots into
 * SynonymBinding's fields. No variables or observed fields exist, so a binding pass only clears
 * mDirtyFlags, which is guarded by the instance lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.valvivio.englishverbconjugator.R;


public class SynonymScreenBinding extends SynonymBinding {
    /**
     * The slot numbers must stay below 7 and match the casts in the private constructor; adViewsy
     * is slot 6, so bindings[6] becomes adView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.et_Synm, 1);
        sViewsWithIds.put(R.id.btn_Synm, 2);
        sViewsWithIds.put(R.id.btn_WordContextsy, 3);
        sViewsWithIds.put(R.id.recycler_viewsy, 4);
        sViewsWithIds.put(R.id.lottie_viewsy, 5);
        sViewsWithIds.put(R.id.adViewsy, 6);
    }

    public SynonymScreenBinding(DataBindingComponent bindingComponent, View view) {
        // The 7 is the six table slots plus slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private SynonymScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AdView) bindings[6], (Button) bindings[2], (Button) bindings[3], (EditText) bindings[1], (LottieAnimationView) bindings[5], (RecyclerView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the view under R.id.dataBinding, so it can be found from the view
        // later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts the binding dirty so the requestRebind call performs the first pass. Calling executeBindings resets the
            // flags to 0.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // Marks the binding dirty and then schedules the pass that resets it.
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
