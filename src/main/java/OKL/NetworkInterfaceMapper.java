/*
 * Adapts NetworkInterfaceJson.toJson to JsonConverter and reuses the owner, so recursive calls
 * share its depth counter.
 */
package OKL;

import java.net.NetworkInterface;

final class NetworkInterfaceMapper implements JsonConverter {
    final NetworkInterfaceJson owner;

    @Override
    public final Object convert(Object item) {
        NetworkInterface networkInterface = (NetworkInterface) item;

        return owner.toJson(networkInterface);
    }

    NetworkInterfaceMapper(NetworkInterfaceJson owner) {
        this.owner = owner;
    }
}
