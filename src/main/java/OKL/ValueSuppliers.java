package OKL;

import java.util.function.LongSupplier;

/**
 * Reads one counter for a report. TrafficStatsReport.create takes each TrafficStats counter
 * through it.
 */
public final class ValueSuppliers {
    private ValueSuppliers() {
    }

    /**
     * The supplier's value, or null when reading it fails, so one failing counter does not stop
     * the report.
     */
    public static Long of(LongSupplier supplier) {
        try {
            return supplier.getAsLong();
        } catch (RuntimeException e) {
            DevMetrics.logException(e);
            return null;
        }
    }
}
