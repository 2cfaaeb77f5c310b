/*
 * Binds the navigation drawer layout. Eight view ids get slots 1 to 8, and mapBindings fills a
 * 9-slot array with the root DrawerLayout in slot 0. The private constructor casts the slots in
 * the order MainDrawerBinding's constructor takes them. With no variables or observed fields,
 * setVariable and onFieldChange return false and executeBindings only clears the dirty flags under
 * the instance lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.valvivio.englishverbconjugator.R;


public class LanguageDrawerBinding extends MainDrawerBinding {
    /**
     * Maps view ids to slots in the bindings array. Each value must be below the count of 9 passed
     * to mapBindings, or the index is out of range.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ln_lng, 2);
        sViewsWithIds.put(R.id.ivFlag, 3);
        sViewsWithIds.put(R.id.tv_SLang, 4);
        sViewsWithIds.put(R.id.iv_change, 5);
        sViewsWithIds.put(R.id.ivFlagT, 6);
        sViewsWithIds.put(R.id.tv_TLang, 7);
        sViewsWithIds.put(R.id.nav_view, 8);
    }

    public LanguageDrawerBinding(DataBindingComponent bindingComponent, View view) {
        // The 9 counts the eight table slots plus slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private LanguageDrawerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are not passed in slot order: iv_change is slot 5, so bindings[5] is the first
        // ImageView parameter, and the toolbar in slot 1 goes near the end.
        super(bindingComponent, view, 0, (DrawerLayout) bindings[0], (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[6], (LinearLayout) bindings[2], (NavigationView) bindings[8], (Toolbar) bindings[1], (TextView) bindings[4], (TextView) bindings[7]);
        // drawerLayout is the root from slot 0, stored by MainDrawerBinding's constructor, so it
        // is already set when this line runs.
        this.drawerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A value of 1 marks the binding dirty, so the requestRebind call below schedules the first pass.
            // hasPendingBindings reports true until executeBindings clears the flags.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flags is the whole pass.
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
        // Marking the flags dirty before requestRebind makes hasPendingBindings true until the
        // scheduled pass clears them.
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
