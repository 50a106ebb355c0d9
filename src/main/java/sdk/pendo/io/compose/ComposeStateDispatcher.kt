/*
 * Hands Compose state objects to the active screen manager. A state is dropped unless that manager
 * is a ComposeScreenManager.
 */
package sdk.pendo.io.compose

import sdk.pendo.io.PendoInternal

internal object ComposeStateDispatcher {


    fun onComposeStateChanged(state: Any){
        val screenManager = PendoInternal.getScreenManager()
        if(screenManager is ComposeScreenManager) {
            screenManager.handleComposableState(state)
        }
    }

}
