/*
 * Half-width Groupie item for one target language. bind looks up the row's root layout, flag image
 * and title text. It sets the flag from langModel.resID and the title from langModel.langTitle. It
 * then gives the root layout a LanguageGroupClickListener holding this item, which reads langModel
 * and viewModel from it on each tap.
 */
package app.conjugation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.verbs.conjugation.viewmodel.ConjugationViewModel;
import app.data.TargetLangModel;

import com.valvivio.englishverbconjugator.R;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row for one target language showing flag and title; clicks are handled by
 * LanguageGroupClickListener.
 */
public final class LanguageGroupItem extends Item {

    /**
     * Not final. It is read at bind time for the flag and title, and again at click time by the
     * listener.
     */
    public  TargetLangModel langModel;

    @Override
    public int getLayout() {
        return R.layout.language_select_item;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");

        // Cast and used without a null check, so language_select_item must contain cl_0.
        ConstraintLayout layout = ( ConstraintLayout ) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.cl_0);

        // The listener goes on cl_0 rather than on itemView and is replaced on every bind.
        layout.setOnClickListener(new LanguageGroupClickListener(this));
        ImageView flagView = ( ImageView ) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.ivFlag0);
        // resID is handed straight to setImageResource, so it must name an image resource.
        flagView.setImageResource(this.langModel.resID);
        TextView nameView = ( TextView ) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.tvLangName);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "viewHolder.tvLangName");
        nameView.setText(this.langModel.langTitle);

    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Half the span count. For example, 2 spans give 1 each, putting two languages in a row.
        return spanCount / 2;

    }

    public ConjugationViewModel viewModel;

    // Constructor of LanguageGroupItem.
    public LanguageGroupItem(ConjugationViewModel _viewModel, TargetLangModel langModel) {
        super();
        // Both arguments must be non-null, or the constructor throws before any field is set.
        Intrinsics.checkParameterIsNotNull(_viewModel, "_viewModel");
        Intrinsics.checkParameterIsNotNull(langModel, "langModel");

        viewModel = _viewModel;
        this.langModel = langModel;

    }


}
