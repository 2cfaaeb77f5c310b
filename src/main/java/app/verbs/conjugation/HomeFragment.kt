/*
 * Runs the verb conjugation screen: buttons and chip selections hand a word to
 * ConjugationPresenter, which later calls back through showConjugations or showFetchError. The
 * activity-scoped ConjugationViewModel supplies the chip selections from other items and receives
 * a reward count. The binding exists only between onCreateView and onDestroyView, so a callback
 * that arrives while no view exists stores or clears the result and returns; onViewCreated redraws
 * the stored result on the next view.
 */
package app.verbs.conjugation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.conjugation.adapter.AdjectiveItem
import app.conjugation.adapter.ExpandableHeaderItem
import app.conjugation.adapter.IndicatifItem
import app.conjugation.adapter.InfinitifItem
import app.conjugation.adapter.ParticipeItem
import app.conjugation.adapter.SubjonctifItem
import app.conjugation.adapter.TermItem
import app.conjugation.fetch.VerbConjModel
import app.data.ConjTenseModel
import app.ui.databinding.ConjugateScreenBinding
import app.verbs.conjugation.home.ConjugationPresenter
import app.verbs.conjugation.home.ConjugationView
import app.verbs.conjugation.viewmodel.ConjugationViewModel
import com.valvivio.englishverbconjugator.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * The conjugation screen: a verb typed in et_Word is fetched through the presenter, and the result
 * shows one expandable group per mood, then the related words as chips.
 */
class HomeFragment : Fragment(), ConjugationView {
    private lateinit var viewModel: ConjugationViewModel
    private lateinit var presenter: ConjugationPresenter
    private var binding: ConjugateScreenBinding? = null
    private var groupAdapter = GroupAdapter<GroupieViewHolder>()
    /** The last result, shown again when the screen comes back. */
    private var lastResult: VerbConjModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ConjugationViewModel::class.java)
        presenter = ConjugationPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = DataBindingUtil.inflate<ConjugateScreenBinding>(inflater, R.layout.conjugate_screen, container, false)
        binding = screen
        return screen.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val screen = binding!!
        // A new grid adapter is made for each view and replaces the field, so later clear and add
        // calls reach the list actually shown.
        groupAdapter = screen.recyclerView.groupGrid()
        screen.btnConjugate.setOnClickListener { conjugate(screen.etWord.text.toString()) }
        screen.btnWordContext.setOnClickListener {
            // The trimmed text goes under the key "word", which WordContextFragment reads, fetches
            // once and then removes.
            Navigation.findNavController(it).navigate(R.id.action_home_dest_to_wordinTheContextFragment, Bundle().apply { putString("word", screen.etWord.text.toString().trim()) })
        }
        // A chip's word is conjugated on this screen.
        for (selection in listOf(viewModel.termSelected, viewModel.durumLiveData)) {
            // Observers use the view lifecycle, so they go away with the view and are added again
            // for the next one.
            selection.actOnce(viewLifecycleOwner) { word ->
                screen.etWord.setText(word)
                conjugate(word)
            }
        }
        lastResult?.let { showConjugations(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun conjugate(word: String) {
        // The loading animation appears only when the presenter started a fetch; a blank word
        // returns false and leaves it hidden.
        if (presenter.conjugate(word)) {
            binding?.lottieView?.visibility = View.VISIBLE
        }
    }

    override fun showConjugations(model: VerbConjModel) {
        // Stored before the binding check, so a result that lands while the view is destroyed is
        // still drawn when the view returns.
        lastResult = model
        val screen = binding ?: return
        screen.lottieView.visibility = View.GONE
        screen.tvModel.text = model.model
        screen.tvAux.text = model.auxiliary
        groupAdapter.clear()
        // Tenses are grouped by title in first-seen order, each group starting expanded; a null
        // title goes into a group with an empty header. For titles Indicative, Indicative,
        // Subjunctive this gives two groups, holding two cards and one.
        for ((mood, tenses) in model.conjVerbList.groupBy { it.title ?: "" }) {
            val group = ExpandableGroup(ExpandableHeaderItem(mood, Color.rgb(207, 216, 220)), true)
            tenses.forEach { group.add(tenseCard(it)) }
            groupAdapter.add(group)
        }
        val chips = ArrayList<Item>()
        (model.otherformsList + model.seeAlsoVerbsList).forEach { chips.add(TermItem(Color.rgb(255, 236, 179), it, viewModel)) }
        model.similarWordsList.forEach { chips.add(AdjectiveItem(Color.rgb(200, 230, 201), it, viewModel)) }
        chips.add(AdjectiveItem(Color.rgb(187, 222, 251), "More...", viewModel))
        groupAdapter.addAll(chips)
        // A result with no tenses still shows its chips but posts nothing towards the reward.
        if (model.conjVerbList.isNotEmpty()) {
            viewModel.rewardCountLive.value = 1
        }
    }

    /** A failed fetch shows no result and says so. */
    override fun showFetchError() {
        // Cleared so a recreated view does not redraw the result from before the failure.
        lastResult = null
        val screen = binding ?: return
        screen.lottieView.visibility = View.GONE
        screen.tvModel.text = ""
        screen.tvAux.text = ""
        groupAdapter.clear()
        Toast.makeText(screen.root.context, R.string.fetch_failed, Toast.LENGTH_SHORT).show()
    }

    /** The card for a tense follows its mood; any other mood gets the indicative card. */
    private fun tenseCard(tense: ConjTenseModel): Item {
        val color = Color.rgb(225, 245, 254)
        // The match is exact and case-sensitive; a null title also falls to the last branch.
        return when (tense.title) {
            "Subjunctive" -> SubjonctifItem(color, tense, viewModel)
            "Infinitive" -> InfinitifItem(color, tense, viewModel)
            "Participle" -> ParticipeItem(color, tense, viewModel)
            else -> IndicatifItem(color, tense, viewModel)
        }
    }
}
