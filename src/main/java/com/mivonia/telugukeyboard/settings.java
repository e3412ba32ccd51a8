package com.mivonia.telugukeyboard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The keyboard's settings: "sound", "vibrate", "alpha" (1 for the alphabetical English page) and
 * "kbvcolor" (the keyboard's background) in the "telugu" preferences that MActivity reads.
 */
public class settings extends Activity {
    // The colours of the radio buttons in layout/settings, in their order; the first is the default.
    static final int[] colours = {Color.MAGENTA, Color.BLACK, 0xff1565c0, 0xff2e7d32};

    private SharedPreferences sharedpref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        sharedpref = getSharedPreferences("telugu", MODE_PRIVATE);

        bind(R.id.sound, "sound");
        bind(R.id.vibrate, "vibrate");

        CheckBox alpha = findViewById(R.id.alpha);
        alpha.setChecked(sharedpref.getInt("alpha", 0) == 1);
        alpha.setOnCheckedChangeListener((button, on) -> sharedpref.edit().putInt("alpha", on ? 1 : 0).apply());

        RadioGroup kbvcolor = findViewById(R.id.kbvcolor);
        int stored = sharedpref.getInt("kbvcolor", colours[0]);
        for (int i = 0; i < colours.length; i++) {
            if (colours[i] == stored)
                ((RadioButton) kbvcolor.getChildAt(i)).setChecked(true);
        }
        kbvcolor.setOnCheckedChangeListener((group, id) ->
                sharedpref.edit().putInt("kbvcolor", colours[group.indexOfChild(group.findViewById(id))]).apply());
    }

    private void bind(int id, String key) {
        CheckBox box = findViewById(id);
        box.setChecked(sharedpref.getBoolean(key, false));
        box.setOnCheckedChangeListener((button, on) -> sharedpref.edit().putBoolean(key, on).apply());
    }
}
