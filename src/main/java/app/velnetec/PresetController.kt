/*
 * Links a panel of annotation-preset buttons to a view model's preset state and to the PDF tool
 * that is currently active. The presetState observer redraws the buttons and saves the selected
 * preset index to shared preferences. It then either applies that preset's styles to the tool or
 * opens a style dialog. In single-button mode it instead loads a stamp, signature or
 * count-measurement preview into presetPreview, which a second observer draws on the single
 * button. Clicks, the dialog and saving each set the state's mode and call update(), which runs
 * the presetState observer again: mode 2 only refreshes a button, mode 1 opens the dialog, and any
 * other mode applies styles.
 */
package app.velnetec

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.soldebex.pdf.controls.AnnotStyleDialogFragment
import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2
import com.soldebex.pdf.dialog.signature.SignatureDialogFragment
import com.soldebex.pdf.model.AnnotStyle
import com.soldebex.pdf.tools.AnnotEditRectGroup
import com.soldebex.pdf.tools.R
import com.soldebex.pdf.tools.Signature
import com.soldebex.pdf.tools.SmartPenInk
import com.soldebex.pdf.tools.SmartPenMarkup
import com.soldebex.pdf.tools.Tool
import com.soldebex.pdf.tools.ToolManager
import com.soldebex.pdf.widget.preset.signature.SignatureSelectionDialog
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import presetbar.PresetAnimationCallback
import presetbar.PresetPanel
import presetbar.PresetPanelExtended
import presetmodel.PresetPreview
import presetmodel.PresetState
import signature.SignatureViewModel
import app.style.StylePreferences
import toolstate.ToolHelper
import util.AnimationHelper
import utils.AppPrefs
import utils.ErrorReporter
import utils.SignatureLoader

/**
 * lifecycleOwner and fragmentManager are not kept as properties. They are used during init, and
 * the closures registered there capture them, so the dialog can still be shown long after
 * construction.
 */
