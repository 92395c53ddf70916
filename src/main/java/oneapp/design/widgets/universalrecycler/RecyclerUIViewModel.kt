package oneapp.design.widgets.universalrecycler

import androidx.databinding.ViewDataBinding
import app.counter.CountableIdentifiable

abstract class RecyclerUIViewModel<W : CountableIdentifiable> :
    BaseRecyclerViewModelWithPayload<W, Any, ViewDataBinding>()
