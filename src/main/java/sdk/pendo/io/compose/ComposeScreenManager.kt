/*
 * Tracks screen changes for Jetpack Compose apps on top of the base ScreenManager. Screen-change
 * signals come from three places: global layout passes, root-view changes and the navigation
 * controller's visible-entries flow. The last two go into screenChangeSubject, which onStop builds
 * once before the base stop runs. When a navigation controller is registered, the screen id is
 * resolved from its current route plus the drawer and sheet flags; otherwise the base id is used.
 * The drawer and sheet flags are updated by handleComposableState, which ComposeStateDispatcher
 * calls.
 */
package sdk.pendo.io.compose

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SheetState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import sdk.pendo.io.Pendo
import sdk.pendo.io.functions.Predicate
import sdk.pendo.io.observers.ObserverFactory
import sdk.pendo.io.screenmanager.ScreenManager
import sdk.pendo.io.utilities.ComposeFeatures
import sdk.pendo.io.utilities.ReflectionUtils
import sdk.pendo.io.utilities.RxVoidEvent
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.sdk.react.PlatformStateManager
import sdk.pendo.io.subjects.PublishSubject
import sdk.pendo.io.v6.a_2

internal class ComposeScreenManager(pendoOptions: Pendo.PendoOptions) : ScreenManager(pendoOptions) {
    /**
     * Null until setupObserver runs. The senders use safe calls, so signals that arrive before the
     * first onStop are dropped.
     */
    private var screenChangeSubject: PublishSubject<RxVoidEvent>? = null
    /**
     * The single collector of the current controller's visibleEntries; it is cancelled and
     * replaced whenever a new controller is registered.
     */
    private var visibleEntriesJob: Job? = null


    /**
     * Held weakly so this manager does not keep the controller alive; once it is cleared,
     * getScreenId falls back to the base id and layout passes emit again for design partners.
     */
    private var navControllerRef: WeakReference<NavHostController>? = null

    /**
     * Checked once at construction. Each flag guards one branch in handleComposableState, so the
     * type check on the right of && only runs when that class exists at runtime.
     */
    private val materialDrawerTracked =
        ReflectionUtils.isClassPresent("androidx.compose.material.DrawerState")

    private val material3DrawerTracked =
        ReflectionUtils.isClassPresent("androidx.compose.material3.DrawerState")

    private val materialSheetTracked =
        ReflectionUtils.isClassPresent("androidx.compose.material.ModalBottomSheetState")

    private val material3SheetTracked =
        ReflectionUtils.isClassPresent("androidx.compose.material3.SheetState")

    /**
     * Volatile so that a write from handleComposableState is visible to getScreenId when it reads
     * on another thread.
     */
    @Volatile
    private var drawerOpen: Boolean = false

    @Volatile
    private var sheetVisible: Boolean = false


    /**
     * setupObserver must run before the base stop; it builds the subject only on the first call.
     */
    override fun onStop() {
        setupObserver()
        super.onStop()
    }

