/*
 * Empty interface; declares no methods for settings storage.
 */
package OKL;

public interface SettingsStore {
}
