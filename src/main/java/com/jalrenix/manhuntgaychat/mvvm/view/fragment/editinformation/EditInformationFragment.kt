/*
 * Shows the user's profile attributes as a list and lets each row be edited. Rows come from the
 * view model's information LiveData and are diffed into the adapter. A click maps the row title
 * back to an ATTR_TYPE and opens either the text editor screen (headline, about) or a picker
 * dialog. Picker results go to updateAttribute, and then the row is redrawn from the current
 * profile. Text editor results come back through the static sharedModel on
 * SimpleTextEditorFragment and are applied on the next information emission. Rows are identified
 * only by their localized title strings, so the titles must match across findAttrType,
 * refreshInformationItem and applyTextEditorResult.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.utils.Logger
import com.jalrenix.manhuntgaychat.App
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.EditInformationLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.ATTR_TYPE
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.model.types.SimpleTextEditorModel
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.SimpleTextEditorFragment
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.adapter.InformationAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.model.InformationModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editinformation.EditInformationViewModel
import com.jalrenix.manhuntgaychat.utils.StringUtil
import java.util.LinkedList

class EditInformationFragment : BaseAppFragment<EditInformationLayoutBinding>(),
    OnClickListener<InformationModel> {

    /**
     * Built on first access with this fragment as its click listener, so onItemClick receives taps
     * from every row.
     */
    private val adapter: InformationAdapter by lazy {
        InformationAdapter(this)
    }

    /**
     * The getter looks up the activity-scoped view model again on every access rather than caching
     * it, so the fragment and the editor screens share one instance.
     */
    private val editViewModel: EditInformationViewModel
        get() {
            val viewModel = getViewModelFromActivity(
                EditInformationViewModel::class.java,
                activity
            )
            return viewModel as EditInformationViewModel
        }

    /**
     * If the lookup throws ViewModelNotAvailableException, the error is logged and an empty list
     * is returned instead of failing.
     */
    override fun getViewModels(): List<ParentViewModel> {
            val list: MutableList<ParentViewModel> = LinkedList()
            try {
                list.add(editViewModel)
            } catch (e: ViewModelNotAvailableException) {
                Logger.logError(e)
            }
            return list
        }

    override fun getLayoutId(): Int = R.layout.edit_information_layout
    override fun getDrawerBehavior(): DRAWER_BEHAVIOR = DRAWER_BEHAVIOR.NONE

    /**
     * Returning null means this screen adds no action bar of its own.
     */
    override fun createActionBar(context: Context?): BaseActionBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation starts before the RecyclerView is attached. Because the adapter is lazy, the
        // first emission and the RecyclerView setup use the same adapter instance.
        observeViewModel()
        initRecyclerView()
    }

    override fun onItemClick(item: InformationModel) {

        // The title text is the only key. A title that no branch of findAttrType matches is
        // treated as AGE.
        val type = findAttrType(item.title)
        when (type) {
            ATTR_TYPE.TAG_LINE -> {
                // A null description becomes an empty string, so the editor always opens with a
                // non-null starting text. The row title goes into the model and later comes back
                // as sharedModel.id.
                val text = StringUtil.nullToEmpty(item.description)
                val model = SimpleTextEditorModel(item.title, 100, text)
                val bundle = Bundle()
                SimpleTextEditorModel.putInBundle(bundle, model)
                // The edited text is not handled here. It is picked up in applyTextEditorResult
                // after the information LiveData next emits.
                controller.showSimpleTextEditor(bundle)
            }

            ATTR_TYPE.ABOUT -> {
                val text = StringUtil.nullToEmpty(item.description)
                val model = SimpleTextEditorModel(item.title, 1500, text)
                val bundle = Bundle()
                SimpleTextEditorModel.putInBundle(bundle, model)
                controller.showSimpleTextEditor(bundle)
            }

            ATTR_TYPE.AGE -> {
                // The row's description must hold a plain decimal integer. For example, "34" opens
                // the picker at 34, while any other text makes toInt throw.
                val currentAge: Int = item.description.toInt()
                DialogHelper.showAgePicker(
                    controller.context,
                    currentAge,
                    { result, isSuccess ->
                        if (isSuccess) {
                            // The attribute is written only when the dialog reports success. A
                            // cancelled dialog leaves both the view model and the row unchanged.
                            editViewModel.updateAttribute(type, result)
                            refreshInformationItem(type)
                        }
                    }
                )
            }

            ATTR_TYPE.ETHNICITY -> {
                // If the options are null, no dialog opens and the click does nothing.
                val models = editViewModel.ethnicityModels
                if (models != null) {
                    // The last entry in the list is passed as the preselected option, so the list
                    // must not be empty.
                    val currentItem = models.last()
                    DialogHelper.showAttrPicker(
                        controller.context,
                        item.title, models, currentItem,
                        { modelAttr ->
                            editViewModel.updateAttribute(type, modelAttr)
                            refreshInformationItem(type)
                        }
                    )
                }
            }

            ATTR_TYPE.HEIGHT -> {
                // A stored height of 0 opens the picker at 170. For example, description "0" opens
                // at 170, and confirming 170 still saves because 170 differs from 0.
                val currentHeightCm: Int = item.description.toInt()
                DialogHelper.showHeightCmPicker(
                    controller.context, if (currentHeightCm == 0) 170 else currentHeightCm,
                    { result, isSuccess ->
                        if (currentHeightCm != result && isSuccess) {
                            editViewModel.updateAttribute(type, result)
                            refreshInformationItem(type)
                        }
                    }
                )
            }

            ATTR_TYPE.BUILD -> {
                // This branch follows the same pattern as the other picker branches: nothing opens
                // while the options are null, no option is preselected, and the choice is saved
                // and then the row is redrawn.
                val models = editViewModel.buildModels
                if (models != null) {
                    DialogHelper.showAttrPicker(
                        controller.context,
                        item.title, models, null,
                        { modelAttr ->
                            editViewModel.updateAttribute(type, modelAttr)
                            refreshInformationItem(type)
                        }
                    )
                }
            }

            ATTR_TYPE.HAIR -> {
                val models = editViewModel.hairModels
                if (models != null) {
                    DialogHelper.showAttrPicker(
                        controller.context,
                        item.title, models, null,
                        { modelAttr ->
                            editViewModel.updateAttribute(type, modelAttr)
                            refreshInformationItem(type)
                        }
                    )
                }
            }

            ATTR_TYPE.EYES -> {
                val models = editViewModel.eyesModels
                if (models != null) {
                    DialogHelper.showAttrPicker(
                        controller.context,
                        item.title, models, null,
                        { modelAttr ->
                            editViewModel.updateAttribute(type, modelAttr)
                            refreshInformationItem(type)
                        }
                    )
                }
            }

            ATTR_TYPE.AVAILABILITY -> {
                val models = editViewModel.availabilityModels
                if (models != null) {
                    DialogHelper.showAttrPicker(
                        controller.context,
                        item.title, models, null,
                        { modelAttr ->
                            editViewModel.updateAttribute(type, modelAttr)
                            refreshInformationItem(type)
                        }
                    )
                }
            }

            ATTR_TYPE.PLACE -> {
                val models = editViewModel.placeModels
                if (models != null) {
                    DialogHelper.showAttrPicker(
                        controller.context,
                        item.title, models, null,
                        { modelAttr ->
                            editViewModel.updateAttribute(type, modelAttr)
                            refreshInformationItem(type)
                        }
                    )
                }
            }

            ATTR_TYPE.HIV_STATUS -> {
                val models = editViewModel.hivModels
                if (models != null) {
                    DialogHelper.showAttrPicker(
                        controller.context,
                        item.title, models, null,
                        { modelAttr ->
                            editViewModel.updateAttribute(type, modelAttr)
                            refreshInformationItem(type)
                        }
                    )
                }
            }

            else -> {

            }
        }
    }

    /**
     * Redraws a single row after an update by finding it through its localized title and copying a
     * value from the current profile into it.
     */
    private fun refreshInformationItem(type: ATTR_TYPE) {

        // These titles must be the same strings that findAttrType and the adapter rows use, or the
        // lookup below finds nothing.
        val typeItemName = mapOf(
            ATTR_TYPE.TAG_LINE to getString(R.string.Headline),
            ATTR_TYPE.ABOUT to getString(R.string.about),
            ATTR_TYPE.AGE to getString(R.string.Age),
            ATTR_TYPE.ETHNICITY to getString(R.string.Ethnicity),
            ATTR_TYPE.BUILD to getString(R.string.Build),
            ATTR_TYPE.HEIGHT to getString(R.string.Height),
            ATTR_TYPE.HAIR to getString(R.string.Hair),
            ATTR_TYPE.EYES to getString(R.string.Eyes),
            ATTR_TYPE.AVAILABILITY to getString(R.string.Availability),
            ATTR_TYPE.PLACE to getString(R.string.Place),
            ATTR_TYPE.HIV_STATUS to getString(R.string.HIV)
        )

        // Each type reads one field of the current profile. A missing profile or field yields
        // null.
        val userValue = when (type) {
            ATTR_TYPE.TAG_LINE -> App.getInstance().getCurrentProfile()?.nickname
            ATTR_TYPE.ABOUT -> App.getInstance().getCurrentProfile()?.countryName
            ATTR_TYPE.AGE -> App.getInstance().getCurrentProfile()?.lastSeen
            ATTR_TYPE.ETHNICITY -> App.getInstance().getCurrentProfile()?.lookingFor
            ATTR_TYPE.HEIGHT -> App.getInstance().getCurrentProfile()?.getHeight()
            ATTR_TYPE.BUILD -> App.getInstance().getCurrentProfile()?.religion
            ATTR_TYPE.HAIR -> App.getInstance().getCurrentProfile()?.language
            ATTR_TYPE.EYES -> App.getInstance().getCurrentProfile()?.ethnicity
            ATTR_TYPE.AVAILABILITY -> App.getInstance().getCurrentProfile()?.region
            ATTR_TYPE.PLACE -> App.getInstance().getCurrentProfile()?.hairColor
            ATTR_TYPE.HIV_STATUS -> App.getInstance().getCurrentProfile()?.status
            else -> null
        }

        // The first row whose title matches wins. If no row matches, model is null and the
        // assignment below is skipped.
        val model = adapter.items.firstOrNull {
            it.title == typeItemName[type]
        }
        // Kotlin's toString on a null value yields the text "null", which then becomes the row's
        // description.
        model?.description = userValue.toString()
        // The change is reported by position, so only that row is rebound and the list is not
        // reloaded.
        adapter.notifyItemChanged(adapter.items.indexOf(model))
    }

    // Applies a pending result of the text editor screen and clears it.
    private fun applyTextEditorResult() {
        // The editor screen leaves its result in this static field. The result is read here, after
        // the list has items, so refreshInformationItem can find the row.
        val sharedModel = SimpleTextEditorFragment.sharedModel
        if (sharedModel != null) {
            // The id matches because the editor model was created with the row title in
            // onItemClick. Any other id is ignored but still cleared below.
            when (sharedModel.id) {
                getString(R.string.Headline) -> {
                    val type = ATTR_TYPE.TAG_LINE
                    editViewModel.updateAttribute(type, sharedModel.value.get())
                    refreshInformationItem(type)
                }

                getString(R.string.about) -> {
                    val type = ATTR_TYPE.ABOUT
                    editViewModel.updateAttribute(ATTR_TYPE.ABOUT, sharedModel.value.get())
                    refreshInformationItem(type)
                }
            }
            // Clearing the field keeps later emissions of information from applying the same edit
            // again.
            SimpleTextEditorFragment.sharedModel = null
        }
    }

    // Maps an item title back to its attribute; unknown titles fall back to AGE.
    private fun findAttrType(title: String): ATTR_TYPE = when (title) {

        getString(R.string.Age) -> ATTR_TYPE.AGE

        getString(R.string.Ethnicity) -> ATTR_TYPE.ETHNICITY

        getString(R.string.Height) -> ATTR_TYPE.HEIGHT

        getString(R.string.Build) -> ATTR_TYPE.BUILD

        getString(R.string.Hair) -> ATTR_TYPE.HAIR

        getString(R.string.Eyes) -> ATTR_TYPE.EYES

        getString(R.string.Availability) -> ATTR_TYPE.AVAILABILITY

        getString(R.string.Eyes) -> ATTR_TYPE.EYES

        getString(R.string.Place) -> ATTR_TYPE.PLACE

        getString(R.string.HIV) -> ATTR_TYPE.HIV_STATUS

        getString(R.string.about) -> ATTR_TYPE.ABOUT

        getString(R.string.Headline) -> ATTR_TYPE.TAG_LINE

        else -> ATTR_TYPE.AGE

    }

    /**
     * A vertical LinearLayoutManager from requireContext, so this must run only while the fragment
     * is attached.
     */
    private fun initRecyclerView() {
        binding.recyclerView.apply {
            adapter = this@EditInformationFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer stops with the view and does not pile up
        // after the view is recreated.
        editViewModel.information.observe(viewLifecycleOwner) { data ->
            adapter.updateItemsWithDiff(data)
            // This runs on every emission, after the diff. A pending editor result is therefore
            // applied as soon as rows exist to refresh.
            applyTextEditorResult()
        }
    }
}
