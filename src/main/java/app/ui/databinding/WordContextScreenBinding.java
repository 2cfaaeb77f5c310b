/*
 * Binds the word context screen layout. Five view ids get slots 1 to 5, and mapBindings fills a
 * 6-slot array with the root ConstraintLayout in slot 0. The private constructor casts the slots
 * into WordContextBinding's fields. No variables or observed fields exist, so setVariable and
 * onFieldChange return false and a pass only clears mDirtyFlags under the instance lock.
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


public class WordContextScreenBinding extends WordContextBinding {
    /**
     * Slot numbers must stay below 6 and match the casts below; recycler_view1 is slot 3, so
     * bindings[3] becomes recyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.et_WordCtx, 1);
        sViewsWithIds.put(R.id.btn_WordContext1, 2);
        sViewsWithIds.put(R.id.recycler_view1, 3);
        sViewsWithIds.put(R.id.lottie_view1, 4);
        sViewsWithIds.put(R.id.adView1, 5);
    }

    public WordContextScreenBinding(DataBindingComponent bindingComponent, View view) {
        // The 6 counts the five table slots and slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private WordContextScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AdView) bindings[5], (Button) bindings[2], (EditText) bindings[1], (LottieAnimationView) bindings[4], (RecyclerView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the view under R.id.dataBinding, where it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts the binding dirty so the requestRebind call runs the first pass. hasPendingBindings stays true until executeBindings
            // clears the flags.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The layout binds no expressions, so clearing the flags is the whole pass.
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
