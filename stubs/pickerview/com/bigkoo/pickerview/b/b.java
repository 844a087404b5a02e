// Stand-in for Android-PickerView 3.x listener.OnDismissListener (obfuscated name kept as the callers write it)
package com.bigkoo.pickerview.b;

public interface b {
    void a();
}
