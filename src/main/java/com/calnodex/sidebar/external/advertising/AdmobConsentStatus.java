package com.calnodex.sidebar.external.advertising;

public enum AdmobConsentStatus {
    NONE(-1),
    PERSONALIZED(0),
    NON_PERSONALIZED(1),
    UNKNOWN(2);

    private final int code;

    AdmobConsentStatus(int i) {
        this.code = i;
    }

    /**
     * Any code without a match falls back to NONE (same as -1), so this never returns null.
     */
    public static AdmobConsentStatus fromCode(int i) {
        for (AdmobConsentStatus status : values()) {
            if (status.getCode() == i) {
                return status;
            }
        }
        return NONE;
    }

    public int getCode() {
        return this.code;
    }
}
