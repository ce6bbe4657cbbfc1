package androidx.credentials;

import android.os.Bundle;

public abstract class r {
  public static android.adservices.customaudience.LeaveCustomAudienceRequest.Builder
      b() {
    return new android.adservices.customaudience.LeaveCustomAudienceRequest.Builder();
  }

  public static android.credentials.ClearCredentialStateRequest c(
      Bundle bundle) {
    return new android.credentials.ClearCredentialStateRequest(bundle);
  }

}
