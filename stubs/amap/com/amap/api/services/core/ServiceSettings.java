// Stand-in for AMap's SDK: the privacy consent switches; there is no AMap service to tell.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    public static void updatePrivacyShow(Context c, boolean shown, boolean hasPolicy) {}
    public static void updatePrivacyAgree(Context c, boolean agreed) {}
}
