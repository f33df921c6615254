package com.jalririx.ts.core.utils.wifiUtils

import android.content.res.Resources
import com.jalririx.ts.http_web_test.R

/**
 * Builds the WiFi vendor service from the raw resource wifi_vendors: one line per
 * registered prefix, "XX:XX:XX<tab>Vendor name".
 */
object VendorServiceFactory {

    @JvmStatic
    fun makeVendorService(resources: Resources): VendorService {
        val vendors = LinkedHashMap<String, String>()
        // Lines without exactly one tab are skipped; for a repeated prefix the last vendor wins.
        resources.openRawResource(R.raw.wifi_vendors).bufferedReader().useLines { lines ->
            lines.map { it.split('\t') }.filter { it.size == 2 }
                .forEach { vendors[it[0].uppercase()] = it[1] }
        }
        return object : VendorService {
            override fun findVendorName(macAddress: String): String? =
                vendors[macAddress.replace('-', ':').uppercase().take(8)]

            override fun findVendors(filter: String): List<String> =
                findVendors().filter { it.contains(filter, ignoreCase = true) }

            /**
             * One vendor can own many prefixes, hence distinct.
             */
            override fun findVendors(): List<String> = vendors.values.distinct()

            override fun findMacAddresses(vendorName: String?): List<String> =
                vendors.filter { vendorName == null || it.value == vendorName }.keys.toList()
        }
    }
}
