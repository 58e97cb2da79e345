/*
 * Holds an optional values array for ValuesDigestSource and builds both kinds of Digest. Each
 * builder stamps its digest with the current elapsedRealtime and the key from AbstractDataSource's
 * config.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.redexgen.network.AbstractDataSource;
import com.facebook.ads.redexgen.network.DataSourceConfig;
import com.facebook.ads.redexgen.network.Digest;
import com.facebook.ads.redexgen.network.DigestType;

import javax.annotation.Nullable;

/**
 * Data source holding an array of values (or none); ValuesDigestSource digests it as a hash of the
 * array or, with no array, as a status.
 */
public final class ValuesDataSource extends AbstractDataSource {
    @Nullable
    public final String[] values;

    public ValuesDataSource(Context context, DataSourceConfig config, @Nullable String[] values) {
        super(context, config);
        // The array is stored as given, so later changes to it show up in the next digest.
        this.values = values;
    }

    @Nullable
    public static String[] getValues(ValuesDataSource source) {
        return source.values;
    }

    // A STATUS digest of the given status.
    public final Digest statusDigest(DigestStatus status) {
        // elapsedRealtime counts from boot, including deep sleep, so digest times stay ordered
        // even if the wall clock changes.
        return new Digest(SystemClock.elapsedRealtime(), getSourceKey(), status, DigestType.STATUS);
    }

    // A HASH digest of the given hash text.
    public final Digest hashDigest(String hash) {
        return new Digest(SystemClock.elapsedRealtime(), getSourceKey(), hash, DigestType.HASH);
    }
}
