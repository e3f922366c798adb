/*
 * Installs on HttpConnection's shared OkHttp client a Dns that remembers the system lookup result
 * for each hostname and reuses it until the entry is older than CACHE_TTL_MS.
 */
package com.lorridor.network.connection;

import android.content.Context;
import android.os.SystemClock;

import com.squareup.okhttp.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gives the shared OkHttp client a DNS that keeps each host's addresses for CACHE_TTL_MS, so
 * repeated requests skip the system lookup.
 */
public class HttpDnsHelper {
    /**
     * Five minutes in milliseconds, measured against SystemClock.elapsedRealtime, so changes to
     * the wall clock do not move expiry.
     */
    private static final long CACHE_TTL_MS = 5 * 60 * 1000;
    private static final HttpDnsHelper instance = new HttpDnsHelper();

    public static HttpDnsHelper getInstance() {
        return instance;
    }

    public void initHttpDns(Context context) {
        HttpConnection.getInstance().getHttpClient().setDns(new CachingDns());
    }

    private static class CachingDns implements Dns {
        private final Map<String, Entry> cache = new ConcurrentHashMap<>();

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            Entry entry = cache.get(hostname);
            long now = SystemClock.elapsedRealtime();
            // An entry stored at time 1000 is reused up to time 301000 and replaced from 301001
            // onward, because the age must exceed the TTL, not just reach it.
            if (entry == null || now - entry.time > CACHE_TTL_MS) {
                // If the system lookup throws UnknownHostException, nothing is stored and the next
                // call tries again.
                entry = new Entry(Dns.SYSTEM.lookup(hostname), now);
                cache.put(hostname, entry);
            }
            return entry.addresses;
        }
    }

    private static class Entry {
        final List<InetAddress> addresses;
        final long time;

        Entry(List<InetAddress> addresses, long time) {
            this.addresses = addresses;
            this.time = time;
        }
    }
}
