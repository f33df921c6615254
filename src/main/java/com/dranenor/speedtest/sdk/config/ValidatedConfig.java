package com.dranenor.speedtest.sdk.config;

import com.dranenor.speedtest.engine.SpeedtestEngine;
import com.dranenor.speedtest.sdk.model.ServerSelection;

import java.util.ArrayList;

/**
 * A config that passed the config fetch: the server list was read, a server selected, and the ISP
 * and carrier are known. validate reports to the handler from a background thread.
 */
public final class ValidatedConfig {
    private final Config configuration;
    private final String ispName;
    private final String carrierName;
    private final ArrayList<ServerSelection> serverSelectionDetails;

    public ValidatedConfig(Config configuration, String ispName, String carrierName,
                           ArrayList<ServerSelection> serverSelectionDetails) {
        this.configuration = configuration;
        this.ispName = ispName;
        this.carrierName = carrierName;
        // The list is stored as given, not copied, so later changes by the caller show through the
        // getter.
        this.serverSelectionDetails = serverSelectionDetails;
    }

    /**
     * Nothing is returned; the outcome arrives only through the handler.
     */
    public static void validate(Config config, ConfigHandler handler) {
        SpeedtestEngine.validate(config, handler);
    }

    public Config getConfiguration() {
        return configuration;
    }

    public String getISPName() {
        return ispName;
    }

    public String getCarrierName() {
        return carrierName;
    }

    /**
     * Returns the stored list itself, so changes made through it change this config's view.
     */
    public ArrayList<ServerSelection> getServerSelectionDetails() {
        return serverSelectionDetails;
    }
}
