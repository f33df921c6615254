package OKL;

/**
 * Base of the reporting models (com.dranenor.speedtestengine.reporting.models): immutable value
 * objects that the reporting Gson writes through each model's own TypeAdapter. The models name it
 * as their superclass; ModelReportBuilder takes any model of this type.
 */
public abstract class ReportModel {
}
