/*
 * Enumerates consent states, each paired with a fixed integer code that fromCode resolves back to
 * its constant.
 */
package com.calnodex.sidebar.external.advertising;

public enum AdmobConsentStatus {
    NONE(-1),
    PERSONALIZED(0),
    NON_PERSONALIZED(1),
    UNKNOWN(2);

    private final int code;

    AdmobConsentStatus(int code) {
        this.code = code;
    }

    public static AdmobConsentStatus fromCode(int code) {
        for (AdmobConsentStatus status : values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        // Any code without a match, such as 3, falls back to NONE, the same result as passing -1.
        return NONE;
    }

    public int getCode() {
        return this.code;
    }
}
