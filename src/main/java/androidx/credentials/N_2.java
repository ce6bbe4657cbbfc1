package androidx.credentials;

import android.os.Bundle;

/**
 * Wraps a bundle of response data in a platform create-credential response object.
 */
public abstract class N_2 {
  public static android.credentials.CreateCredentialResponse d(Bundle bundle) {
    return new android.credentials.CreateCredentialResponse(bundle);
  }

}
