// Stand-in for Android-PickerView 3.x listener.CustomListener (obfuscated name kept as the callers write it)
package com.bigkoo.pickerview.b;

import android.view.View;

public interface a {
    void a(View root);
}
