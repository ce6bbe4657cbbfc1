package androidx.credentials;

/**
 * Holds one static no-argument method whose empty body has no effect.
 */
public abstract class C_2 {
  public static void c() {
  }
  
}
