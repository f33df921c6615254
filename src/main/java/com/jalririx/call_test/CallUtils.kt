/*
 * Sends a topic message through the Firebase Cloud Messaging HTTP v1 endpoint, gets the OAuth
 * access token that endpoint expects from a service-account file in the app assets, checks dialed
 * numbers against expected suffixes, and records local interface addresses. The token returned by
 * getApiKey fits the api argument of sendFirebaseMessage, which sends it as a Bearer header. The
 * functions share no state.
 */
@file:JvmName("CallUtils")
@file:JvmMultifileClass

package com.jalririx.call_test

import android.content.Context
import com.google.auth.oauth2.GoogleCredentials
import com.jalririx.ts.core.logging.Log
import com.jalririx.ts.core.utils.IpInfo
import com.jalririx.ts.core.utils.OmUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.Locale
import org.apache.commons.io.IOUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds {"message":{"topic":…,"data":…}}; org.json's put removes a key whose value is null, so a
 * null topic or data is left out of the body. Any HTTP status is read and logged rather than
 * thrown; only JSON or I/O errors escape.
 */
@Throws(JSONException::class, IOException::class)
fun sendFirebaseMessage(api: String, topic: String?, data: JSONObject?) {
    val json = JSONObject()
    val jsonData = JSONObject()
    jsonData.put("topic", topic)
    jsonData.put("data", data)
    json.put("message", jsonData)
    Log.d("FirebaseMessageHelper", "send(): json: $json")
    val obj = URL("https://fcm.googleapis.com/v1/projects/YOUR_PROJECT_ID/messages:send/")
    val conn = obj.openConnection() as HttpURLConnection
    conn.useCaches = false
    conn.doInput = true
    conn.doOutput = true
    conn.requestMethod = "POST"
    conn.setRequestProperty("Authorization", "Bearer $api")
    conn.setRequestProperty("Content-Type", "application/json")
    val stream = conn.outputStream
    stream.write(json.toString().toByteArray())
    stream.close()
    // Reading inputStream after an error status makes HttpURLConnection throw, so the error body
    // is read from errorStream instead.
    val responseStream =
        if (conn.responseCode == HttpURLConnection.HTTP_OK) conn.inputStream else conn.errorStream
    val s: String = IOUtils.toString(responseStream, Charset.defaultCharset())
    Log.d("FirebaseMessageHelper", s)
    responseStream.close()
    conn.disconnect()
}

/**
 * Loads the bundled service-account credentials, limits them to the messaging scope and refreshes
 * a token synchronously, which is a network call. It returns an empty string when the asset can't
 * be read, the refresh throws IOException, or any step yields null.
 */
fun getApiKey(context: Context): String {
    val scopes = arrayOf("https://www.googleapis.com/auth/firebase.messaging")
    var api = ""
    try {
        val stream = context.assets.open("umetrix-data-android-25cfac9bfdb7.json")
        val googleCredentials = GoogleCredentials
            .fromStream(stream)
            .createScoped(scopes.toList())
        if (googleCredentials != null) {
            val access = googleCredentials.refreshAccessToken()
            if (access != null) {
                val token = access.tokenValue
                if (token != null) {
                    api = token
                }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return api
}

/**
 * Returns true when no second expected number is given (null or empty); otherwise only when number
 * ends with it, e.g. "5551234" matches "+15555551234" but "5551235" does not.
 */
fun isSecExpRmtNum(secExpRmtNum: String?, number: String): Boolean {
    var boolSecRmt = true
    // checking remote number with second expected remote number
    if (secExpRmtNum != null && secExpRmtNum.isNotEmpty()) { // expected rmt number is provided
        if (!number.endsWith(secExpRmtNum)) {
            boolSecRmt = false
        }
    }
    return boolSecRmt
}

fun isExpRmtNum(expRmtNum: String?, number: String): Boolean {
    var boolRmt = true
    // checking remote number with expected remote number
    if (expRmtNum != null && expRmtNum.isNotEmpty()) { // expected rmt number is provided
        if (!number.endsWith(expRmtNum)) {
            boolRmt = false
        }
    }
    return boolRmt
}

/**
 * For each interface, adds its name, then its addresses under an _0 key if the name contains "0",
 * else under a _1 key if it contains "1". A name containing both goes to the _0 group; one
 * containing neither gets only its INTERFACE entry.
 */
fun getIpAddress(om: OmUtils) {
    val iparray: ArrayList<IpInfo>? = IpInfo().ipAddresses
    if (iparray != null) {
        for (i in iparray) {
            // add interface details
            om.addOm("INTERFACE", i.name)
            // interfaces whose name contains 0 fill the first group, those with 1 the second
            if (i.name.contains("0")) {
                for (value in i.valuesAsOneArray) {
                    // Skips values containing fe80, the IPv6 link-local prefix.
                    if (!value.lowercase(Locale.getDefault()).contains("fe80")) {
                        if (!value.contains("127.0.0.0")) {
                            // A colon marks the value as IPv6; all whitespace is stripped before
                            // it is stored.
                            if (value.lowercase(Locale.getDefault()).contains(":")) {
                                om.addOm("IPv6_0", value.replace("\\s+".toRegex(), ""))
                            } else {
                                om.addOm("IPv4_0", value.replace("\\s+".toRegex(), ""))
                            }
                        }
                    }
                }
            } else if (i.name.contains("1")) {
                for (value in i.valuesAsOneArray) {
                    if (!value.lowercase(Locale.getDefault()).contains("fe80")) {
                        if (!value.contains("127.0.0.0")) {
                            if (value.lowercase(Locale.getDefault()).contains(":")) {
                                om.addOm("IPv6_1", value.replace("\\s+".toRegex(), ""))
                            } else {
                                om.addOm("IPv4_1", value.replace("\\s+".toRegex(), ""))
                            }
                        }
                    }
                }
            }
        }
    }
}
