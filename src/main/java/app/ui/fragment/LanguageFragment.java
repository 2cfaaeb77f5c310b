/*
 * Shows a dialog that lists fourteen target languages in a two-column grid. onCreate fetches the
 * activity-scoped ConjugationViewModel and throws if there is no activity, and onCreateView
 * inflates fragment_dialog. onViewCreated finds the RecyclerView and attaches a grid layout
 * manager and a GroupAdapter. It then wraps each language in a LanguageGroupItem that shares the
 * view model and loads them through the itemSection field. onCreate must have run before
 * onViewCreated, since each item is built with the viewModel field.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.conjugation.adapter.LanguageGroupItem;
import app.data.TargetLangModel;
import app.verbs.conjugation.viewmodel.ConjugationViewModel;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Section;

import com.valvivio.englishverbconjugator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LanguageFragment extends DialogFragment {
    /**
     * Rebuilt on each onViewCreated call; its span count of 2 also sets the grid's column count.
     */
    public GroupAdapter<GroupieViewHolder> groupAdapter;

    public ConjugationViewModel viewModel;
    /**
     * Keyed by view id and holding views found in the current fragment view; it is created lazily
     * in onViewCreated.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        // Drops the cached views when the fragment view is torn down, so the next onViewCreated call looks
        // them up again in the new view.
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.groupAdapter = new GroupAdapter<>();
        groupAdapter.setSpanCount(2);

        // the list view is looked up once and then kept in the view cache
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // On a cache miss, the view is looked up through getView and stored under its id, so a
        // second lookup reuses it.
        View listView = (View) this.viewCache.get(R.id.rv_lang_list);
        if (listView == null) {
            View root = this.getView();
            if (root != null) {
                listView = root.findViewById(R.id.rv_lang_list);
                this.viewCache.put(R.id.rv_lang_list, listView);
            }
        }
        RecyclerView recyclerView = (RecyclerView) listView;
        // The span count of 2 set above gives two columns, so the fourteen languages fill seven
        // rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), groupAdapter.getSpanCount());
        // Gives the manager the adapter's span size lookup, so each item's span size comes
        // from the adapter.
        layoutManager.setSpanSizeLookup(groupAdapter.getSpanSizeLookup());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(groupAdapter);
        // Each entry pairs a flag drawable and a localized name with a language code; Hebrew uses
        // the code "iw".
        ArrayList langList = new ArrayList<>(Arrays.asList(new TargetLangModel[]{
                new TargetLangModel(R.drawable.ar, this.getResources().getString(R.string.KLanguageArabic), "ar"),
                new TargetLangModel(R.drawable.de, this.getResources().getString(R.string.KLanguageGerman), "de"),
                new TargetLangModel(R.drawable.es, this.getResources().getString(R.string.KLanguageSpanish), "es"),
                new TargetLangModel(R.drawable.fr, this.getResources().getString(R.string.KLanguageFrench), "fr"),
                new TargetLangModel(R.drawable.he, this.getResources().getString(R.string.KLanguageHebrew), "iw"),
                new TargetLangModel(R.drawable.it, this.getResources().getString(R.string.KLanguageItalian), "it"),
                new TargetLangModel(R.drawable.ja, this.getResources().getString(R.string.KLanguageJapanese), "ja"),
                new TargetLangModel(R.drawable.nl, this.getResources().getString(R.string.KLanguageDutch), "nl"),
                new TargetLangModel(R.drawable.pl, this.getResources().getString(R.string.KLanguagePolish), "pl"),
                new TargetLangModel(R.drawable.pt, this.getResources().getString(R.string.KLanguagePortuguese), "pt"),
                new TargetLangModel(R.drawable.ro, this.getResources().getString(R.string.KLanguageRomanian), "ro"),
                new TargetLangModel(R.drawable.ru, this.getResources().getString(R.string.KLanguageRussian), "ru"),
                new TargetLangModel(R.drawable.tr, this.getResources().getString(R.string.KLanguageTurkish), "tr"),
                new TargetLangModel(R.drawable.zh, this.getResources().getString(R.string.KLanguageChinese), "zh")}));

        List list = new ArrayList();
        Iterator iterator = langList.iterator();

        while (iterator.hasNext()) {
            // Every item receives the same viewModel, read from the field set in onCreate.
            list.add(new LanguageGroupItem(viewModel, (TargetLangModel) iterator.next()));
        }
        // Fills the section before adding it to the adapter. Each onViewCreated call builds a new adapter but
        // refills the same itemSection field.
        itemSection.update(list);
        groupAdapter.add(itemSection);
    }

    /**
     * One Section lives for the fragment's whole lifetime; update replaces its contents with the
     * given list, so a recreated view shows the same fourteen items.
     */
    public final Section itemSection = new Section();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // ViewModelProvider on the activity returns the instance owned by that activity, so
            // other fragments of the same activity share this view model.
            ConjugationViewModel viewModel = new ViewModelProvider(activity).get(ConjugationViewModel.class);
            if (viewModel != null) {
                this.viewModel = viewModel;
                return;
            }
        }

        // Reached when no activity is attached or no view model comes back. rethrow throws by
        // itself, so the outer throw statement never executes but lets onCreate end without a
        // return.
        throw rethrow(new Exception("Invalid Activity"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain rv_lang_list, because onViewCreated looks it up by that id.
        return inflater.inflate(R.layout.fragment_dialog, container, false);
    }

    // throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the Exception propagates as is even
        // though onCreate declares no checked exceptions.
        throw (T) thrown;
    }
}
