/*
 * Counts down 60 seconds in one-second steps on a send-code button, disabling it and showing the
 * seconds left, then re-enables it with its send label. The caller starts the countdown with the
 * inherited start().
 */
package com.honeywell.greenhouse.common.widget;

import android.os.CountDownTimer;
import android.widget.Button;

import com.honeywell.greenhouse.common.R;

public final class SendCodeTimer extends CountDownTimer {

    private Button button;

    public SendCodeTimer(Button button) {
        super(60 * 1000, 1000);

        this.button = button;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows as 59s.
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public final void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.common_send);
    }
}
