// Compile-only stand-in for Material's TextInputLayout, reached by no job of this app.
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public View q;
}
