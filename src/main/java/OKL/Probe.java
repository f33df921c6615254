package OKL;

/**
 * Marker for a probe that collects one kind of device state.
 */
public interface Probe {
}
