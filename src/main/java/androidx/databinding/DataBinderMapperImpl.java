/*
 * Turns a layout id into the binding object for an inflated view: four known layouts each get
 * their own binding class, and any other id yields null. The array overload handles only a single
 * root view; tag lookup answers 0 and BR-id conversion answers null for any input.
 */
package androidx.databinding;

import android.view.View;

import app.ui.databinding.ConjugateScreenBinding;
import app.ui.databinding.LanguageDrawerBinding;
import app.ui.databinding.SynonymScreenBinding;
import app.ui.databinding.WordContextScreenBinding;

import com.valvivio.englishverbconjugator.R;

/**
 * The mapper a data-binding build generates, which DataBindingUtil loads by this name: each bound
 * layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new LanguageDrawerBinding(component, view);
        } else if (layoutId == R.layout.conjugate_screen) {
            return new ConjugateScreenBinding(component, view);
        } else if (layoutId == R.layout.word_context_screen) {
            return new WordContextScreenBinding(component, view);
        } else if (layoutId == R.layout.synonym_screen) {
            return new SynonymScreenBinding(component, view);
        }
        // An unknown layout id returns null rather than throwing.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A layout with several root views gets no binding.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
