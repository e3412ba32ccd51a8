/*
 * Draws the keyboard as usual and, while an emoji page (kbdIndex 6 to 48) is shown, rewrites each
 * key's label with the emoji for its code, using the same table lookup as MActivity.onKey. It
 * reads utils.kbdIndex and utils.ckbd, which MActivity sets, so the group named by ckbd must match
 * the page on display for the labels to be right. Labels change after super.onDraw has painted the
 * keys. invalidateAllKeys then marks every key for redraw, so the new labels appear on the next
 * pass.
 */
package com.mivonia.telugukeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.mivonia.telugukeyboard.common.utils;

import java.util.Arrays;

public class myKeyboardView extends KeyboardView {

    /**
     * This two-argument constructor is the one used when the view is inflated from a layout file.
     */
    public myKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public myKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (utils.kbdIndex >= 6 && utils.kbdIndex <= 48) {

            for (Keyboard.Key key : getKeyboard().getKeys()) {
                String result = null;

                // Navigation codes keep their layout labels, except code 0, which gets a single
                // space so the key shows blank.
                if (key.codes[0] == 0 || key.codes[0] == 1060 || key.codes[0] == 1062 || (key.codes[0] >= 1000 && key.codes[0] <= 1008)) {
                    switch (key.codes[0]) {
                        case 0:
                            key.label = " ";
                            break;
                        default:
                            break;
                    }
                } else {
                    // Key code n maps to element n-1 of the current group's table, as in onKey;
                    // for example, code 3 on a smiley page is labelled with utils.smiley[2]. Flags
                    // add a second code point when the code appears in flag2index.
                    switch (utils.ckbd) {
                        case "smiley": {
                            result = String.valueOf(Character.toChars(utils.smiley[key.codes[0] - 1]));
                            break;
                        }

                        case "animals": {
                            result = String.valueOf(Character.toChars(utils.animal[key.codes[0] - 1]));
                            break;
                        }

                        case "food": {
                            result = String.valueOf(Character.toChars(utils.food[key.codes[0] - 1]));
                            break;
                        }

                        case "activity": {
                            result = String.valueOf(Character.toChars(utils.activity[key.codes[0] - 1]));
                            break;
                        }

                        case "travel": {
                            result = String.valueOf(Character.toChars(utils.travel[key.codes[0] - 1]));
                            break;
                        }

                        case "objects": {
                            result = String.valueOf(Character.toChars(utils.object[key.codes[0] - 1]));
                            break;
                        }

                        case "symbols": {
                            result = String.valueOf(Character.toChars(utils.symbol[key.codes[0] - 1]));
                            break;
                        }

                        case "flags": {
                            result = String.valueOf(Character.toChars(utils.flag1[key.codes[0] - 1]));
                            int c2 = Arrays.binarySearch(utils.flag2index, key.codes[0]);
                            if (c2 >= 0) {
                                result += String.valueOf(Character.toChars(utils.flag2[c2]));
                            }
                            System.out.println("Flag - " + key.codes[0] + result);
                            break;
                        }
                    }

                    key.label = result;
                }
            }
            utils.kbv.invalidateAllKeys();
        }
    }
}
