package OKL;

import com.dranenor.speedtestengine.reporting.models.ReportingJson;

/**
 * Base of the reporting models (com.dranenor.speedtestengine.reporting.models): immutable value
 * objects that the reporting Gson writes through each model's own TypeAdapter. The models name it
 * as their superclass; ModelReportBuilder takes any model of this type. As a JsonConvertible a
 * model goes through ReportJson.toJsonObject like the other report values; its JSON is the
 * reporting Gson's (ReportingJson.toJson).
 */
public abstract class ReportModel implements JsonConvertible, ConvertedModel {

    @Override
    public String toJson() {
        // Goes through ReportingJson so that the model's own TypeAdapter writes it.
        return ReportingJson.toJson(this);
    }
}
