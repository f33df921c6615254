/*
 * Refreshes the owner's subscriptions on active playback events, unless it can listen without
 * permission.
 */
package OKL

internal class ResultCheckHandler(private val owner: TelephonyDisplayInfoMonitor) : Function1<PlaybackEvent, Unit> {
 override fun invoke(event: PlaybackEvent) {
      if (owner.canListenWithoutPermission) return
      if (event.isActive) {
         owner.updateSubscriptions()
      }
   }
}
