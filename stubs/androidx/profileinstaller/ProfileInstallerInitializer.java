// Stand-in for profileinstaller (androidx.profileinstaller.ProfileInstallerInitializer): only what this code calls; the app itself never reaches it.
package androidx.profileinstaller;

@SuppressWarnings({"rawtypes", "unused"})
public class ProfileInstallerInitializer {
    public static void a(android.content.Context context) { throw new UnsupportedOperationException("profileinstaller"); }
    public static void b(android.content.Context context) { throw new UnsupportedOperationException("profileinstaller"); }
}
