/*
 * Decides whether a field path may be reported: a key is allowed unless it is in deniedFields, and
 * nested parts are checked against per-key sub-filters.
 */
package OKL

import com.dranenor.speedtestengine.reporting.FieldFilter

data class ReportDenyListImpl(
    private val deniedFields: Set<String> = setOf(),
    private val subReportDenyLists: Map<String, FieldFilter> = mapOf()
) :
    FieldFilter {
    override fun containsPath(vararg path: String): Boolean {
        var node: FieldFilter = this
        val fieldName = path.last()
        for (part in path.dropLast(1)) {
            if (!node.containsKey(part))
                return false
            // A part with no sub-filter allows everything beneath it, so with no sub-filter for b
            // the path (b, c) is allowed.
            node = node.getNode(part) ?: return true
        }
        // every part of the path to check is "allowed", now check the last key
        return node.containsKey(fieldName)
    }

    override fun containsKey(key: String): Boolean = !deniedFields.contains(key)

    override fun getNode(key: String) = subReportDenyLists[key]

    /**
     * Unlike getNode, a missing sub-filter gives an empty one that allows every key.
     */
    override fun getSubtree(key: String) = subReportDenyLists[key] ?: ReportDenyListImpl()
}
