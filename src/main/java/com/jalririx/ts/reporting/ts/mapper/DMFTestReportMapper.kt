/*
 * Flattens a DMF result into a string map for reporting. Network and NR band histories are joined
 * with semicolons. Then each flow's public fields are read by reflection and stored under keys
 * that end in the one-based flow number. Mapping back from the map is not supported.
 */
package com.jalririx.ts.reporting.ts.mapper

import android.text.TextUtils
import com.jalririx.dmf_test.Attribute
import com.jalririx.dmf_test.DMFResult
import com.jalririx.dmf_test.FlowStats
import com.jalririx.ts.reporting.BaseMapper
import java.lang.reflect.Modifier
import java.util.Locale

class DMFTestReportMapper : BaseMapper<Map<String, String>, DMFResult>() {
    override fun mapTo(model: DMFResult): Map<String, String> {
        val resultMap = mutableMapOf<String, String>()
        // first() and last() throw NoSuchElementException on an empty list; a one-element list
        // gives the same techStart and techEnd.
        model.networkChanges?.let {
            resultMap["techStart"] = it.first()
            resultMap["techEnd"] = it.last()
            resultMap["networkChanges"] = TextUtils.join(";", it)
        }
        model.networkChangesTimeOffset?.let {
            resultMap["networkChangesTimeOffset"] = TextUtils.join(";", it)
        }
        model.networkPrevailing?.let {
            resultMap["networkPrevailing"] = it
        }
        model.nrBandChanges?.let {
            resultMap["nrBandChanges"] = TextUtils.join(";", it)
        }
        model.nrBandChangesTimeOffset?.let {
            resultMap["nrBandChangesTimeOffset"] = TextUtils.join(";", it)
        }
        model.nrBandPrimary?.let {
            resultMap["nrBandPrimary"] = it
        }
        // A null flowResults throws NullPointerException here; each flow writes its own suffixed
        // keys into the shared map.
        model.flowResults!!.forEach {
            flatResults(it, resultMap)
        }
        return resultMap
    }

    override fun mapFrom(model: Map<String, String>): DMFResult {
        throw IllegalStateException("Not supported!")
    }

    fun flatResults(stats: FlowStats, results: MutableMap<String, String>) {
        val flowStatsFields = stats.javaClass.declaredFields
        // Fields are ordered by their Attribute seq, and unannotated fields count as 0; the sort
        // is stable, so ties keep reflection order.
        flowStatsFields.sortWith(Comparator { f1, f2 ->
            val f1Seq = f1.getAnnotation(Attribute::class.java)?.seq ?: 0
            val f2Seq = f2.getAnnotation(Attribute::class.java)?.seq ?: 0
            f1Seq - f2Seq
        })

        for (field in flowStatsFields) {
            if (Modifier.isPublic(field.modifiers)) {
                var name = field.name
                var value: String? = null

                // Any reflection failure is swallowed and leaves value null, so that field is
                // simply omitted.
                try {
                    // Capitalises the first letter, so a field named rxBytes becomes RxBytes.
                    name = name.substring(0, 1).uppercase(Locale.ROOT) + name.substring(1)

                    val type = field.type
                    // Only String, Int and Long fields produce a value; fields of any other type
                    // are skipped.
                    when {
                        type === String::class.java -> {
                            // A null String field becomes the text "null" through concatenation.
                            value = "" + field.get(stats)
                        }
                        type === Int::class.javaPrimitiveType -> {
                            value = field.getInt(stats).toString()
                        }
                        type === Long::class.javaPrimitiveType -> {
                            value = field.getLong(stats).toString()
                        }
                    }
                } catch (throwable: Throwable) {
                }

                if (value != null) {
                    if (value == "udp") value = "17"
                    // For example, RxBytes on flowId 0 is stored as RxBytes_1; flows sharing a
                    // flowId overwrite each other's keys.
                    results[name + "_" + (stats.flowId + 1)] = value
                }
            }
        }
    }
}
