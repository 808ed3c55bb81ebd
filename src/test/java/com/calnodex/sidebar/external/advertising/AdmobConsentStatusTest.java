/*
 * Checks AdmobConsentStatus.fromCode: code 1 gives NON_PERSONALIZED, code 2 round-trips through
 * getCode, and an unknown code such as 7 gives NONE.
 */
package com.calnodex.sidebar.external.advertising;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdmobConsentStatusTest {

    @Test
    public void mapsKnownCodesAndFallsBackToNone() {
        assertEquals(AdmobConsentStatus.NON_PERSONALIZED, AdmobConsentStatus.fromCode(1));
        assertEquals(2, AdmobConsentStatus.fromCode(2).getCode());
        assertEquals(AdmobConsentStatus.NONE, AdmobConsentStatus.fromCode(7));
    }
}
