/*
 * Declares no methods, so implementing it adds no behavior by itself.
 */
package OKL;

public interface JsonReportable {
}
