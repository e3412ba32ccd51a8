package com.mivonia.telugukeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mivonia.telugukeyboard.common.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The keyboard's start, with Robolectric as its host: binds MActivity as Android does, creates
 * its input view, starts input on a text field and presses each key code given in -Dkeys, as
 * myKeyboardView would. Then prints the field's text and the page. Run as the README shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static MActivity open(EditText field) {
        MActivity keyboard = Robolectric.setupService(MActivity.class);
        keyboard.onCreateInputView();
        EditorInfo info = new EditorInfo();
        keyboard.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
        return keyboard;
    }

    static void press(MActivity keyboard, int... codes) {
        for (int code : codes) {
            keyboard.onKey(code, new int[]{code});
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        MActivity keyboard = open(field);
        for (String code : System.getProperty("keys", "").trim().split("\\s+")) {
            if (!code.isEmpty())
                press(keyboard, Integer.parseInt(code));
        }
        System.out.println("text: " + field.getText());
        System.out.println("page: " + utils.kbdIndex + " (" + utils.ckbd + ")");
    }
}
