package poi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.core2.BaseBottomSheetFragment
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.poi.data.PoiForMap

/**
 * Base of the place-details sheets over the pet map (the app's own places and partner places):
 * inflates the sheet's binding, hands the view model the place the arguments carry ("POI_DATA"),
 * and shows what every place has (name, category, picture) from the view model's common streams;
 * a sheet binds the rest in [initViews] and [observeViewModel].
 */
abstract class PoiDetailsSheetFragment : BaseBottomSheetFragment() {

    /** The sheet's binding while its view exists. */
    protected var binding: ViewBinding? = null

    abstract val viewModel: PoiMapViewModel

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun getImageView(): ImageView?

    abstract fun getNameView(): TextView?

    abstract fun getDescriptionView(): TextView?

    abstract fun initViews()

    open fun observeViewModel() {
        viewModel.nameTexts.observe(this) { getNameView()?.text = it.text }
        viewModel.categoryTexts.observe(this) { getDescriptionView()?.text = it.text }
        viewModel.imageCommands.observe(this) { command ->
            getImageView()?.let { picasso.load(command.pictureUrl).into(it) }
        }
        (viewModel as? BaseViewModel)?.baseCloseEvents?.observe(this) { dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        arguments?.getParcelable<PoiForMap>("POI_DATA")?.let { viewModel.selectPoi(it) }
        // The view model loads the place's details when the sheet resumes (as base.BaseFragment joins its view models).
        (viewModel as? androidx.lifecycle.LifecycleObserver)?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
