/*
 * Ties the chat view model's active flag to the screen's lifecycle. ViewModelObserver maps resume
 * to active and pause to inactive. ObserverRemoval unregisters the observer when the effect is
 * disposed and leaves the view model inactive.
 */
package unnamed

/*
 * The chat screen's lifecycle effect (DispatchLambda 12): while the screen is shown its view model is active (its
 * agent-built APKs looked up again on each resume); leaving the composition removes the observer and ends that.
 */

/** The observer (kind 0): a resume makes the view model active again, a pause inactive. */
class ViewModelObserver(val viewModel: ChatViewModel, val kind: Int) : StateChangeListener {
    override fun onStateChanged(source: StateOwner, event: LifecycleEvent) {
        // Every other lifecycle event is ignored.
        if (event == LifecycleEvent.ON_RESUME) viewModel.setActive(true)
        if (event == LifecycleEvent.ON_PAUSE) viewModel.setActive(false)
    }
}

/** The effect's disposal (kind 0): the observer removed, the view model inactive. */
class ObserverRemoval(val lifecycle: LifecycleState, val observer: StateChangeListener, val viewModel: ChatViewModel, val kind: Int) : DisposableResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        // The view model is made inactive on disposal even if no pause came first.
        viewModel.setActive(false)
    }
}
