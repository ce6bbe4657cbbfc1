package androidx.credentials;

/**
 * Constructs an ad-selection impression report request from an ad selection id and the
 * configuration used for that selection.
 */
public abstract class I_2 {
  public static android.adservices.adselection.ReportImpressionRequest a(long adSelectionId, android.adservices.adselection.AdSelectionConfig config) {
    return new android.adservices.adselection.ReportImpressionRequest(adSelectionId, config);
  }

}
