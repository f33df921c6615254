package com.elvevia.datumandroid.tasks.config;

import com.jalririx.umx.models.DMSServerVersionInfo;
import com.jalririx.umx.utils.NetworkUtils;

/**
 * This class describes a Media Server.
 */
public class MediaServer {
    /**
     * Paths are case-sensitive in the request, and the start and result paths use a different case
     * and segment from the stop paths.
     */
    public static final String PATH_START_UDP_UPLOAD_TEST = "/DatumUDPTest/request/latency/singlestream/up/start";
    public static final String PATH_STOP_UDP_UPLOAD_TEST  = "/datumudptest/request/legacy/singlestream/up/stop";
    public static final String PATH_STOP_BW_UDP_UPLOAD_TEST  = "/datumudptest/request/legacy/multistream/up/stop";
    public static final String PATH_RESULT_UDP_UPLOAD_TEST  = "/DatumUDPTest/request/latency/singlestream/up/result";

    public static final String PATH_START_UDP_DOWNLOAD_TEST   = "/DatumUDPTest/request/latency/singlestream/down/start";
    public static final String PATH_STOP_UDP_DOWNLOAD_TEST  = "/DatumUDPTest/request/latency/singlestream/down/stop";
    public static final String PATH_STOP_BW_UDP_DOWNLOAD_TEST  = "/datumudptest/request/legacy/multistream/down/stop";

    private final String TAG = "UmxMediaSrv";
    private String host;

    public MediaServer(String host) {
        this.host = host;
    }

    /**
     * Try to get the media server version info
     *
     * @param connectionTimeout Connection timeout for version retrieval
     * @param readTimeout Read timeout for version retrieval
     * @return DMSServerVersionInfo
     */
    public DMSServerVersionInfo lookup(int connectionTimeout, int readTimeout) {
        // Both timeouts are passed through unchanged.
        return NetworkUtils.getMediaServerVersion(host, connectionTimeout, readTimeout);
    }
}
