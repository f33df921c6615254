/*
 * Collects the six properties of a connected network through chained setters, each returning the
 * same builder, and turns them into an immutable ConnectedNetworkValue in build(). A builder
 * starts either empty or seeded from an existing ConnectedNetwork, so a caller can change one
 * property and build a modified copy. build() checks every property for null first and constructs
 * nothing unless all six were set.
 */
package OKL;

/**
 * Boxed fields stay null until set, which lets build() tell unset values from false or zero.
 */
final class ConnectedNetworkBuilder extends ConnectedNetworkBuilderBase {
    private TransportType transport;
    private Integer networkSubType;
    private Boolean isMetered;
    private Boolean isVpn;
    private Boolean canConnectToInternet;
    private Identifier identifier;

    public final ConnectedNetworkBuilderBase setTransport(TransportType transport) {
        this.transport = transport;
        return this;
    }

    @Override
    public final ConnectedNetworkBuilderBase setNetworkSubType(int networkSubType) {
        // Autoboxing stores the value, so even 0 counts as set.
        this.networkSubType = networkSubType;
        return this;
    }

    @Override
    public final ConnectedNetworkBuilderBase setMetered(boolean isMetered) {
        this.isMetered = isMetered;
        return this;
    }

    @Override
    public final ConnectedNetworkBuilderBase setVpn(boolean isVpn) {
        this.isVpn = isVpn;
        return this;
    }

    @Override
    public final ConnectedNetworkBuilderBase setCanConnectToInternet(boolean canConnectToInternet) {
        this.canConnectToInternet = canConnectToInternet;
        return this;
    }

    @Override
    public final ConnectedNetworkBuilderBase setIdentifier(Identifier identifier) {
        this.identifier = identifier;
        return this;
    }

    /**
     * Collects every unset property before throwing, so one error names all of them, e.g. " isVpn
     * identifier".
     */
    @Override
    public final ConnectedNetwork build() {
        // Each unset property appends a space and its name, so if only transport is unset the
        // message ends in ": transport".
        String missing = "";
        if (this.transport == null) {
            missing += " transport";
        }
        if (this.networkSubType == null) {
            missing += " networkSubType";
        }
        if (this.isMetered == null) {
            missing += " isMetered";
        }
        if (this.isVpn == null) {
            missing += " isVpn";
        }
        if (this.canConnectToInternet == null) {
            missing += " canConnectToInternet";
        }
        if (this.identifier == null) {
            missing += " identifier";
        }
        // An empty string means every null check passed.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The boxed values unbox here, and the null checks above rule out a NullPointerException
        // from unboxing.
        return new ConnectedNetworkValue(
                this.transport,
                this.networkSubType,
                this.isMetered,
                this.isVpn,
                this.canConnectToInternet,
                this.identifier);
    }

    /**
     * Starts with every property unset, so build() throws until all six setters have been called.
     */
    ConnectedNetworkBuilder() {
    }

    /**
     * Copies every property, so a builder made from an existing network can build at once without
     * further setters.
     */
    ConnectedNetworkBuilder(ConnectedNetwork source) {
        // Primitive results from source are boxed here, so those four fields are never null after
        // this constructor.
        this.transport = source.transport();
        this.networkSubType = source.networkSubType();
        this.isMetered = source.isMetered();
        this.isVpn = source.isVpn();
        this.canConnectToInternet = source.canConnectToInternet();
        this.identifier = source.identifier();
    }
}
