package OKL

import android.os.PowerManager

/**
 * Whether the device is interactive (its screen on), read from a PowerManager; value() is null
 * where the platform cannot tell.
 */
class PowerStateHelper private constructor(private val powerManager: PowerManager) {
    fun value(): Boolean? = PowerManagerValues.interactive(powerManager)

    companion object {
        // of() is the only way to build one. It keeps the manager and reads it on each value().
        @JvmStatic
        fun of(powerManager: PowerManager): PowerStateHelper = PowerStateHelper(powerManager)
    }
}
