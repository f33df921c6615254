package com.dranenor.speedtest.sdk.model;

/**
 * A speed-test server from the server list.
 */
public final class TestServer {
    private final int id;
    private final String hostname;
    private final String sponsor;
    private final String city;
    private final String country;

    /**
     * Nothing is checked; any string may be null and then prints as "null".
     */
    public TestServer(int id, String hostname, String sponsor, String city, String country) {
        this.id = id;
        this.hostname = hostname;
        this.sponsor = sponsor;
        this.city = city;
        this.country = country;
    }

    public int getId() {
        return id;
    }

    public String getHostname() {
        return hostname;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String toString() {
        // City and country are left out of the printed form.
        return "TestServer{id=" + id + ", hostname=" + hostname + ", sponsor=" + sponsor + "}";
    }
}
