/*
 * An empty final class with no members or behaviour.
 */
package OKL;

public final class ReportConstants {


}
