/*
 * Text watcher that reformats an amount field on each change by passing the current text, the
 * field, an integer-digit limit and a decimal-digit limit to MoneyFormatter.formatInput.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.honeywell.greenhouse.common.utils.MoneyFormatter;

final class NumberFormatWatcher implements TextWatcher {
    final AddRemoteUnloadActivity activity;
    final EditText editText;
    final int integerDigits;
    final int decimalDigits;

    NumberFormatWatcher(AddRemoteUnloadActivity activity, EditText editText, int decimalDigits) {
        this.activity = activity;
        this.editText = editText;
        // The integer-digit limit is fixed at 7 for every instance. Only the decimal limit is
        // chosen by the caller.
        this.integerDigits = 7;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Formatting happens in onTextChanged; the other two hooks are left empty.
        MoneyFormatter.formatInput(s, this.editText, this.integerDigits, this.decimalDigits);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
