// Stand-in for constraintlayout (androidx.constraintlayout.motion.widget.ViewTransition): only what this code calls; the app itself never reaches it.
package androidx.constraintlayout.motion.widget;

@SuppressWarnings({"rawtypes", "unused"})
public class ViewTransition {
    public static void a(ViewTransition transition, android.view.View[] views) { throw new UnsupportedOperationException("constraintlayout"); }
}
