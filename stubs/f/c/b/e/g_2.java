// Stand-in for the consent SDK's OnConsentFormLoadSuccessListener.
package f.c.b.e;

public interface g_2 {
    void onConsentFormLoadSuccess(b consentForm);
}
