package app.verbs.conjugation

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/** Shows a new group adapter on this list as a two-column grid; each item takes the columns it asks for. */
internal fun RecyclerView.groupGrid(): GroupAdapter<GroupieViewHolder> {
    // The adapter's span count must equal the grid's 2 columns. An item's default span is the
    // whole count, which makes it full width.
    val groupAdapter = GroupAdapter<GroupieViewHolder>().apply { spanCount = 2 }
    layoutManager = GridLayoutManager(context, 2).apply { spanSizeLookup = groupAdapter.spanSizeLookup }
    adapter = groupAdapter
    return groupAdapter
}
