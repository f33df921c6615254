/*
 * Declares a private log tag constant, visible only inside this object.
 */
package OKL

object LegacyDeviceIdConstants {
    private const val logTag = "LegacyDeviceId...Source"
}
