/*
 * Stand-in for com.iab.gdpr.VendorConsent: the served consent-string-sdk-java has this class but
 * not getPurposesString or getVendorsAsBitsString, which the app calls. It reads an IAB consent
 * string (Transparency and Consent Framework v1.1, web-safe base64) into the allowed purposes and
 * the vendor consents, each given as a string of '0' and '1' with position i for id i + 1.
 */
package com.iab.gdpr;

import android.util.Base64;

import java.util.Arrays;

public class VendorConsent {
    private static final int PURPOSES_OFFSET = 132;
    private static final int PURPOSES_SIZE = 24;
    private static final int MAX_VENDOR_ID_OFFSET = 156;
    private static final int ENCODING_TYPE_OFFSET = 172;
    private static final int BITFIELD_OFFSET = 173;
    private static final int DEFAULT_CONSENT_OFFSET = 173;
    private static final int NUM_ENTRIES_OFFSET = 174;
    private static final int RANGE_ENTRIES_OFFSET = 186;
    private static final int VENDOR_ID_SIZE = 16;

    private final String consentString;
    private final String purposesString;
    private final String vendorsAsBitsString;

    private VendorConsent(String consentString, String purposesString, String vendorsAsBitsString) {
        this.consentString = consentString;
        this.purposesString = purposesString;
        this.vendorsAsBitsString = vendorsAsBitsString;
    }

    /**
     * @throws IllegalArgumentException if the string is not base64 or ends before its fields do
     */
    public static VendorConsent fromBase64String(String consentString) {
        byte[] bytes = Base64.decode(consentString.replace('+', '-').replace('/', '_'),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        Bits bits = new Bits(bytes);

        StringBuilder purposes = new StringBuilder(PURPOSES_SIZE);
        for (int i = 0; i < PURPOSES_SIZE; i++) {
            purposes.append(bits.get(PURPOSES_OFFSET + i) ? '1' : '0');
        }

        int maxVendorId = bits.getInt(MAX_VENDOR_ID_OFFSET, VENDOR_ID_SIZE);
        char[] vendors = new char[maxVendorId];
        if (!bits.get(ENCODING_TYPE_OFFSET)) {
            // Bit field: one bit per vendor id from 1 to maxVendorId.
            for (int i = 0; i < maxVendorId; i++) {
                vendors[i] = bits.get(BITFIELD_OFFSET + i) ? '1' : '0';
            }
        } else {
            // Ranges: the listed ids have the opposite of the default consent.
            boolean defaultConsent = bits.get(DEFAULT_CONSENT_OFFSET);
            Arrays.fill(vendors, defaultConsent ? '1' : '0');
            char listed = defaultConsent ? '0' : '1';
            int numEntries = bits.getInt(NUM_ENTRIES_OFFSET, 12);
            int offset = RANGE_ENTRIES_OFFSET;
            for (int entry = 0; entry < numEntries; entry++) {
                boolean isRange = bits.get(offset);
                offset++;
                int start = bits.getInt(offset, VENDOR_ID_SIZE);
                offset += VENDOR_ID_SIZE;
                int end = start;
                if (isRange) {
                    end = bits.getInt(offset, VENDOR_ID_SIZE);
                    offset += VENDOR_ID_SIZE;
                }
                for (int id = Math.max(start, 1); id <= Math.min(end, maxVendorId); id++) {
                    vendors[id - 1] = listed;
                }
            }
        }
        return new VendorConsent(consentString, purposes.toString(), new String(vendors));
    }

    public String getConsentString() {
        return consentString;
    }

    /** One character per purpose id, 1 to 24. */
    public String getPurposesString() {
        return purposesString;
    }

    /** One character per vendor id, 1 to the highest vendor id in the string. */
    public String getVendorsAsBitsString() {
        return vendorsAsBitsString;
    }

    /** Big-endian bit reader over the decoded bytes. */
    private static final class Bits {
        private final byte[] bytes;

        Bits(byte[] bytes) {
            this.bytes = bytes;
        }

        boolean get(int index) {
            if (index < 0 || index >= bytes.length * 8) {
                throw new IllegalArgumentException("Consent string ends before bit " + index);
            }
            return (bytes[index / 8] & (0x80 >>> (index % 8))) != 0;
        }

        int getInt(int offset, int size) {
            int value = 0;
            for (int i = 0; i < size; i++) {
                value = (value << 1) | (get(offset + i) ? 1 : 0);
            }
            return value;
        }
    }
}
