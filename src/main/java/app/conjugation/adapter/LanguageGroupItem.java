package app.conjugation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.conjugation.viewmodel.ConjugationViewModel;
import app.data.TargetLangModel;

import com.valvivio.englishverbconjugator.R;

import d.e.a.h_2;
import d.e.a.m.a;
import d.e.a.m.b_2;

import e.h.b.f_2;

/**
 * Row for one target language showing flag and title; clicks are handled by
 * LanguageClickListener2.
 */
public final class LanguageGroupItem extends b_2 {

    public  TargetLangModel langModel;

    @Override
    public int f() {
        return R.layout.language_select_item;
    }

    @Override
    public void b(h_2 viewHolder, int position) {
        f_2.e(viewHolder, "viewHolder");

        ConstraintLayout layout = ( ConstraintLayout ) ( (a) viewHolder).w(R.id.cl_0);

        layout.setOnClickListener(new  LanguageClickListener2(this));
        ImageView flagView = ( ImageView ) ( (a) viewHolder).w(R.id.ivFlag0);
        // langModel is read at bind time, so replacing this public field shows on the next bind,
        // not immediately.
        flagView.setImageResource(this.langModel.resID);
        TextView nameView = ( TextView ) ( (a) viewHolder).w(R.id.tvLangName);
        f_2.d(nameView, "viewHolder.tvLangName");
        nameView.setText((CharSequence) this.langModel.langTitle);

    }

    /**
     * Integer division: odd values round down, so 5 gives 2.
     */
    @Override
    public int g(int positions, int maxSpanSize) {
        return positions / 2;

    }

    public ConjugationViewModel viewModel;

    // Constructor of LanguageGroupItem.
    public LanguageGroupItem(ConjugationViewModel _viewModel, TargetLangModel langModel) {
        super();
        f_2.e(_viewModel, "_viewModel");
        f_2.e(langModel, "langModel");

        viewModel = _viewModel;
        this.langModel = langModel;

    }


}
