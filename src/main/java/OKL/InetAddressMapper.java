/*
 * Adapts an InetAddressSerializer to the JsonConverter callback, so a JsonSerializer can turn each
 * list item into JSON through the serializer's toJson.
 */
package OKL;

import java.net.InetAddress;

final class InetAddressMapper implements JsonConverter {
    final InetAddressSerializer addressMapper;

    @Override
    public final Object convert(Object netInterface) {
        // The cast assumes the serializer passes only InetAddress items.
        InetAddress address = (InetAddress) netInterface;

        return addressMapper.toJson(address);
    }

    InetAddressMapper(InetAddressSerializer serializer) {
        addressMapper = serializer;
    }
}
