/*
 * Carries an ad from the code that launches it to AudienceNetworkActivity. createIntent puts the
 * ad's id in an intent and registers the ad's context in a weakly held set. startAdActivity packs
 * all extras into one byte array and starts the intent from the application context. The activity
 * unpacks the extras with its own class loader, and findAd maps the id back to the registered
 * context. packBundle and unpackBundle do the same packing for a bundle stored inside another
 * bundle. The key strings are built at class load from the package name and slices of the byte
 * table.
 */
package com.facebook.ads.redexgen.X;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.util.activity.AdActivityIntent;
import com.facebook.ads.redexgen.network.AdActivityContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class AdActivityIntents {
    /**
     * Filled by initEncodedStrings. decode reads slices of it, so it must be set before the static
     * keys are built.
     */
    public static byte[] encodedStrings;
    public static final Package PACKAGE;
    /**
     * Each key is the package's string form followed by a decoded slice, so the sending and
     * receiving sides build identical keys.
     */
    public static final String KEY_PACKED_BUNDLE;
    public static final String EXTRA_AD_ID;
    public static final String EXTRA_PACKED_EXTRAS;
    public static final Set<AdActivityContext> REGISTERED_ADS;

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{11, 57, 46, 61, 60, 120, 43, 44, 57, 44, 61, 120, 58, 45, 54, 60, 52, 61, 120, 49, 43, 120, 61, 53, 40, 44, 33, 121, 69, 42, 47, 37, 60, 52, 42, 47, 52, 36, 41, 33, 52, 34, 47, 52, 32, 46, 50, 78, 33, 36, 46, 55, 63, 51, 33, 54, 37, 36, 63, 51, 52, 33, 52, 37, 63, 36, 33, 52, 33, 27, 116, 113, 123, 98, 106, 122, 103, 124, 114, 124, 123, 116, 121, 106, 112, 109, 97, 103, 116, 102};
    }

    // XOR-decodes a slice of the encoded string table
    public static String decode(int offset, int length, int key) {
        // For example, decode(47, 22, 127) copies the 22 bytes starting at index 47 and XORs each
        // one with 127 ^ 31. copyOfRange pads with zero bytes past the table's end and throws when
        // the offset is beyond it.
        byte[] strBytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < strBytes.length; i++) {
            strBytes[i] = (byte) (strBytes[i] ^ (key ^ 31));
        }
        // The bytes are turned into text with the platform default charset.
        return new String(strBytes);
    }

    static {
        // Must run before the decode calls below, which read the table it fills.
        initEncodedStrings();
        PACKAGE = AdActivityIntents.class.getPackage();
        KEY_PACKED_BUNDLE = PACKAGE + decode(47, 22, 127);
        EXTRA_AD_ID = PACKAGE + decode(28, 19, 116);
        EXTRA_PACKED_EXTRAS = PACKAGE + decode(69, 21, 42);
        // Weak keys keep registration from holding an AdActivityContext alive; once nothing else
        // references it, it drops out of the set and findAd can no longer find it.
        REGISTERED_ADS = Collections.newSetFromMap(new WeakHashMap<>());
    }

    // Stores the given bundle as a parcel byte array inside the target bundle
    public static void packBundle(Bundle target, Bundle data) {
        // Parcel.obtain takes a parcel from a pool, and recycle below returns it.
        Parcel dataParcel = Parcel.obtain();
        dataParcel.writeBundle(data);
        // The bundle travels as raw parcel bytes under one key; unpackBundle reads it back with a
        // caller-supplied class loader.
        target.putByteArray(KEY_PACKED_BUNDLE, dataParcel.marshall());
        // Recycled only after marshall(), which needs the parcel's contents.
        dataParcel.recycle();
    }

    public static void startAdActivity(AdActivityContext adActivityContext, AdActivityIntent intent) {
        // Extras are packed into a single byte-array extra (packExtras) before launch; the
        // receiving side restores them with unpackExtras.
        adActivityContext.getApplicationContext().startActivity(packExtras(intent));
    }

    // Copies the intent with all its extras packed into a single byte array extra
    public static Intent packExtras(Intent intent) {
        // cloneFilter() copies neither extras nor flags, so flags are copied explicitly and extras
        // are carried in the packed extra.
        Intent packedIntent = intent.cloneFilter();
        packedIntent.setFlags(intent.getFlags());
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(intent.getExtras());
        // The marshalled bytes of the whole extras bundle, including the ad id extra, become the
        // only extra of the copy.
        packedIntent.putExtra(EXTRA_PACKED_EXTRAS, parcel.marshall());
        parcel.recycle();
        return packedIntent;
    }

    // Copies the intent with the packed extras restored using the given class loader
    public static Intent unpackExtras(Intent intent, ClassLoader classLoader) {
        // Same copy rule as packExtras. When the packed extra is missing, the result gets an empty
        // bundle as extras.
        Intent unpackedIntent = intent.cloneFilter();
        unpackedIntent.setFlags(intent.getFlags());
        Bundle unpackedBundle = new Bundle();
        Parcel parcel = Parcel.obtain();
        byte[] parcelData = intent.getByteArrayExtra(EXTRA_PACKED_EXTRAS);
        if (parcelData != null) {
            parcel.unmarshall(parcelData, 0, parcelData.length);
            // unmarshall() leaves the read position at the end, so it must be rewound before
            // readBundle() or nothing is read.
            parcel.setDataPosition(0);
            // The class loader lets custom Parcelable values in the bundle be rebuilt on the
            // receiving side.
            unpackedBundle = parcel.readBundle(classLoader);
        }
        parcel.recycle();
        unpackedIntent.putExtras(unpackedBundle);
        return unpackedIntent;
    }

    /**
     * The counterpart of packBundle: it reads the byte array under KEY_PACKED_BUNDLE and rebuilds
     * the bundle with the given class loader.
     */
    public static Bundle unpackBundle(Bundle bundle, ClassLoader classLoader) {
        Parcel dataParcel = Parcel.obtain();
        byte[] dataBytes = bundle.getByteArray(KEY_PACKED_BUNDLE);
        if (dataBytes != null) {
            dataParcel.unmarshall(dataBytes, 0, dataBytes.length);
            dataParcel.setDataPosition(0);
            Bundle data = dataParcel.readBundle(classLoader);
            dataParcel.recycle();
            return data;
        }
        // Missing packed data is an error here, never a null return.
        dataParcel.recycle();
        throw new IllegalStateException(decode(0, 28, 71));
    }

    // Looks up the registered ad whose id matches the one stored in the intent
    @Nullable
    public static AdActivityContext findAd(Intent intent) {
        // Null means either no id extra or no registered AdActivityContext with that id. Set order
        // is unspecified, so with duplicate ids any match may be returned.
        String placementId = intent.getStringExtra(EXTRA_AD_ID);
        if (placementId == null) {
            return null;
        }
        // A raw Iterator with a cast; only AdActivityContext values are ever added to the set.
        Iterator it = REGISTERED_ADS.iterator();
        while (it.hasNext()) {
            AdActivityContext activeAd = (AdActivityContext) it.next();
            // The value compared is the ad's getId() that createIntent stored, so a match is by ad
            // id.
            if (placementId.equals(activeAd.getAd().getId())) {
                return activeAd;
            }
        }
        return null;
    }

    public static AdActivityIntent createIntent(AdActivityContext adActivityContext) {
        // Uses the application context, and AdActivityIntent adds FLAG_ACTIVITY_NEW_TASK, which
        // that kind of start needs.
        AdActivityIntent intent = new AdActivityIntent(adActivityContext.getApplicationContext(), getActivityClass());
        intent.putExtra(EXTRA_AD_ID, adActivityContext.getAd().getId());
        // Registers the AdActivityContext so findAd can map the launched intent back to it by id.
        REGISTERED_ADS.add(adActivityContext);
        // The set holds the context weakly, so the caller must keep a strong reference to it until
        // the activity has looked it up.
        return intent;
    }

    /**
     * The single place that names the activity createIntent targets.
     */
    public static Class getActivityClass() {
        return AudienceNetworkActivity.class;
    }
}
