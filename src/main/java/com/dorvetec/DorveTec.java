package com.dorvetec;

import android.content.Context;

public class DorveTec {
    // Names are bound by the native library and must stay as they are.
    static native void _lambda$SignCheck$0();
    static native void _lambda$SignCheck$1();

    public static native void estory(Context context);
}
