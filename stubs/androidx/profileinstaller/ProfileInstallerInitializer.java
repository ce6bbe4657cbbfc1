// Stand-in for profileinstaller (androidx.profileinstaller.ProfileInstallerInitializer): only what the first commit calls; no job of this app reaches it.
package androidx.profileinstaller;

@SuppressWarnings({"rawtypes", "unused"})
public class ProfileInstallerInitializer {
    public static void a(android.content.Context context) { throw new UnsupportedOperationException("profileinstaller"); }
    public static void b(android.content.Context context) { throw new UnsupportedOperationException("profileinstaller"); }
}
