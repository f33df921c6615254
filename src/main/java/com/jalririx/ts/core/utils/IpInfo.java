/*
 * Holds one network interface's display name, MAC and up to MAX_IP IPv4 and IPv6 addresses, with
 * "" marking an unused slot. getIpAddresses walks every system interface, fills one new IpInfo per
 * interface and keeps only those with a non-loopback address. The formatting methods then turn an
 * instance into text or a list, always in the order MAC, IPv4, IPv6, skipping empty values.
 */
package com.jalririx.ts.core.utils;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.result.Result;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class IpInfo {
    /**
     * Capacity of each address array. It is read when an instance is constructed, so changing it
     * later affects only new objects.
     */
    public static int MAX_IP = 3;
    public String name = "";
    public String macAddress;
    /**
     * Slots fill from index 0, and "" means unused.
     */
    public String[] ipv4Address = new String[MAX_IP];
    public String[] ipv6Address = new String[MAX_IP];
    String TAG = "IpInfo";

    /**
     * Every slot starts as "", so the isEmpty() checks elsewhere never meet null.
     */
    public IpInfo() {
        for (int i = 0; i < MAX_IP; i++) {
            ipv4Address[i] = "";
            ipv6Address[i] = "";
        }
        macAddress = "";
    }

    /**
     * get name + mac + all ip into one String
     */
    public String printValues() {
        // For example, name "wlan0" with a MAC and one IPv4 address gives "wlan0", a blank line,
        // the MAC, then the address on its own line.
        String output = name;
        if (!macAddress.isEmpty()) {
            output += "\n\n" + macAddress;
        }
        for (int i = 0; i < MAX_IP; i++) {
            if (!ipv4Address[i].isEmpty()) {
                output += "\n" + ipv4Address[i];
            }
        }
        for (int i = 0; i < MAX_IP; i++) {
            if (!ipv6Address[i].isEmpty()) {
                output += "\n" + ipv6Address[i];
            }
        }
        return output;
    }

    /**
     * get all values (mac, ip) in String format and return as ArrayList
     */
    public ArrayList<String> getValuesAsOneArray() {
        // Each value gets a label prefix, such as "MAC= " or "IPv4= ".
        ArrayList<String> result = new ArrayList<>();
        if (!macAddress.isEmpty()) {
            result.add("MAC= " + macAddress);
        }
        for (int i = 0; i < MAX_IP; i++) {
            if (!ipv4Address[i].isEmpty()) {
                result.add("IPv4= " + ipv4Address[i]);
            }
        }
        for (int i = 0; i < MAX_IP; i++) {
            if (!ipv6Address[i].isEmpty()) {
                result.add("IPv6= " + ipv6Address[i]);
            }
        }
        return result;
    }

    /**
     * get all values (mac, ip) in Result format and return as List
     */
    public List<Result> getValuesAsResultList() {
        // Each value becomes a Result built with its label ("MAC", "IPv4" or "IPv6") and set to
        // that value.
        List<Result> result = new ArrayList<>();
        if (!macAddress.isEmpty()) {
            result.add(new Result("MAC").setValue(macAddress));
        }
        for (int i = 0; i < MAX_IP; i++) {
            if (!ipv4Address[i].isEmpty()) {
                result.add(new Result("IPv4").setValue(ipv4Address[i]));
            }
        }
        for (int i = 0; i < MAX_IP; i++) {
            if (!ipv6Address[i].isEmpty()) {
                result.add(new Result("IPv6").setValue(ipv6Address[i]));
            }
        }
        return result;
    }

    /**
     * Formats the hardware address as uppercase two-digit hex bytes joined by colons, so bytes
     * 0x0A and 0x1B give "0A:1B". A null address gives "".
     */
    private String getMacAddress(NetworkInterface networkInterface) {
        try {
            byte[] macBytes = networkInterface.getHardwareAddress();
            if (macBytes == null) {
                return "";
            }

            StringBuilder macText = new StringBuilder();
            for (int i = 0; i < macBytes.length; i++) {
                macText.append(String.format("%02X:", macBytes[i]));
            }
            // Drops the trailing colon. An empty byte array leaves nothing to delete, and
            // deleteCharAt(-1) throws; the catch turns that into "".
            if (macText.length() >= 0) {
                macText.deleteCharAt(macText.length() - 1);
            }
            String macAddress = macText.toString();
            Log.v(TAG, macAddress);
            if (!macAddress.equals("")) {
                return macAddress;
            }
        } catch (Exception exception) {
            Log.w(TAG, "getMacAddress Failed..." + exception.getMessage() + exception.getStackTrace().toString());
        }
        return "";
    }

    /**
     * Finds all network interfaces that have a non-loopback address and returns their name, mac and IPs,
     * or null if the lookup fails.
     */
    public ArrayList<IpInfo> getIpAddresses() {
        ArrayList<IpInfo> networkInterfaces = new ArrayList<>();
        try {
            // Fills a new IpInfo per interface; the fields of the instance this is called on are
            // never touched.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                IpInfo ipInfo = new IpInfo();
                ipInfo.name = networkInterface.getDisplayName();
                Log.v(TAG, networkInterface.getDisplayName());
                ipInfo.macAddress = getMacAddress(networkInterface);

                Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                boolean isIP = false;
                for (; enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Loopback addresses are skipped, so an interface with only those is left out
                    // of the result.
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        // A colon in the text form separates IPv6 from IPv4.
                        if (!hostAddress.contains(":")) {
                            isIP = true;
                            // Takes the first free slot. Addresses beyond MAX_IP are dropped
                            // silently.
                            for (int i = 0; i < MAX_IP; i++) {
                                if (ipInfo.ipv4Address[i].isEmpty()) {
                                    ipInfo.ipv4Address[i] = hostAddress;
                                    break;
                                }
                            }
                        } else {
                            isIP = true;
                            for (int i = 0; i < MAX_IP; i++) {
                                if (ipInfo.ipv6Address[i].isEmpty()) {
                                    // Strips the zone suffix after "%", so "fe80::1%wlan0" is
                                    // stored as "fe80::1".
                                    hostAddress = hostAddress.split("%")[0];
                                    ipInfo.ipv6Address[i] = hostAddress;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (isIP) {
                    networkInterfaces.add(ipInfo);
                }
            }
        } catch (Exception ex) {
            Log.w(TAG, "getIpAddress Failed..." + ex.getMessage() + ex.getStackTrace().toString());
            // Any failure discards the addresses gathered so far and returns null, not a partial
            // list.
            return null;
        }
        return networkInterfaces;
    }

}
