package app.core

/**
 * Refreshes the position of a play position controller, and again every second while it stays
 * active. Kind 0 is the only kind.
 */
class ControllerTask(private val controller: PlayPosController, private val kind: Int) : Runnable {
    override fun run() {
        if (!controller.active) return
        controller.updateProgress()
        controller.playButtonView?.postDelayed(this, 1000L)
    }
}
