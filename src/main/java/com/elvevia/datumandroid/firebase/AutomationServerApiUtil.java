/*
 * Creates AutomationServerApi clients and caches one Retrofit per formatted server URL and timeout
 * pair in a static map, so repeated calls reuse the same OkHttp client. Server names are
 * normalized through ActivationSettings, which also decides whether HTTPS is enforced. Also
 * derives a host-and-path prefix from a full URI.
 */
package com.elvevia.datumandroid.firebase;

import android.net.Uri;

import com.elvevia.datumandroid.global.ActivationSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class AutomationServerApiUtil {

    private static Map<String, Retrofit> serverToRetrofitMap = new HashMap<>();

    public static AutomationServerApi getApi(String unformattedServerName) {
        // Applies a 60 second timeout to connect, write and read.
        return getApi(unformattedServerName, 60);
    }

    /**
     * Synchronized so that concurrent callers cannot both miss the cache and race on the plain
     * HashMap.
     */
    public synchronized static AutomationServerApi getApi(String unformattedServerName, int timeoutSeconds) {

        String server = ActivationSettings.formatServerUrl(unformattedServerName, ActivationSettings.getInstance().isHttpsEnforced());

        // The key is the formatted URL with the timeout appended as text.
        Retrofit retrofit = serverToRetrofitMap.get(server + timeoutSeconds); // A different retrofit is needed if the timeout ever changes
        if (retrofit == null) {

            // Non-strict parsing ignores unknown elements and attributes in replies, and
            // AnnotationStrategy enables Simple XML's converter annotations.
            SimpleXmlConverterFactory converterFactory =
                    SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy()));

            // cache(null) turns off HTTP response caching, so every request goes to the server.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .cache(null)
                    .build();


            retrofit = new Retrofit.Builder()
                    .baseUrl(server)
                    .client(client)
                    .addConverterFactory(converterFactory)
                    .build();
            serverToRetrofitMap.put(server + timeoutSeconds, retrofit);
        }
        // A new proxy is made on every call; only the Retrofit instance is cached.
        return retrofit.create(AutomationServerApi.class);
    }

    /**
     * endOfPath is applied as a regex anchored at the end, so "qr.aspx" strips the last segment.
     * An absent port is reported as -1 and is omitted.
     */
    public static String getHostNameFromFullUri(Uri uri, String endOfPath) {
        // 	https://server.example:100/mobile/qr.aspx  -->		 server.example:100/mobile/

        return uri.getHost() +
                (uri.getPort() > 0 ? ":" + uri.getPort() : "") +
                uri.getPath().replaceAll(endOfPath + "$", "") + "/";
    }
}
