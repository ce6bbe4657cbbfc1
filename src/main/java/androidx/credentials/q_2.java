package androidx.credentials;

/**
 * Starts an empty builder for trusted bidding data used by a custom audience.
 */
public abstract class q_2 {
  public static android.adservices.customaudience.TrustedBiddingData.Builder
      c() {
    return new android.adservices.customaudience.TrustedBiddingData.Builder();
  }

}
