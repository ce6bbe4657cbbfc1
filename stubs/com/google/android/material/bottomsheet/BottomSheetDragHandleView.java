// Stand-in for material (com.google.android.material.bottomsheet.BottomSheetDragHandleView): only what this code calls; the app itself never reaches it.
package com.google.android.material.bottomsheet;

@SuppressWarnings({"rawtypes", "unused"})
public class BottomSheetDragHandleView {
    public boolean a() { throw new UnsupportedOperationException("material"); }
}
