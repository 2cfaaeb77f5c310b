/*
 * Runs the synonym lookup screen: a typed word or a tapped synonym chip starts a SynonymFetchTask,
 * whose result comes back through the shared view model's synonymsLive and is drawn by show. The
 * button to the word-in-context screen passes the trimmed field text under "word". The binding
 * exists only while the view does, so show does nothing without it.
 */
package app.verbs.conjugation

import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.conjugation.adapter.ExampleItem
import app.conjugation.adapter.TermSecondaryItem
import app.conjugation.fetch.SynonymFetchTask
import app.data.MeaningModel
import app.data.SynonymsModel
import app.ui.databinding.SynonymScreenBinding
import app.verbs.conjugation.viewmodel.ConjugationViewModel
import com.valvivio.englishverbconjugator.R
import com.valvivio.englishverbconjugator.utilies.DataFetchSynonym
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * The synonym screen: a word's synonyms as chips (a tap looks that word up) and its example
 * sentences with the word marked.
 */
class SynonymFragment : Fragment() {
    private lateinit var viewModel: ConjugationViewModel
    private var binding: SynonymScreenBinding? = null
    private var groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ConjugationViewModel::class.java)
        // Reassigned on each creation so the view model holds the activity this fragment is
        // currently attached to.
        viewModel.common_activity_ = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = DataBindingUtil.inflate<SynonymScreenBinding>(inflater, R.layout.synonym_screen, container, false)
        binding = screen
        return screen.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val screen = binding!!
        groupAdapter = screen.recyclerView.groupGrid()
        screen.btnSynonym.setOnClickListener { fetch(screen.etSynonym.text.toString()) }
        screen.btnWordContextSy.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_synonymFragment_to_wordinTheContextFragment, Bundle().apply { putString("word", screen.etSynonym.text.toString().trim()) })
        }
        // LiveData hands the latest value to a new observer, so a recreated view redraws the last
        // result without fetching again.
        viewModel.synonymsLive.observe(viewLifecycleOwner, Observer { show(it) })
        // A tapped synonym is looked up in turn.
        viewModel.secondaryTermSelected.actOnce(viewLifecycleOwner) { word ->
            screen.etSynonym.setText(word)
            fetch(word)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun fetch(word: String) {
        // A blank word starts neither a fetch nor the animation; the fetched word is trimmed while
        // the field keeps what was typed.
        if (word.isBlank()) return
        binding?.lottieView?.visibility = View.VISIBLE
        // The task reads its parameters as Void[].
        @Suppress("UNCHECKED_CAST")
        (SynonymFetchTask(DataFetchSynonym(word.trim(), viewModel)) as AsyncTask<Void, Any, Any>).execute()
    }

    private fun show(model: SynonymsModel?) {
        val screen = binding ?: return
        // The animation is hidden and the list emptied before the null check, so a null result
        // leaves an empty list.
        screen.lottieView.visibility = View.GONE
        groupAdapter.clear()
        if (model == null) return
        model.synonymsList.forEach { groupAdapter.add(TermSecondaryItem(Color.rgb(200, 230, 201), it, viewModel)) }
        // Each example sentence is paired with the result's word in its own MeaningModel, so the
        // card can mark that word.
        model.synonymsExampleList.forEach { groupAdapter.add(ExampleItem(Color.WHITE, MeaningModel(model.word, it, null, 0), viewModel)) }
    }
}
