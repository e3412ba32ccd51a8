package com.mivonia.telugukeyboard.common;

import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.Vibrator;

import com.mivonia.telugukeyboard.R;
import com.mivonia.telugukeyboard.ads.bannerAds;
import com.mivonia.telugukeyboard.ads.interstitialAds;
import com.mivonia.telugukeyboard.ads.rewardedAds;
import com.mivonia.telugukeyboard.myKeyboardView;

import java.util.Arrays;

/**
 * State shared by MActivity and myKeyboardView: the preferences, the services, the 51 pages and
 * the text that the smiley and emoji keys commit.
 */
public class utils {
    public static SharedPreferences sharedpref;
    public static SharedPreferences.Editor editor;
    public static AudioManager am1;
    public static Vibrator vb;
    public static myKeyboardView kbv;

    public static bannerAds bAds;
    public static interstitialAds iAds;
    public static rewardedAds rAds;

    public static Keyboard[] mainkb = new Keyboard[51];
    public static Keyboard ckb;
    public static int kbdIndex;
    public static String ckbd;

    // The layouts of pages 1–50; page 0 is xml/qwerty or xml/alpha. The emoji categories share
    // xml/emoji1 (slots 1–4, with the category keys), emoji2 (slots 5–8) and so on, and
    // myKeyboardView labels each slot from its category's table.
    public static int[] xmlKbdList = {0, R.xml.telugu1, R.xml.telugu2, R.xml.numbers, R.xml.symbols, R.xml.smiles,
            R.xml.emoji1, R.xml.emoji2, R.xml.emoji3, R.xml.emoji4, R.xml.emoji5, R.xml.emoji6, R.xml.emoji7,
            R.xml.emoji1, R.xml.emoji2, R.xml.emoji3, R.xml.emoji4, R.xml.emoji5,
            R.xml.emoji1, R.xml.emoji2, R.xml.emoji3,
            R.xml.emoji1, R.xml.emoji2,
            R.xml.emoji1, R.xml.emoji2, R.xml.emoji3, R.xml.emoji4,
            R.xml.emoji1, R.xml.emoji2, R.xml.emoji3, R.xml.emoji4, R.xml.emoji5, R.xml.emoji6,
            R.xml.emoji1, R.xml.emoji2, R.xml.emoji3, R.xml.emoji4, R.xml.emoji5, R.xml.emoji6, R.xml.emoji7, R.xml.emoji8,
            R.xml.emoji1, R.xml.emoji2, R.xml.emoji3, R.xml.emoji4, R.xml.emoji5, R.xml.emoji6, R.xml.emoji7, R.xml.emoji8,
            R.xml.digits, R.xml.signs};

    // The page groups of MActivity.kbdCategory; 3–10 name the emoji categories.
    public static String[] kbdList = {"english", "telugu", "numbers", "smiley", "animals", "food", "activity",
            "travel", "objects", "symbols", "flags", "digits", "signs"};

    // Committed by keys 4001–4021.
    public static String[] smiles = {":-)", ":-(", ";-)", ":-D", ":-P", ":-O", ":-*", ":'(", ":-|", ":-/", "B-)",
            "O:-)", ">:-(", ":-$", ":-X", "^_^", "-_-", "o_O", "<3", "</3", "XD"};

    // Code points of the emoji slots: slot k of a category commits entry k-1, four slots a page.
    public static int[] smiley = codePoints(0x1F600, 28);
    public static int[] animal = codePoints(0x1F400, 20);
    public static int[] food = codePoints(0x1F345, 12);
    public static int[] activity = codePoints(0x1F3A8, 8);
    public static int[] travel = codePoints(0x1F680, 16);
    public static int[] object = codePoints(0x1F4E0, 24);
    public static int[] symbol = codePoints(0x1F500, 32);

    // Flags: four of one code point, then countries of two regional indicators, the second in
    // flag2 for the slots listed in flag2index.
    public static int[] flag1 = Arrays.copyOf(new int[]{0x1F3C1, 0x1F6A9, 0x1F38C, 0x1F3F4}, 32);
    public static int[] flag2 = new int[28];
    public static int[] flag2index = new int[28];

    static {
        String countries = "INUSGBCAAUJPCNDEFRITESBRRUZANZSGAESALKNPBDPKMYIDKRMXARNG";
        for (int i = 0; i < flag2.length; i++) {
            flag1[i + 4] = 0x1F1E6 + countries.charAt(2 * i) - 'A';
            flag2[i] = 0x1F1E6 + countries.charAt(2 * i + 1) - 'A';
            flag2index[i] = i + 5;
        }
    }

    private static int[] codePoints(int first, int count) {
        int[] points = new int[count];
        for (int i = 0; i < count; i++)
            points[i] = first + i;
        return points;
    }
}
