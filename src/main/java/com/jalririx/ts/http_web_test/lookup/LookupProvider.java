/*
 * Resolves a host name over DNS and picks the record type from the address family of the given
 * address. When no resolver is passed, a SimpleResolver is built that sends its queries to that
 * address. An IPv4 address tries A records first and falls back to AAAA; any other address tries
 * only AAAA. The result goes back in a LookupHolder with the Lookup, which is null when nothing
 * resolved, and the record type last tried. Each query skips the shared cache, retries once on
 * TRY_AGAIN, and turns any exception into a null result.
 */
package com.jalririx.ts.http_web_test.lookup;

import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.logging.log.LogList;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.Resolver;
import org.xbill.DNS.SimpleResolver;
import org.xbill.DNS.Type;

public class LookupProvider {

    private final String TAG = getClass().getSimpleName();

    /**
     * Same lookup with no log list, so nothing is written to a LogList.
     */
    public LookupHolder provideAvailableLookup(String host, InetAddress inetAddress, Resolver resolver) throws UnknownHostException {
        return provideAvailableLookup(host, inetAddress, resolver, null);
    }

    public LookupHolder provideAvailableLookup(String host, InetAddress inetAddress, Resolver resolver, LogList logs) throws UnknownHostException {
        int recordType = Type.CNAME;

        // A resolver from the caller is used as given; inetAddress then only chooses between A and
        // AAAA.
        if (resolver == null) {
            resolver = setupResolver(inetAddress);
        }

        Lookup lookup;

        if (logs != null)
            logs.add(TAG, "Is Inet4Address: " + (inetAddress instanceof Inet4Address), 10);
        // The holder gets the type of the last attempt: if the A query returns null and the AAAA
        // query succeeds, the holder carries the AAAA type with that lookup.
        if (inetAddress instanceof Inet4Address) {
            // first check available of IPV4
            recordType = Type.A;
            lookup = setupLookup(host, recordType, resolver, logs);
            if (logs != null)
                logs.add(TAG, "Type A resolved. Lookup is null: " + (lookup == null) + ". Host is: " + host, 10);
            if (lookup == null) {
                recordType = Type.AAAA;
                lookup = setupLookup(host, recordType, resolver, logs);
                if (logs != null)
                    logs.add(TAG, "Type AAAA resolved. Lookup is null: " + (lookup == null) + ". Host is: " + host, 10);
            }
        } else {
            recordType = Type.AAAA;
            lookup = setupLookup(host, recordType, resolver, logs);
            if (logs != null)
                logs.add(TAG, "Type AAAA resolved. Lookup is null: " + (lookup == null) + ". Host is: " + host, 10);
        }
        return new LookupHolder(lookup, recordType);
    }

    private Lookup setupLookup(String host, int recordType, Resolver resolver, final LogList logs) {
        try {
            final Lookup lookup = new Lookup(host, recordType);

            lookup.setResolver(resolver);

            // With a null cache, dnsjava uses a temporary cache for this lookup, so answers come
            // from the resolver and not from earlier queries.
            lookup.setCache(null);

            Record[] records = lookup.run();

            // A TRY_AGAIN result gets exactly one more run; a second TRY_AGAIN is handled by the
            // check below like any other failure.
            if (lookup.getResult() == Lookup.TRY_AGAIN) {
                records = lookup.run();
            }

            if (logs != null)
                logs.add(TAG, "Lookup result is: " + lookup.getResult() + "Lookup error is:" +lookup.getErrorString(), 10);

            // Null is returned only when the result is unsuccessful and there are no records; for
            // example, HOST_NOT_FOUND with a null record array gives null.
            if (lookup.getResult() != Lookup.SUCCESSFUL && (records == null || records.length == 0)) {
                if (logs != null)
                    logs.add(TAG, "Lookup is null", 10);
                return null;
            } else {
                return lookup;
            }
        }  catch (Exception e) {
            // Errors such as a host name the Lookup constructor cannot parse are logged, recorded
            // for crash reporting and turned into null, so the AAAA fallback can still run.
            Log.e(TAG, "provideAvailableLookup e:" + e, e);
            if (logs != null)
                logs.add(TAG, "provideAvailableLookup e: " + e.getMessage(), 10);
            Crashlytics.recordException(e);
            return null;
        }
    }

    private SimpleResolver setupResolver(InetAddress inetAddress) throws UnknownHostException {
        final SimpleResolver simpleResolver = new SimpleResolver();
        simpleResolver.setAddress(inetAddress);
        // dnsjava reads this value as seconds, so each query to the built resolver waits two
        // seconds.
        simpleResolver.setTimeout(2);
        return simpleResolver;
    }
}
