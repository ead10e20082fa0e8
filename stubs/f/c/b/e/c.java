// Stand-in for the consent SDK's ConsentInformation: consent is not required (status 1) unless a
// test sets another status; one shared state per process.
package f.c.b.e;

import android.app.Activity;

public class c {
    // 1 not required, 2 required, 3 obtained.
    private static int status = 1;

    // Test hook: the consent status the next checks see (2 = required).
    public static void setConsentStatusForTest(int consentStatus) {
        status = consentStatus;
    }

    public int getConsentStatus() {
        return status;
    }

    void obtain() {
        status = 3;
    }

    // No consent server here: the update succeeds with the current status.
    public void requestConsentInfoUpdate(Activity activity, d_2 params, b onSuccess, a onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public interface b {
        void onConsentInfoUpdateSuccess();
    }

    public interface a {
        void onConsentInfoUpdateFailure(e_2 formError);
    }
}
