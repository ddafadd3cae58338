// Stand-in for Google's native templates NativeTemplateStyle.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public NativeTemplateStyle() {
    }
}
