package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.n.b.c_2;
import c.n.b.e_2;
import c.p.b0;

import app.conjugation.adapter.LanguageGroupItem;
import app.data.TargetLangModel;
import app.conjugator.ui.viewmodel.ConjugationViewModel;
import d.e.a.f_2;
import d.e.a.h_2;
import d.e.a.l;

import com.valvivio.englishverbconjugator.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the target languages as a two-column grid. Each cell is a LanguageGroupItem that shares
 * the activity's ConjugationViewModel.
 */
public final class LanguageFragment extends c_2 {
    public f_2<h_2> groupAdapter;

    public ConjugationViewModel viewModel;
    public HashMap viewCache;

    @Override
    public void P() {
        // Drops the cached views when the fragment view is torn down, so the next c0 call looks
        // them up again in the new view.
        super.P();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void c0(View view, Bundle savedInstanceState) {
        this.groupAdapter = new f_2<>();
        // Sets two spans. The GridLayoutManager below reads this value, so it must be set before
        // the manager is built.
        groupAdapter.d_4 = 2;

        // the list view is looked up once and then kept in the view cache
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View listView = (View) this.viewCache.get(R.id.rv_lang_list);
        if (listView == null) {
            // If the fragment has no view yet, nothing is cached and the cast RecyclerView is
            // null. That would fail at setLayoutManager.
            View root = this.F;
            if (root != null) {
                listView = root.findViewById(R.id.rv_lang_list);
                this.viewCache.put(R.id.rv_lang_list, listView);
            }
        }
        RecyclerView recyclerView = (RecyclerView) listView;
        GridLayoutManager layoutManager = new GridLayoutManager(this.f(), groupAdapter.d_4);
        // Gives the manager the adapter's g as its span lookup, so each item's span size comes
        // from the adapter.
        layoutManager.M = groupAdapter.g;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(groupAdapter);
        // The grid shows the languages in this listed order. Hebrew uses the code "iw" instead of
        // "he", while its drawable is still named he.
        ArrayList langList = new ArrayList<>(new e.f.a<>(new TargetLangModel[]{
                new TargetLangModel(R.drawable.ar, this.u().getString(R.string.KLanguageArabic), "ar"),
                new TargetLangModel(R.drawable.de, this.u().getString(R.string.KLanguageGerman), "de"),
                new TargetLangModel(R.drawable.es, this.u().getString(R.string.KLanguageSpanish), "es"),
                new TargetLangModel(R.drawable.fr, this.u().getString(R.string.KLanguageFrench), "fr"),
                new TargetLangModel(R.drawable.he, this.u().getString(R.string.KLanguageHebrew), "iw"),
                new TargetLangModel(R.drawable.it, this.u().getString(R.string.KLanguageItalian), "it"),
                new TargetLangModel(R.drawable.ja, this.u().getString(R.string.KLanguageJapanese), "ja"),
                new TargetLangModel(R.drawable.nl, this.u().getString(R.string.KLanguageDutch), "nl"),
                new TargetLangModel(R.drawable.pl, this.u().getString(R.string.KLanguagePolish), "pl"),
                new TargetLangModel(R.drawable.pt, this.u().getString(R.string.KLanguagePortuguese), "pt"),
                new TargetLangModel(R.drawable.ro, this.u().getString(R.string.KLanguageRomanian), "ro"),
                new TargetLangModel(R.drawable.ru, this.u().getString(R.string.KLanguageRussian), "ru"),
                new TargetLangModel(R.drawable.tr, this.u().getString(R.string.KLanguageTurkish), "tr"),
                new TargetLangModel(R.drawable.zh, this.u().getString(R.string.KLanguageChinese), "zh")}, true));

        Collection list = (Collection) (new ArrayList());
        Iterator iterator = langList.iterator();

        while (iterator.hasNext()) {
            list.add(new LanguageGroupItem(viewModel, (TargetLangModel) iterator.next()));
        }
        List it = (List) list;
        // Fills the section before adding it to the adapter. Each c0 call builds a new adapter but
        // refills the same itemSection field.
        itemSection.s(it);
        groupAdapter.o(itemSection);
    }

    public final l itemSection = new l();

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        // The view model is scoped to the activity, so this fragment and the other screens of that
        // activity share one instance.
        e_2 issu = this.f();
        if (issu != null) {
            ConjugationViewModel viewModel = new b0(issu).a(ConjugationViewModel.class);
            if (viewModel != null) {
                this.viewModel = viewModel;
                return;
            }
        }

        // Fails when the fragment is not attached to an activity, because there is no scope for
        // the view model.
        throw rethrow(new Exception("Invalid Activity"));
    }

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain rv_lang_list, because c0 looks it up by that id.
        return inflater.inflate(R.layout.fragment_dialog, container, false);
    }

    // throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
