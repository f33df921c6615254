/*
 * Creates a ReportModel of type T from a FieldFilter.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.FieldFilter;

public interface ReportFactory<T extends ReportModel> {

    T create(FieldFilter fieldFilter);
}
