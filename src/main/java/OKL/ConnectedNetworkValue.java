/*
 * Holds one connected network's six properties, fixed at construction, with value semantics.
 * equals compares all six, hashCode mixes the same six in the same order, and toString lists them.
 * Apart from the constructor, the fields are only read.
 */
package OKL;

/**
 * Immutable value type built by ConnectedNetworkBuilder; transport and identifier are non-null
 * when built that way.
 */
final class ConnectedNetworkValue extends ConnectedNetwork {
    private final TransportType transport;
    private final int networkSubType;
    private final boolean isMetered;
    private final boolean isVpn;
    private final boolean canConnectToInternet;
    private final Identifier identifier;

    @Override
    public final TransportType transport() {
        return this.transport;
    }

    @Override
    public final int networkSubType() {
        return this.networkSubType;
    }

    @Override
    public final boolean isMetered() {
        return this.isMetered;
    }

    @Override
    public final boolean isVpn() {
        return this.isVpn;
    }

    @Override
    public final boolean canConnectToInternet() {
        return this.canConnectToInternet;
    }

    @Override
    public final Identifier identifier() {
        return this.identifier;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any ConnectedNetwork but casts it to ConnectedNetworkValue, so another subtype
        // throws ClassCastException.
        if (object instanceof ConnectedNetwork) {
            ConnectedNetwork u = (ConnectedNetwork) object;
            // && stops at the first difference; transport and identifier are compared with their
            // own equals, the other four with ==.
            return this.transport.equals(((ConnectedNetworkValue) u).transport)
                    && this.networkSubType == ((ConnectedNetworkValue) u).networkSubType
                    && this.isMetered == ((ConnectedNetworkValue) u).isMetered
                    && this.isVpn == ((ConnectedNetworkValue) u).isVpn
                    && this.canConnectToInternet == ((ConnectedNetworkValue) u).canConnectToInternet
                    && this.identifier.equals(((ConnectedNetworkValue) u).identifier);
        }
        // Anything that is not a ConnectedNetwork, including null, is unequal.
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiply by 1000003 then XOR, the same fields equals
        // compares, so equal values hash alike.
        int h = 1;
        // h starts at 1, so this first step gives 1000003 before transport's hash is XORed in;
        // later multiplications may overflow, and int arithmetic simply wraps.
        h *= 1000003;
        h ^= this.transport.hashCode();
        h *= 1000003;
        // networkSubType is already an int, so it is mixed in unchanged.
        h ^= this.networkSubType;
        h *= 1000003;
        // Booleans hash to 1231 or 1237, the values Boolean.hashCode uses.
        h ^= this.isMetered ? 1231 : 1237;
        h *= 1000003;
        h ^= this.isVpn ? 1231 : 1237;
        h *= 1000003;
        h ^= this.canConnectToInternet ? 1231 : 1237;
        h *= 1000003;
        h ^= this.identifier.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // The label says ConnectedNetwork, the public type, rather than this class's name.
        return "ConnectedNetwork{transport=" + this.transport
                + ", networkSubType=" + this.networkSubType
                + ", isMetered=" + this.isMetered
                + ", isVpn=" + this.isVpn
                + ", canConnectToInternet=" + this.canConnectToInternet
                + ", identifier=" + this.identifier
                + "}";
    }

    /**
     * Package-private; ConnectedNetworkBuilder.build() calls it only after checking that no value
     * is null.
     */
    ConnectedNetworkValue(
            TransportType transport,
            int networkSubType,
            boolean isMetered,
            boolean isVpn,
            boolean canConnectToInternet,
            Identifier identifier) {
        this.transport = transport;
        this.networkSubType = networkSubType;
        this.isMetered = isMetered;
        this.isVpn = isVpn;
        this.canConnectToInternet = canConnectToInternet;
        this.identifier = identifier;
    }
}
