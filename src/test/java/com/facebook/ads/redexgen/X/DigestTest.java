/*
 * Robolectric tests for two digest sources. HostAddresses keeps one address per IPv4 and IPv6
 * label, with a size estimate, change detection and JSON output. ValuesDigestSource hashes a list
 * of values, or reports a status when it has none.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.*;

import com.facebook.ads.redexgen.network.DataSourceConfig;
import com.facebook.ads.redexgen.network.Digest;
import com.facebook.ads.redexgen.network.DigestType;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Inet6Address;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DigestTest {
    @Test
    public void addresses() throws Exception {
        InetAddress v4 = InetAddress.getByName("127.0.0.1");
        // ::1 is built as an Inet6Address with scope id 1; its stored string is expected without
        // any scope suffix.
        InetAddress v6 = Inet6Address.getByAddress(null, InetAddress.getByName("::1").getAddress(), 1);
        HostAddresses addresses = new HostAddresses(Collections.enumeration(List.of(v4, v6)));
        String l4 = HostAddresses.decode(3, 2, 108), l6 = HostAddresses.decode(0, 2, 48);
        assertEquals("127.0.0.1", addresses.addressByLabel.get(l4));
        assertEquals("0:0:0:0:0:0:0:1", addresses.addressByLabel.get(l6));
        assertEquals(l4.length() + 9 + l6.length() + 15, addresses.getEstimatedSize());
        assertTrue(addresses.isSameAs(new HostAddresses(Collections.enumeration(List.of(v4, v6)))));
        assertFalse(addresses.isSameAs(new HostAddresses(Collections.enumeration(List.of(v4)))));
        // With two IPv4 addresses the later one takes the label, and the changed address makes
        // isSameAs false.
        HostAddresses later = new HostAddresses(Collections.enumeration(List.of(v4, InetAddress.getByName("127.0.0.2"), v6)));
        assertEquals("127.0.0.2", later.addressByLabel.get(l4));
        assertFalse(addresses.isSameAs(later));
        JSONObject j = addresses.toJson("a", new JSONObject()).getJSONObject("a");
        assertEquals("0:0:0:0:0:0:0:1", j.get(l6));
        assertEquals(2, j.length());
        // An empty enumeration adds nothing under the key, not even an empty object.
        assertEquals(0, new HostAddresses(Collections.emptyEnumeration(), null).toJson("a", new JSONObject()).length());
    }

    @Test
    public void cnDigest() throws Exception {
        DataSourceConfig c = new DataSourceConfig("d");
        Digest d = new ValuesDigestSource(new ValuesDataSource(RuntimeEnvironment.getApplication(), c, new String[] {"a", "b", "c"})).createDigest();
        String sep = ValuesDigestSource.decode(0, 1, 58);
        // The expected hash is SHA-256 over the values joined by the decoded separator and encoded
        // with the decoded charset name, written as 64 lowercase hex digits with leading zeros
        // kept.
        byte[] h = MessageDigest.getInstance("SHA-256").digest(("a" + sep + "b" + sep + "c").getBytes(ValuesDigestSource.decode(1, 5, 109)));
        assertEquals(DigestType.HASH, d.type);
        assertEquals(String.format("%064x", new BigInteger(1, h)), d.value);
        // A null value array gives a STATUS digest carrying DigestStatus.A06 instead of a hash.
        Digest s = new ValuesDigestSource(new ValuesDataSource(RuntimeEnvironment.getApplication(), c, null)).createDigest();
        assertEquals(DigestType.STATUS, s.type);
        assertEquals(DigestStatus.A06, s.value);
    }
}