    override fun onViewReady() {
        // A layout listener is added only while no root view is known yet.
        if (rootView() == null) {
            addLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                // With a navigation controller, design partners get screen changes from its visible entries
                if (PlatformStateManager.isComposeDesignPartner() && navControllerRef?.get() != null) {
                    return@OnGlobalLayoutListener
                }

                // Each qualifying layout pass sends one event into the base screen subject, not
                // into screenChangeSubject.
                screenSubject()?.onNext(RxVoidEvent())
            })
        }
    }

    override fun onRootViewChanged(rootView: View) {
        screenChangeSubject?.onNext(RxVoidEvent())
    }

    fun onVisibleEntriesChanged(
        visibleEntries: List<NavBackStackEntry>,
    ) {
        // A change is ignored when screenRoute() is among the visible entries. For example, [home]
        // with screenRoute "x" emits one event, [home, x] emits nothing, and an empty list emits
        // nothing.
        val pendoRoute = visibleEntries.find { entry ->
            entry.destination.route == screenRoute()
        }

        if (pendoRoute == null && visibleEntries.isNotEmpty()) {
            screenChangeSubject?.onNext(RxVoidEvent())
        }
    }

    override fun getScreenId(): String? {
        return if (navControllerRef?.get() != null) {
            val currentDestination = navControllerRef?.get()
                ?.currentDestination
                ?.route
            // The route may be null when the controller has no current destination; design-partner
            // info is passed only for design partners.
            stateResolver().resolve(
                currentDestination,
                drawerOpen,
                sheetVisible,
                if (PlatformStateManager.isComposeDesignPartner()) designPartnerInfo() else null
            )
        } else {
            super.getScreenId()
        }
    }

    override fun start() {
        super.start()
        ComposeFeatures.initialize()
        PendoLogger.d(
            TAG,
            "Pendo session is using Compose, isComposeDesignPartner - ${PlatformStateManager.isComposeDesignPartner()}"
        )
    }

    private fun setupObserver() {
        if (screenChangeSubject == null) {
            // Events are filtered by a Predicate wrapping shouldRefresh, and the chain ends in an
            // observer that calls handleScreenChange.
            screenChangeSubject = PublishSubject.create<RxVoidEvent>()
            screenChangeSubject?.a(a_2.a())
                ?.f(300, TimeUnit.MILLISECONDS)
                ?.a(300, TimeUnit.MILLISECONDS)
                ?.a(Predicate<RxVoidEvent> { shouldRefresh() })
                ?.i()?.a(
                    ObserverFactory.create(
                        { handleScreenChange() },
                        "ScreenManager compose observer - screen or destination changed"
                    )
                )
        }
    }

    /**
     * Returns the reference itself, so callers must call get() and handle a cleared controller.
     */
    internal fun getNavController(): WeakReference<NavHostController>? {
        return navControllerRef
    }

    fun handleComposableState(
        state: Any,
    ) {
        // For sessions that are not design partners, every state is ignored.
        if (PlatformStateManager.isComposeDesignPartner()) {
            val old_sheetVisible = sheetVisible
            val old_drawerOpen = drawerOpen
            // The first matching branch wins: a drawer state changes only drawerOpen, and a sheet
            // state changes only sheetVisible.
            when {
                materialDrawerTracked!! && state is DrawerState -> {
                    drawerOpen = state.isOpen
                }

                material3DrawerTracked!! && state is androidx.compose.material3.DrawerState -> {
                    drawerOpen = state.isOpen
                }

                materialSheetTracked!! && state is ModalBottomSheetState -> {
                    sheetVisible = state.isVisible
                }

                material3SheetTracked!! && state is SheetState -> {
                    sheetVisible = state.isVisible
                }

                else -> {
                    PendoLogger.i(
                        TAG,
                        "handleComposableState - we don't yet support this Composable's state - $state"
                    )
                }
            }
            // Notifies only on a real change. For example, an already open drawer that reports
            // isOpen true launches nothing. Each change starts a new Main-dispatcher coroutine.
            if (old_sheetVisible != sheetVisible || old_drawerOpen != drawerOpen) {
                CoroutineScope(Dispatchers.Main).launch {
                    notifyStateChanged()
                }
            }
        }
    }

    fun setComposeNavigationController(
        navController: NavHostController,
    ) {
        navControllerRef = WeakReference(navController)
        // The previous collector is cancelled before the new one starts, so only one controller
        // feeds onVisibleEntriesChanged.
        visibleEntriesJob?.cancel()

        if (navControllerRef?.get() != null) {
            // collectLatest runs on Dispatchers.Default, so onVisibleEntriesChanged pushes into
            // screenChangeSubject off the main thread.
            visibleEntriesJob = CoroutineScope(Dispatchers.Default).launch {
                navControllerRef?.get()
                    ?.visibleEntries
                    ?.collectLatest { visibleEntries ->
                        onVisibleEntriesChanged(visibleEntries)
                    }
            }
        }
    }

    companion object {
        private const val TAG = "ComposeScreenManager"
    }
}
