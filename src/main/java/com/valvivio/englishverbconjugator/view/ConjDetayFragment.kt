/*
 * Shows one tense of a verb's conjugation as a two-column grid of coloured rows under a banner ad.
 * onCreate takes the activity-scoped ConjugationViewModel, so the fragment shares that instance
 * with its activity. onViewCreated then loads the ad, builds a Groupie adapter and observes
 * tenseLiveData. Each emission with a non-empty list clears the grid and sets the header from the
 * title and tense. It then turns every conjugated form into per-word coloured HTML and adds one
 * ConjugationGroup per form, with a background picked by its row index.
 */
package com.valvivio.englishverbconjugator.view

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.valvivio.englishverbconjugator.R
import app.verbs.conjugation.viewmodel.ConjugationViewModel
import app.conjugation.adapter.ConjugationGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ConjDetayFragment : Fragment() {

    /**
     * Assigned in onCreate, which runs before onViewCreated reads it; the provider is keyed to the
     * activity, so the instance outlives this fragment's view.
     */
    private lateinit var viewModel : ConjugationViewModel
    private lateinit var groupAdapter:GroupAdapter<GroupieViewHolder>

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adRequest = AdRequest.Builder()
            .addTestDevice("YOUR_TEST_DEVICE_ID")
            .build()
        requireView().findViewById<AdView>(R.id.adView1).loadAd(adRequest)

        groupAdapter = GroupAdapter()
        groupAdapter.spanCount =2
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view_detay)
        // The layout manager reuses the adapter's span count and takes its spanSizeLookup, so each
        // group decides how many of the two columns it fills.
        val layoutManager = GridLayoutManager(requireActivity(), groupAdapter.spanCount)
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
        recyclerView.layoutManager=layoutManager
        recyclerView!!.adapter = groupAdapter

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; an emission
        // with an empty conjugationList leaves the previous grid and header as they were.
        viewModel.tenseLiveData.observe(viewLifecycleOwner, Observer {
            Log.e("conjuagtionList-", "observe: "+it.title)

            if (it.conjugationList.isNotEmpty()) {

                Log.e("conjuagtionList-", "+++++++++++: "+it.conjugationList.size)

                // Clearing first makes each emission replace the rows instead of appending to
                // them.
                groupAdapter.clear()

                    requireView().findViewById<TextView>(R.id.item_detay_header_title).text= it.title + " / " + it.tense


                val groups = ArrayList<ConjugationGroup>()

                val gray: Int = Color.argb(255, 224, 224, 224)
                val blue: Int = Color.argb(255, 153,204,255)
                val pink: Int = Color.argb(255, 255,153,204)
                val colors = ArrayList<String>()
                colors.add("<font color=\"#19700f\">")
                colors.add("<font color=\"#70530f\">")
                colors.add("<font color=\"#700f70\">")
                colors.add("<font color=\"#0f21bf\">")
                colors.add("<font color=\"#70190f\">")
                colors.add("<font color=\"#19700f\">")
                colors.add("<font color=\"#000080\">")
                colors.add("<font color=\"#006400\">")
                colors.add("<font color=\"#2F4F4F\">")
                colors.add("<font color=\"#800080\">")
                colors.add("<font color=\"#2E8B57\">")

                var i = 0
                for (item in it.conjugationList) {

                    // conjtext must be non-null; splitting on single spaces and dropping trailing
                    // empty pieces turns "they have gone" into three words.
                    val initWord = item.conjtext!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var htmlText = ""
                    var count = 0
                    // Each word of the row gets the colour at its position.
                    for (word in initWord) {
                        Log.e("REGEX", "???: $word")
                        // Each word gets its own opening tag, a trailing space and a closing tag,
                        // so "they have" becomes two separate coloured runs once parsed.
                        htmlText = htmlText + colors.get(count) + word + " " + "</font>"

                        count++
                    }
                    val spanned =
                        HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // Row colour by index: 0, 3 and 5 gray, 1 pink, 2, 4 and 6 blue, 7 and above
                    // gray; for example i == 2 fails this test, is below 7 and is not 1, so it
                    // gets blue.
                    if (i == 0 || i == 3 || i == 5) {
                        groups.add(ConjugationGroup(gray, "-", "-", spanned,viewModel))
                    } else if (i < 7) {
                        if (i == 1) {
                            groups.add(
                                ConjugationGroup(
                                    pink,
                                    "-",
                                    "-",
                                    spanned,
                                  viewModel
                                )
                            )
                        } else {
                            groups.add(
                                ConjugationGroup(
                                    blue,
                                    "-",
                                    "-",
                                    spanned,
                                   viewModel
                                )
                            )
                        }
                    } else if (i >= 7) {
                        groups.add(ConjugationGroup(gray, "-", "-", spanned,viewModel))
                    }

                    // i counts rows across the whole list, while count restarts for every row.
                    ++i
                }
                groupAdapter.addAll(groups)
                groups.clear()
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(requireActivity()).get(ConjugationViewModel::class.java)
                ?: throw Exception("Invalid Activity")

    }

    /**
     * Inflated without attaching; onViewCreated later finds the ad view, recycler and header
     * inside this layout through requireView().
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Layout inflate ediyoruz.
        return inflater.inflate(R.layout.fragment_flow_step, container, false)

    }
}
