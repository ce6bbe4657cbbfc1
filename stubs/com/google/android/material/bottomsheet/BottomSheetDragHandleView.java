// Stand-in for material (com.google.android.material.bottomsheet.BottomSheetDragHandleView): only what the first commit calls; no job of this app reaches it.
package com.google.android.material.bottomsheet;

@SuppressWarnings({"rawtypes", "unused"})
public class BottomSheetDragHandleView {
    public boolean a() { throw new UnsupportedOperationException("material"); }
}
