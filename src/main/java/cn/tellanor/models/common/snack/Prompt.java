package cn.tellanor.models.common.snack;

import android.graphics.Color;

/**
 * Theme of a TSnackbar: its background color.
 */
public enum Prompt {
    SUCCESS(Color.parseColor("#FF4CAF50")),
    ERROR(Color.parseColor("#FFF44336"));

    private final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
