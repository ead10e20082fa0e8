// Stand-in for the consent SDK's OnConsentFormLoadFailureListener.
package f.c.b.e;

public interface f_2 {
    void onConsentFormLoadFailure(e_2 formError);
}
