/*
 * Turns network interfaces into JSON through a JsonSerializer. toJsonArray picks out the top-level
 * interfaces and hands each one to NetworkInterfaceMapper, which calls back into toJson;
 * writeFields then recurses the same way for sub-interfaces. The depth field is instance state
 * shared across that recursion. It is raised and lowered around each object so writeFields knows
 * how deep it is and can cut the tree off.
 */
package OKL;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public final class NetworkInterfaceJson {

    private final JsonSerializer jsonWriter;
    /**
     * Nesting level of the toJson call in progress; it is 0 between calls because toJson restores
     * it in a finally block.
     */
    private int depth = 0;

    /**
     * Top-level interfaces run at depth 1 and list their sub-interfaces; those run at depth 2,
     * which reaches this limit, so their own sub-interfaces are left out.
     */
    private static final int maxInterfaceTreeDepth = 2; // up to two levels of sub interfaces allowed

    public final JSONArray toJsonArray(Enumeration interfaceEnum) {
        ArrayList interfaceList = new ArrayList();
        // Collections.list drains the enumeration, so it cannot be read again afterwards; every
        // element must be a NetworkInterface or the cast fails.
        for (Object o : Collections.list(interfaceEnum)) {
            NetworkInterface netInt = (NetworkInterface) o;
            // Sub-interfaces are skipped here because they are written nested under their parent.
            if (netInt.getParent() == null) {
                interfaceList.add(netInt);
            }
        }
        return this.jsonWriter.toJsonArray(interfaceList, new NetworkInterfaceMapper(this));
    }

    public NetworkInterfaceJson() {
        this(new JsonSerializer("NetworkInterfaceToJson"));
    }

    /**
     * Lets callers supply the serializer; the no-argument constructor uses one labelled
     * NetworkInterfaceToJson.
     */
    protected NetworkInterfaceJson(JsonSerializer writer) {
        this.jsonWriter = writer;
    }

    public final JSONObject toJson(NetworkInterface netInt) {
        JSONObject answer = null;

        // A null interface yields null rather than an empty object, and depth is left untouched.
        if (netInt != null) {
            this.depth++;
            try {
                answer = this.jsonWriter.createObject(netInt);
                writeFields(netInt, answer);
            } finally {
                this.depth--;
            }
        }
        return answer;
    }

    private void writeFields(NetworkInterface netInt, JSONObject answer) {
        try {
            byte[] hardwareAddress = netInt.getHardwareAddress();
            String hardwareAddressHex = null;
            if (hardwareAddress != null) {
                StringBuilder answerSb = new StringBuilder(hardwareAddress.length * 5);
                for (int i = 0; i < hardwareAddress.length; ++i) {
                    if (i > 0) {
                        answerSb.append(':');
                    }
                    // Masking with 255 stops sign extension, so each byte prints as two lowercase
                    // hex digits; bytes 0x0A and 0xFF become 0a:ff.
                    answerSb.append(String.format(Locale.CANADA, "%02x", hardwareAddress[i] & 255));
                }
                hardwareAddressHex = answerSb.toString();
            }
            jsonWriter.put(answer, "hardwareAddress", hardwareAddressHex);
            Enumeration<InetAddress> inetAddresses = netInt.getInetAddresses();
            JSONArray inetAddressesArray = null;
            if (inetAddresses != null) {
                InetAddressSerializer mapper = new InetAddressSerializer();
                inetAddressesArray = this.jsonWriter.toJsonArray(
                        Collections.list(inetAddresses),
                        new InetAddressMapper(mapper));
            }
            jsonWriter.put(answer,
                    "inetAddresses",
                    inetAddressesArray);

            jsonWriter.put(answer, "loopback", netInt.isLoopback());
            jsonWriter.put(answer, "mtu", netInt.getMTU());
            jsonWriter.put(answer, "name", netInt.getName());
            jsonWriter.put(answer, "pointToPoint", netInt.isPointToPoint());
            ArrayList list = null;
            JSONArray interfaceJSONArray = null;

            if (netInt.getSubInterfaces() != null) {
                list = Collections.list(netInt.getSubInterfaces());
            }

            if (list != null) {
                // At the limit the sub-interfaces are reported through DevMetrics.log and
                // subInterfaces is written as null.
                if (depth >= maxInterfaceTreeDepth) {
                    DevMetrics.log("Reporting",
                            "Max allowed interface tree depth exceeded",
                            String.valueOf(maxInterfaceTreeDepth),
                            8
                    );
                } else {
                    interfaceJSONArray = this.jsonWriter.toJsonArray(
                            list,
                            new NetworkInterfaceMapper(this));
                }
            }
            jsonWriter.put(answer, "subInterfaces",
                    interfaceJSONArray);
            jsonWriter.put(answer, "supportsMulticast", netInt.supportsMulticast());
            jsonWriter.put(answer, "up", netInt.isUp());
            jsonWriter.put(answer, "virtual", netInt.isVirtual());
        } catch (SocketException e) {
            Timber.d(e,
                    "Error serializing NetworkInterface");


        }

    }
}
