package OKL;

/**
 * Details of how a report was initiated, handed along ReportBuilder's start and end steps. The
 * builder's own entry points pass none (null); the reason string carries the initiation.
 */
public interface ReportInitiation {
}
