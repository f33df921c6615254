/*
 * Turns a Wi-Fi ScanResult into a JSONObject through the ScanResultJson writer that the factory's
 * jsonFactory builds. Five fields (BSSID, SSID, capabilities, frequency and level) are written
 * with put on every non-null call. The remaining fields are read through ScanResultFields and go
 * through putOptional. The writer is held in a final field, and every convert call on this
 * converter shares it.
 */
package OKL;

import android.net.wifi.ScanResult;

import org.json.JSONObject;

/**
 * Converts a ScanResult to JSON, adding version-dependent fields only when available.
 */
final class ScanResultJsonConverter
        implements JsonConverter {

    /**
     * Final and assigned once in the constructor; convert copies it into a local but never
     * replaces it.
     */
    final ScanResultJson serializer;

    /**
     * The factory and its jsonFactory must both be non-null, or construction fails with
     * NullPointerException.
     */
    ScanResultJsonConverter(ScanFactory factory) {
        // One serializer is created per converter and reused for every call.
        serializer = factory.jsonFactory.create();
    }

    @Override
    public final Object convert(Object value) {
        ScanResult result;
        ScanResultJson serializer;
        JSONObject output;
        {
            // Non-ScanResult input throws ClassCastException; null input gives null.
            result = (ScanResult) value;
            {
                serializer = this.serializer;
                {
                    if (result == null) {
                        output = null;
                    } else {
                        // createObject receives the ScanResult itself, and the keys below are
                        // added to the object it returns.
                        output = serializer.jsonWriter.createObject(result);
                        // SSID and BSSID are passed on exactly as read from the ScanResult, so a
                        // null string there reaches put unchanged.
                        String bssid = result.BSSID;
                        serializer.jsonWriter.put(output, "BSSID", bssid);

                        String ssid = result.SSID;
                        serializer.jsonWriter.put(output, "SSID", ssid);

                        String capabilities = result.capabilities;
                        serializer.jsonWriter.put(output, "capabilities", capabilities);

                        int frequency = result.frequency;
                        serializer.jsonWriter.put(output, "frequency", frequency);

                        int level = result.level;
                        serializer.jsonWriter.put(output, "level", level);
                        // putOptional leaves out fields the device cannot supply, so consumers
                        // must allow them to be absent.
                        serializer.jsonWriter.putOptional(output,
                                "centerFreq0",
                                ScanResultFields.getCenterFreq0(result)
                        );
                        serializer.jsonWriter.putOptional(output,
                                "centerFreq1",
                                ScanResultFields.getCenterFreq1(result)
                        );
                        serializer.jsonWriter.putOptional(output,
                                "channelWidth",
                                ScanResultFields.getChannelWidth(result)
                        );
                        serializer.jsonWriter.putOptional(output,
                                "operatorFriendlyName",
                                ScanResultFields.getOperatorFriendlyName(result)
                        );
                        serializer.jsonWriter.putOptional(output,
                                "timestamp",
                                ScanResultFields.getTimestamp(result)
                        );
                        serializer.jsonWriter.putOptional(output,
                                "venueName",
                                ScanResultFields.getVenueName(result)
                        );
                        serializer.jsonWriter.putOptional(output,
                                "wifiStandard",
                                ScanResultFields.getWifiStandard(result)
                        );
                    }
                }
            }
        }
        // Null only when value was null; otherwise the object holds the five fixed keys plus
        // whichever optional fields putOptional kept.
        return output;
    }
}
