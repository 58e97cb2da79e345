/*
 * Turns an enumeration of network addresses into a map from a label to a host-address string,
 * keeping IPv4 and IPv6 entries and dropping other kinds. The labels come from a byte table
 * decoded by subtraction, which the static block fills before use. Through JsonSizable, the map is
 * compared with another instance in isSameAs, measured in getEstimatedSize, and written by toJson
 * as a nested object under the caller's key.
 */
package com.facebook.ads.redexgen.X;

import android.annotation.SuppressLint;

import com.facebook.ads.redexgen.network.JsonSizable;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one host address per label, and compares, sizes and serializes them through JsonSizable.
 */
public final class HostAddresses implements JsonSizable {
    public static byte[] encodedStrings;
    /**
     * Built once in the constructor and never reassigned. It holds one entry per label.
     */
    public final Map<String, String> addressByLabel;

    public HostAddresses(Enumeration<InetAddress> addresses) {
        this.addressByLabel = collectAddresses(addresses);
    }

    /**
     * The second argument is ignored; this only delegates to the one-argument constructor.
     */
    public HostAddresses(Enumeration addresses, HostAddressesMarker marker) {
        // The marker takes no part, so both constructors build the same map from the same
        // enumeration.
        this(addresses);
    }

    // Collects the host address of each IPv4 or IPv6 entry under an encoded label
    public static Map<String, String> collectAddresses(Enumeration<InetAddress> addresses) {
        String label;
        // A HashMap, so iteration order, which isSameAs pairs entries by, follows hashing rather
        // than insertion order.
        HashMap<String, String> labelToAddress = new HashMap<>();
        while (addresses.hasMoreElements()) {
            InetAddress currentAddress = addresses.nextElement();
            // Addresses of any other kind are skipped and add nothing to the map.
            if ((currentAddress instanceof Inet4Address) || (currentAddress instanceof Inet6Address)) {
                String hostString = currentAddress.getHostAddress();
                if (currentAddress instanceof Inet4Address) {
                    // IPv4 and IPv6 entries get labels from separate two-byte slices of the table.
                    label = decode(3, 2, 108);
                } else {
                    label = decode(0, 2, 48);
                }
                // Keeps only the text before the first '%' in the host string.
                if (hostString.contains(decode(2, 1, 89))) {
                    hostString = hostString.substring(0, hostString.indexOf('%'));
                }
                // A later address with the same label replaces an earlier one, so the last one
                // seen wins.
                labelToAddress.put(label, hostString);
            }
        }
        return labelToAddress;
    }

    // Decodes a slice of the obfuscated string table
    public static String decode(int start, int length, int mode) {
        // start plus length must stay within the five-byte table.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is shifted down by mode + 25; mode 108 subtracts 133.
            bytes[i] = (byte) (bytes[i] - mode - 25);
        }
        return new String(bytes);
    }

    private final JSONObject putAddresses(String key, JSONObject object) throws JSONException {
        // A fresh object, so nothing in the caller's object changes except the value under key.
        JSONObject addressJson = new JSONObject();
        boolean emitted = false;
        for (Map.Entry<String, String> entry : this.addressByLabel.entrySet()) {
            // Entries with a null or empty key or value are skipped; if none remain, key is not
            // added and object comes back unchanged.
            if (entry.getKey() != null && !entry.getKey().isEmpty() && entry.getValue() != null && !entry.getValue().isEmpty()) {
                emitted = true;
                addressJson.put(entry.getKey(), entry.getValue());
            }
        }
        if (emitted) {
            // put replaces any value already under key. The same object is returned from both
            // branches, so callers can chain calls.
            object.put(key, addressJson);
            return object;
        }
        return object;
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-65, Byte.MAX_VALUE, -105, -5, -71};
    }

    static {
        // Fills the byte table before any label can be decoded.
        initEncodedStrings();
    }

    @Override
    public final boolean isSameAs(Object o) {
        // Throws ClassCastException when o is not a HostAddresses.
        HostAddresses other = (HostAddresses) o;
        // Two instances whose maps are both null count as equal. A null map against a non-null one
        // does not.
        if (this.addressByLabel == null && other.addressByLabel == null) {
            return true;
        }
        if (this.addressByLabel == null || other.addressByLabel == null) {
            return false;
        }
        // Returning early on different sizes also keeps otherIterator.next from running out in the
        // loop below.
        if (this.addressByLabel.size() != other.addressByLabel.size()) {
            return false;
        }
        // Entries are paired by each map's iteration order, not looked up by key.
        Iterator<Map.Entry<String, String>> iterator = this.addressByLabel.entrySet().iterator();
        Iterator<Map.Entry<String, String>> otherIterator = other.addressByLabel.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            Map.Entry<String, String> newEntry = otherIterator.next();
            if (entry == null || newEntry == null) {
                // Two missing entries end the comparison as equal
                return entry == null && newEntry == null;
            }
            // A null key or value on this side is not checked against the other entry.
            if (entry.getKey() != null && !entry.getKey().equals(newEntry.getKey())) {
                return false;
            }
            if (entry.getValue() != null && !entry.getValue().equals(newEntry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    @SuppressLint({"BadMethodUse-java.lang.String.length"})
    public final int getEstimatedSize() {
        // Sums the lengths of all labels and host strings. A two-character label with an
        // 11-character host string adds 13, and an empty map gives 0.
        int total = 0;
        for (Map.Entry<String, String> entry : this.addressByLabel.entrySet()) {
            total += entry.getKey().length() + entry.getValue().length();
        }
        return total;
    }

    @Override
    public final JSONObject toJson(Object key, JSONObject object) throws JSONException {
        // key must be a String; any other type fails the cast with ClassCastException.
        return putAddresses((String) key, object);
    }
}
