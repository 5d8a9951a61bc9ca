/*
 * Shows a list of TypedCell rows. The fragment inflates its layout, finds the ContentView inside,
 * puts a TypedCellAdapter on its RecyclerView, and hands the adapter each list that the view
 * model's cells LiveData emits. Each cell picks its own layout through layoutId and fills the
 * inflated view in bind, so the adapter needs no per-type code. The view model is made by
 * createViewModel on first use and reused after that.
 */
package com.galvimex.coreui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylario.core.analytics.Analytics
import com.galvimex.coreui.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** A row of a list, shown with its own layout. */
interface TypedCell {
    @get:LayoutRes
    val layoutId: Int

    fun bind(view: View)
}

open class BaseRecyclerViewModel<T : TypedCell> : ViewModel() {
    val cells = MutableLiveData<List<T>>()
}

/** The list of a layout, and the pull-to-refresh layout around it where the layout has one. */
class ContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Looked up on every access; requireViewById throws IllegalArgumentException when no
     * descendant has the id.
     */
    val contentRecyclerView: RecyclerView get() = ViewCompat.requireViewById(this, R.id.contentRecyclerView)
    /**
     * Null when the list's parent is not a SwipeRefreshLayout.
     */
    val contentRefreshLayout: SwipeRefreshLayout? get() = contentRecyclerView.parent as? SwipeRefreshLayout
}

class TypedCellAdapter<T : TypedCell> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var cells: List<T> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // The whole list is redrawn on each assignment, even when only one cell changed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = cells.size

    /**
     * The layout id serves as the view type, so cells with the same layout share recycled views,
     * and onCreateViewHolder can inflate the type directly.
     */
    override fun getItemViewType(position: Int) = cells[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    /**
     * Binding is left to the cell; a recycled view keeps whatever an earlier cell set unless bind
     * sets it again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = cells[position].bind(holder.itemView)
}

/** A fragment whose layout holds a ContentView listing the view model's cells. */
abstract class BaseTypedRecyclerFragment<T : TypedCell> : Fragment(), KoinComponent {

    @get:LayoutRes
    abstract val layoutId: Int

    val analytics: Analytics by inject()

    private var createdViewModel: BaseRecyclerViewModel<T>? = null

    /**
     * Subclasses may override this. Otherwise the first read calls createViewModel and later reads
     * reuse the result.
     */
    open val viewModel: BaseRecyclerViewModel<T>
        get() = createdViewModel ?: createViewModel().also { createdViewModel = it }

    abstract fun createViewModel(): BaseRecyclerViewModel<T>

    lateinit var contentView: ContentView

    val adapter = TypedCellAdapter<T>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = ViewCompat.requireViewById(view, R.id.contentView)
        contentView.contentRecyclerView.adapter = adapter
        // Observes with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // on a new view.
        viewModel.cells.observe(viewLifecycleOwner) { adapter.cells = it }
    }

    fun setupNavigationBarColors(isLight: Boolean) = requireActivity().setupNavigationBarColors(isLight)
}
