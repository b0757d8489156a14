// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: its library loader.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
