package com.jalririx.ts.core.utils.wifiUtils

/**
 * WiFi Vendor Service interface
 * Additional service for getting list of all WiFi associated macProAddresses and retrieving its Vendor name
 */
interface VendorService {

    /**
     * Gets vendor name of specific WiFi macProAddresses
     * @param macAddress device macProAddresses (uses first 3 bytes)
     * @return Vendor name if valid WiFi macProAddresses
     *         *null* if macAddress is incorrect or not registered WiFi macProAddresses
     */
    fun findVendorName(macAddress: String): String?

    /**
     * Gets all possible vendors for specific WiFi name
     * @param filter hardware device vendor name
     * @return Vendor name if valid WiFi macProAddresses
     *         empty list if any WiFi macProAddresses is not found or invalid WiFi name
     */
    fun findVendors(filter: String): List<String>

    /**
     * Gets all WiFi vendors
     * @return all WiFi vendors
     */
    fun findVendors(): List<String>

    /**
     * Gets all valid macProAddresses by preferred vendor name
     * @param vendorName vendor name
     * @return list of known macProAddresses by vendor name, if vendor name is null - return all vendor macProAddresses
     */
    fun findMacAddresses(vendorName: String?): List<String>
}
