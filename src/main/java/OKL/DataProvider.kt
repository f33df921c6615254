package OKL

import io.reactivex.Maybe
import org.json.JSONObject

/**
 * A source of report data supplied by the host app; an empty Maybe means it has nothing to add.
 */
interface DataProvider {
    /**
     * Emits at most one object; it may also complete empty or fail.
     */
    fun fetch(): Maybe<JSONObject>
}