class PresetController(
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager,
    val viewModel: AnnotStyleViewModel,
    val toolHelper: ToolHelper,
    val presetStore: SignatureViewModel,
    val presetPanel: PresetPanel,
    val toolbarButtons: HashSet<ToolbarButtonType>
) {
    /**
     * Passes the controller to the listener so that a choice in the signature selection dialog can
     * open the signature picker for the current state's key.
     */
    val signatureListener = SignatureSelectionListener(this)
    /**
     * Built in init from the lifecycle owner, the preset store and the panel's context; its dismissDialog() is
     * called each time a state change arrives with the panel collapsed.
     */
    val signaturePresets: com.soldebex.pdf.widget.preset.signature.SignatureDialogController
    /**
     * Read only once, at construction, from "pref_cont_annot_edit" with a default of true, so a
     * later change to that preference only takes effect in a new controller.
     */
    val continueAnnotEdit: Boolean

    class SignatureSelectionListener(@JvmField val controller: PresetController): SignatureSelectionDialog.Listener {
        /**
         * If the view model has no current state, nothing opens; otherwise the picker always
         * starts at position 0, in create or saved mode according to isCreateNew.
         */
        fun openSignatureDialog(isCreateNew: Boolean) {
            // the preset sheet closes under the signature dialog
            controller.signaturePresets.dismissDialog()
            controller.viewModel.currentState()?.let { showSignaturePicker(controller, it.key(), 0, isCreateNew) }
        }
    }

    /**
     * signaturePresets and continueAnnotEdit are assigned before any observer is registered,
     * because the presetState observer reads both of them.
     */
    init {
        // The panel's context is used for every preference read and write below, including those
        // made later inside the observers.
        val context = presetPanel.context
        signaturePresets = com.soldebex.pdf.widget.preset.signature.SignatureDialogController(lifecycleOwner, presetStore, context)
        continueAnnotEdit =
            AppPrefs.getPrefs(context).getBoolean("pref_cont_annot_edit", true)
        toolHelper.toolChanges.observe(lifecycleOwner, ToolObserver(this, context))
        presetPanel.panelCallbacks.add(ToolAnimationCallback(toolHelper, context))
        presetPanel.callbacks.add(PresetPanelCallback(this, fragmentManager))
        // Main state handler, which runs on every update() of the preset state; its branches are
        // chosen by mode, expanded and singleMode.
        viewModel.presetState.observe(lifecycleOwner, object: Observer<PresetState> {
            override fun onChanged(state: PresetState) {
                val mode = state.mode
                val items = state.items
                // Mode 2 is set once the style dialog has been shown, so this state change only
                // refreshes the selected button's styles and skips tool and dialog handling.
                if (mode == 2) {
                    // Only update status of annot-style buttons
                    if (state.expanded) {
                        // Only the index is used; each preset is read through presetAt(index)
                        // rather than through the list element.
                        items.forEachIndexed { index, pair ->
                            val annot = state.presetAt(index)
                            if (annot.selected) {
                                val button = presetPanel.buttons[index]
                                if (!annot.annotStyles.isNullOrEmpty()) {
                                    button.e(annot.annotStyles!!)
                                }
                                // Because forEachIndexed is inline, this return leaves onChanged
                                // itself, so only the first selected preset is refreshed.
                                return
                            }
                        }
                    }
                    return
                }
                // When the panel is expanded, the change is animated on the panel container and
                // every button with styles is restyled; buttons whose preset has no styles keep
                // their previous look.
                if (state.expanded) {
                    // Animate the expansion
                    val transition = presetPanel.createTransition()
                    AnimationHelper.instance().beginTransition(
                        presetPanel.container,
                        transition,
                        PresetAnimationCallback(presetPanel)
                    )
                    items.forEachIndexed { index, pair ->
                        val annot = state.presetAt(index)
                        val button = presetPanel.buttons[index]
                        if (!annot.annotStyles.isNullOrEmpty()) {
                            button.setIcon(button.resources.getDrawable(state.buttonType.w0))
                            button.e(annot.annotStyles!!)
                            // INVISIBLE rather than GONE keeps the button's space in the layout.
                            // The button is visible only when every one of its styles has visible set.
                            button.visibility = if (annot.annotStyles!!.all { it.visible })
                                View.VISIBLE else View.INVISIBLE
                            if (annot.selected) {
                                button.g()
                            } else {
                                button.a()
                            }
                            // In mode 1 the arrow image follows the ordinal of P0: 0 up, 1 down, 2
                            // left and 3 right. Any other ordinal leaves the image unchanged.
                            if (state.mode == 1) {
                                // Arrow direction follows the button's placement
                                when (button.P0.ordinal) {
                                    0 -> button.N0.setImageResource(R.drawable.ic_arrow_up_white_24dp)
                                    1 -> button.N0.setImageResource(R.drawable.ic_arrow_down_white_24dp)
                                    2 -> button.N0.setImageResource(R.drawable.ic_chevron_left_black_24dp)
                                    3 -> button.N0.setImageResource(R.drawable.ic_chevron_right_black_24dp)
                                }
                            } else {
                                button.l()
                            }
                        }
                    }
                } else {
                    // A collapsed state shows the panel's loading state instead of restyling the
                    // buttons.
                    presetPanel.setLoading(true)
                }
                // The key is read once here and passed to the style dialog in mode 1.
                val key = state.key()
                if (state.expanded) {
                    // In single mode only the single button is shown. STAMP passes false to n and
                    // SIGNATURE passes true; other toolbar types leave it as it was.
                    if (state.singleMode) {
                        presetPanel.setSingleVisible(true)
                        val button = presetPanel.singleButton
                        if (state.toolbarTypeValue() == ToolbarButtonType.STAMP.value) {
                            button.n(false)
                        } else if (state.toolbarTypeValue() == ToolbarButtonType.SIGNATURE.value) {
                            button.n(true)
                        }
                    } else {
                        presetPanel.setSingleVisible(false)
                    }
                } else {
                    signaturePresets.dismissDialog()
                }
                // In multi mode the first selected preset is stored under "preset_index_" + type
                // value + "_" + key. For example, type value T and key K with preset 2 selected
                // store 2 under preset_index_T_K.
                if (!state.singleMode) {
                    items.forEachIndexed { index, pair ->
                        if (state.presetAt(index).selected) {
                            // Remember the selected preset for this tool
                            StylePreferences.getInstance()
                            val editor = AppPrefs.getPrefs(context).edit()
                            editor.putInt("preset_index_" + state.toolbarTypeValue() + "_" + state.key(), index)
                            editor.apply()
                            state.presetAt(index).annotStyles?.let { annotStyles ->
                                if (state.mode == 1) {
                                    // Mode 1 comes from tapping a preset that was already
                                    // selected, so the style dialog opens instead of the styles
                                    // being applied directly.
                                    showAnnotStyleDialog(
                                        this@PresetController,
                                        annotStyles,
                                        fragmentManager,
                                        key,
                                        index
                                    )
                                } else {
                                    // Without a tool manager, or without a current tool, the
                                    // selection is stored but no styles are applied.
                                    val toolManager = toolHelper.toolManager
                                    if (toolManager != null) {
                                        toolHelper.tool?.let { addTool ->
                                            if (addTool.isEditAnnotTool() && addTool !is AnnotEditRectGroup) {
                                                val tool = if (!addTool.hasAnnotSelected()) {
                                                    (toolManager.createTool(
                                                        addTool.getCurrentDefaultToolMode(),
                                                        null
                                                    ) as Tool).also { newTool ->
                                                        toolManager.setTool(newTool)
                                                        // The new tool is marked to keep the same tool mode
                                                        // for the next action, according to the preference
                                                        // read at construction.
                                                        newTool.setForceSameNextToolMode(continueAnnotEdit)
                                                    }
                                                } else {
                                                    toolManager.safeCreateTool(addTool.getCurrentDefaultToolMode())
                                                }
                                                tool.setupAnnotStyles(annotStyles)
                                            } else {
                                                addTool.setupAnnotStyles(annotStyles)
                                            }
                                        }
                                    }
                                }
                            }
                            // Leaves onChanged after the first selected preset. If no preset is
                            // selected, nothing is stored or applied.
                            return
                        }
                    }
                } else {
                    // Single mode always records index 0 and previews only preset 0.
                    StylePreferences.getInstance()
                    val editor = AppPrefs.getPrefs(context).edit()
                    editor.putInt("preset_index_" + state.toolbarTypeValue() + "_" + state.key(), 0)
                    editor.apply()
                    val annotStyles = state.presetAt(0).annotStyles
                    if (!annotStyles.isNullOrEmpty()) {
                        val typeValue = state.toolbarTypeValue()
                        // The preview is driven by presetId of the first style. When presetId is null, an empty
                        // PresetPreview is passed and nothing is loaded.
                        val presetId = annotStyles[0].presetId
                        if (presetId == null) {
                            viewModel.presetPreview.value = PresetPreview()
                        } else {
                            // Load the preview in the background and deliver it on the main thread
                            val disposables = viewModel.disposables
                            // Each supported toolbar type pairs a loading task with its own result
                            // and error handlers. Other types load no preview, so the button keeps
                            // whatever it showed before.
                            if (ToolbarButtonType.STAMP.value == typeValue) {
                                val source = Single.create(StampPreviewTask(viewModel, presetId)).subscribeOn(Schedulers.io())
                                val scheduler = AndroidSchedulers.mainThread()
                                val single = source.observeOn(scheduler)
                                val observer = ConsumerSingleObserver(
                                    StampPreviewResultHandler(viewModel),
                                    StampPreviewErrorHandler(viewModel)
                                )
                                single.subscribe(observer)
                                // The observer is also passed to the view model's disposables, so
                                // every load started here is tied to the view model.
                                disposables.add(observer)
                            } else if (ToolbarButtonType.SIGNATURE.value == typeValue) {
                                // The signature loader is given the application context from the
                                // view model rather than the panel's context.
                                val applicationContext =
                                    viewModel.getApplication<Application>().applicationContext
                                val loader = SignatureLoader(applicationContext, presetId)
                                val source = Single.create(loader).subscribeOn(Schedulers.io())
                                val scheduler = AndroidSchedulers.mainThread()
                                val single = source.observeOn(scheduler)
                                val observer = ConsumerSingleObserver(
                                    SignaturePreviewResultHandler(viewModel),
                                    SignaturePreviewErrorHandler(viewModel)
                                )
                                single.subscribe(observer)
                                disposables.add(observer)
                            } else if (ToolbarButtonType.COUNT_MEASUREMENT.value == typeValue) {
                                val source = Single.create(CountMeasurementPreviewTask(viewModel, presetId)).subscribeOn(Schedulers.io())
                                val scheduler = AndroidSchedulers.mainThread()
                                val single = source.observeOn(scheduler)
                                val observer = ConsumerSingleObserver(
                                    CountMeasurementPreviewResultHandler(viewModel),
                                    CountMeasurementPreviewErrorHandler(viewModel)
                                )
                                single.subscribe(observer)
                                disposables.add(observer)
                            }
                        }
                    }
                }
            }
        })

        // Draws the single button from the preview. A file takes priority, then a non-zero
        // empty-state resource, then an annotation style with its index, and finally the bitmap. A
        // null preview is ignored.
        viewModel.presetPreview.observe(lifecycleOwner, object: Observer<PresetPreview?> {
            override fun onChanged(preview: PresetPreview?) {
                preview?.let {
                    val button = presetPanel.singleButton
                    if (it.file != null) {
                        button.setPresetFile(it.file)
                    } else if (it.emptyStateRes != 0) {
                        button.setEmptyState(it.emptyStateRes)
                    } else if (it.annotStyle != null) {
                        button.setPresetAnnotStyle(it.annotStyle, it.annotStyleIndex)
                    } else {
                        button.setPresetBitmap(it.bitmap)
                    }
                }
            }
        })

        presetPanel.clickListeners.add(object: PresetPanel.OnPresetSelectedListener{
            // Tapping the preset that is already selected sets mode 1, which opens the dialog.
            // Tapping another preset sets mode 0, clears every selection and selects only the
            // tapped one. In both cases update() runs the presetState observer.
            override fun onPresetSelected(index: Int) {
                viewModel.presetState.value?.let {
                    if (it.presetAt(index).selected) {
                        it.mode = 1
                    } else {
                        it.mode = 0
                        it.items.forEach { pair ->
                            pair.selected = false
                        }
                        it.presetAt(index).selected = true
                    }
                    it.update()
                }
                val tool = toolHelper.tool
                // The tool mode is recorded as text when the current tool is a Tool, and as "none"
                // otherwise.
                val toolMode = if (tool is Tool) {
                    "${tool.getToolMode()}"
                } else {
                    "none"
                }
                // Analytics event parameters; nothing is sent from here
                val reporter = ErrorReporter.getInstance()
                val params = HashMap<String, String>()
                params["tool"] = toolMode
                // The preset number is one-based, so index 0 gives "1", while a negative index
                // gives "none".
                params["preset"] = if (index > -1) {
                    "${index + 1}"
                } else {
                    "none"
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun showAnnotStyleDialog(controller: PresetController, annotStyles: ArrayList<AnnotStyle>, fragmentManager: FragmentManager, key: String?, index: Int) {
            val toolHelper = controller.toolHelper
            toolHelper.toolManager?.let {
                if (annotStyles.isNotEmpty()) {
                    val ctx = it.pdfViewCtrl.context
                    if (ctx != null) {
                        var enableTabs = false
                        val tool = toolHelper.tool
                        var tabIndex = 0
                        var titles: Array<String>? = null
                        // Smart pen tools get two tabs, ink and text markup. The starting tab is
                        // read from a key built from the index plus "_" + key when key is not
                        // empty; for example, index 2 with key K reads
                        // pref_preset_annot_style_tab_index_1030_2_K, and the default is tab 0.
                        if (tool is SmartPenInk || tool is SmartPenMarkup) {
                            enableTabs = true
                            titles = arrayOf(
                                ctx.resources.getString(R.string.annot_ink),
                                ctx.resources.getString(R.string.annot_text_markup)
                            )
                            tabIndex = AppPrefs.getPrefs(it.pdfViewCtrl.context).getInt(
                                "pref_preset_annot_style_tab_index_1030_"
                                        + index +
                                        if (!key.isNullOrEmpty()) {
                                            "_$key"
                                        } else {
                                            ""
                                        }, 0
                            )
                        }

                        val presetPanel = controller.presetPanel
                        val isTabletLandscape =
                            PdfViewCtrlTabHostFragment2.TabletLayout.isLandscape(presetPanel.anchor)
                        // The dialog is built around the first style; any further styles are
                        // passed only as serialized strings.
                        val builder = AnnotStyleDialogFragment.Builder(
                            annotStyles[0]
                        )
                        val args = builder.args
                        args.putBoolean("show_horizontally", isTabletLandscape)
                        args.putBoolean("show_preset", false)
                        builder.setWhiteListFonts(it.freeTextFonts)
                        builder.setFontsFromAssets(it.freeTextFontsFromAssets)
                        builder.setFontsFromStorage(it.freeTextFontsFromStorage)
                        args.putInt("initialTabIndex", tabIndex)
                        if (titles != null) {
                            args.putStringArray("tabTitles", titles)
                        }
                        if (presetPanel is PresetPanelExtended) {
                            builder.setAnchor(presetPanel.container)
                        }
                        // With three styles, the copy loses its first element, so two strings from
                        // toJson() are stored under "extraAnnotStyle".
                        if (annotStyles.size > 1) {
                            val copy = ArrayList(annotStyles)
                            copy.removeAt(0)
                            if (copy.isNotEmpty()) {
                                val extraJson = ArrayList<String>(copy.size)
                                copy.forEach {extraStyle ->
                                    extraJson.add(extraStyle.toJson())
                                }
                                args.putStringArrayList("extraAnnotStyle", extraJson)
                            }
                            // The extra tool list is added only when there is more than one style
                            // and the tool is a smart pen; it is tied to tab 1.
                            if (enableTabs || tool is SmartPenMarkup) {
                                // Extra tools offered in the text markup tab
                                args.putIntegerArrayList("more_tools", arrayListOf(8, 9, 10, 11))
                                args.putInt("more_tools_tab_index", 1)
                            }
                        }
                        val dialog = builder.build()
                        dialog.setShowRichContentOption(it.isShowRichContentOption())
                        dialog.keepFreeTextSize = !it.isAutoResizeFreeText()
                        dialog.setPresetMode()
                        dialog.setDefaultStyles(it.annotStyleProperties)
                        // The save, dismiss and apply callbacks each capture this controller, the
                        // dialog and the preset index, and save and apply also capture the key, so
                        // results go back to the same preset.
                        dialog.saveCallback = SaveCallback(controller, dialog, index, key)
                        dialog.dismissListener = DismissCallback(controller, dialog, index)
                        dialog.setMoreToolListener(ApplyCallback(controller, dialog, index, key))
                        // After the dialog is shown, mode 2 makes the next state change refresh
                        // only the selected button, so the dialog is not reopened.
                        dialog.show(fragmentManager)
                        controller.viewModel.presetState.value?.let { presetState ->
                            presetState.mode = 2
                            presetState.update()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun applyPresetAnnotStyle(
            controller: PresetController,
            context: Context,
            presetIndex: Int,
            key: String?,
            extraAnnotStyle: String?,
            moreToolAnnotType: Int
        ) {
            // Delegates to the view model, passing the same index, key, extra style string and
            // more-tool annotation type.
            controller.viewModel.applyPresetAnnotStyle(presetIndex, moreToolAnnotType, context, key, extraAnnotStyle)
        }

        @JvmStatic
        fun showSignaturePicker(controller: PresetController, key: String?, position: Int, isCreateNew: Boolean) {
            val toolHelper = controller.toolHelper
            val toolManager: ToolManager? = toolHelper.toolManager
            if (toolManager != null) {
                val tool = toolHelper.tool
                if (tool is Signature) {
                    tool.showSignaturePickerDialog(
                        SignatureCreateListener(
                            controller,
                            toolManager,
                            key,
                            position,
                            tool
                        ),
                        SignatureSavedListener(
                            controller,
                            toolManager,
                            key,
                            position
                        ),
                        if (isCreateNew) SignatureDialogFragment.c_2.MODE_CREATE else SignatureDialogFragment.c_2.MODE_SAVED
                    )
                }
            }
        }
    }

    /**
     * Persists the styles returned by the dialog and applies them. Each style is saved under its
     * A, the index and the key, then given to the current tool. A smart pen also stores the chosen
     * tab and, when there are exactly two styles, the second style's A. Finally mode 3 is set and
     * the view model applies the styles. Nothing happens when the dialog has no context or there
     * is no current tool.
     */
    fun saveAnnotStyles(
        annotStyleDialog: AnnotStyleDialogFragment,
        index: Int,
        key: String?
    ) {
        val context = annotStyleDialog.context
        val tool = toolHelper.tool
        if (context != null && tool != null){
            val newStyles = annotStyleDialog.getAnnotStyles()
            for (style in newStyles) {
                AppPrefs.saveAnnotStyle(
                    style.annotType,
                    index,
                    context,
                    key,
                    style.toJson()
                )
            }
            tool.setupAnnotStyles(newStyles)
            if (tool is SmartPenInk || tool is SmartPenMarkup) {
                val tab = annotStyleDialog.getTabIndex()
                val prefs: SharedPreferences = AppPrefs.getPrefs(context)
                val editor = prefs.edit()
                editor.putInt(
                    "pref_preset_annot_style_tab_index_1030_" + index + (if (!key.isNullOrEmpty()) "_$key" else ""), tab
                )
                editor.apply()
                // The second style's A is what the dialog's open path reads back as the more-tool
                // annotation type for this index and key.
                if (annotStyleDialog.getAnnotStyles().size == 2) {
                    val moreToolAnnotType = annotStyleDialog.getAnnotStyles()[1].annotType
                    val toolPrefs: SharedPreferences = AppPrefs.getPrefs(context)
                    toolPrefs.edit().putInt(
                        "pref_preset_annot_style_more_annot_type_1030_" + index + "_" + key, moreToolAnnotType
                    ).apply()
                }
            }
            val presetState = viewModel.presetState.value
            presetState?.let {
                // Mode 3 is neither 1 nor 2, so the update runs the observer's full path, which
                // stores the selection again and applies the selected preset's styles to the tool.
                it.mode = 3
                it.update()
            }
            viewModel.applyAnnotStyles(newStyles, index)
        }
    }
}
