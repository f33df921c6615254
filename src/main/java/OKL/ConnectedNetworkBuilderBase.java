package OKL;

/**
 * The builder of a ConnectedNetwork; ConnectedNetworkBuilder implements it.
 */
public abstract class ConnectedNetworkBuilderBase {
    /**
     * Every setter returns the builder for chaining; setTransport is only on
     * ConnectedNetworkBuilder.
     */
    public abstract ConnectedNetworkBuilderBase setNetworkSubType(int networkSubType);

    public abstract ConnectedNetworkBuilderBase setMetered(boolean isMetered);

    public abstract ConnectedNetworkBuilderBase setVpn(boolean isVpn);

    public abstract ConnectedNetworkBuilderBase setCanConnectToInternet(boolean canConnectToInternet);

    public abstract ConnectedNetworkBuilderBase setIdentifier(Identifier identifier);

    /**
     * Callers set every field before build.
     */
    public abstract ConnectedNetwork build();
}
