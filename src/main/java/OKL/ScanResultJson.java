/*
 * Holds only a JsonSerializer labelled ScanResultToJson and defines no conversion methods.
 */
package OKL;

public final class ScanResultJson {

    protected final JsonSerializer jsonWriter = new JsonSerializer("ScanResultToJson");
}
