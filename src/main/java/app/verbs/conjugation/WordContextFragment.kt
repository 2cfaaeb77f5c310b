/*
 * Runs the word-in-context screen: a typed word, or one handed over in the arguments by another
 * screen, starts a TranslationFetchTask built from a DataFetchContext, which reads the stored
 * target language. The filled WordContextModel returns through wordContextLive and show draws it.
 * The binding exists only while the view does.
 */
package app.verbs.conjugation

import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.conjugation.adapter.MeaningItem
import app.conjugation.adapter.TranslateItem
import app.conjugation.fetch.TranslationFetchTask
import app.data.WordContextModel
import app.ui.databinding.WordContextScreenBinding
import app.verbs.conjugation.viewmodel.ConjugationViewModel
import com.valvivio.englishverbconjugator.R
import com.valvivio.englishverbconjugator.utilies.DataFetchContext
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * The word-in-context screen: the meanings and example pairs of a word, from English to the stored
 * target language.
 */
class WordContextFragment : Fragment() {
    private lateinit var viewModel: ConjugationViewModel
    private var binding: WordContextScreenBinding? = null
    private var groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ConjugationViewModel::class.java)
        viewModel.common_activity_ = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = DataBindingUtil.inflate<WordContextScreenBinding>(inflater, R.layout.word_context_screen, container, false)
        binding = screen
        return screen.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val screen = binding!!
        groupAdapter = screen.recyclerView.groupGrid()
        screen.btnWordContext.setOnClickListener { fetch(screen.etWordContext.text.toString()) }
        // LiveData hands its latest value to each new observer, so a recreated view redraws the
        // last result at once.
        viewModel.wordContextLive.observe(viewLifecycleOwner, Observer { show(it) })
        // A word handed over by another screen is fetched once.
        val handed = arguments?.getString("word")
        if (!handed.isNullOrEmpty()) {
            // Removing the argument before fetching stops the same word being fetched again each
            // time the view is recreated, for example after coming back from another screen.
            requireArguments().remove("word")
            screen.etWordContext.setText(handed)
            fetch(handed)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun fetch(word: String) {
        // A blank word starts neither a fetch nor the animation; the fetched word is trimmed.
        if (word.isBlank()) return
        binding?.lottieView?.visibility = View.VISIBLE
        // The task reads its parameters as Void[].
        @Suppress("UNCHECKED_CAST")
        (TranslationFetchTask(DataFetchContext(requireContext(), word.trim(), viewModel)) as AsyncTask<Void, Any, Any>).execute()
    }

    private fun show(model: WordContextModel?) {
        val screen = binding ?: return
        screen.lottieView.visibility = View.GONE
        // The list is emptied before the null check, so a null result leaves the screen blank.
        groupAdapter.clear()
        if (model == null) return
        // Meanings come first, then the translated pairs followed by the blocked pairs, each card
        // given the result's source and target languages.
        model.meaningList.forEach { groupAdapter.add(MeaningItem(Color.rgb(232, 234, 246), it, viewModel, model.targetL)) }
        (model.traslateList + model.blockedTraslateList).forEach {
            groupAdapter.add(TranslateItem(Color.WHITE, it, viewModel, model.sourceL, model.targetL))
        }
    }
}
