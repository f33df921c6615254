/*
 * Turns an InetAddress into a JSONObject holding its host address, and returns null for null
 * input.
 */
package OKL;

import androidx.annotation.Nullable;

import java.net.InetAddress;

import org.json.JSONObject;

/**
 * Writes an InetAddress as JSON with its textual host address.
 */
public final class InetAddressSerializer {

    protected final JsonSerializer serializer;

    public InetAddressSerializer() {
        super();
        serializer = new JsonSerializer("InetAddressToJson");
    }

    @Nullable
    public final JSONObject toJson(@Nullable Object data) {
        JSONObject obj;

        if (data == null) {
            obj = null;
        } else {
            obj = serializer.createObject(data);

            // The cast comes after createObject, so a non-InetAddress argument throws
            // ClassCastException and the partly built object is thrown away.
            InetAddress address = (InetAddress) data;
            String hostAddress = address.getHostAddress();
            serializer.put(obj, "hostAddress", hostAddress);
        }
        return obj;
    }

}
