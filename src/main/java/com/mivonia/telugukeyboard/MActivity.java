/*
 * Runs the keyboard as an input method. onCreateInputView loads preferences, ads and 51 layouts
 * into static fields of utils, and onKey turns each key press into committed text or a layout
 * change. utils.kbdIndex selects the layout in utils.mainkb, and kbdCategory must be called after
 * each change to it so that utils.ckbd names that layout's group, which onKey and myKeyboardView
 * read to look up emoji. playClick runs before the text handling in onKey. Besides sound and
 * vibration, it performs the layout switches and opens settings or help for codes 3002, 3003 and
 * 20000–20007, which onKey then commits as empty text.
 */
package com.mivonia.telugukeyboard;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.mivonia.telugukeyboard.ads.AdUtils;
import com.mivonia.telugukeyboard.ads.bannerAds;
import com.mivonia.telugukeyboard.ads.interstitialAds;
import com.mivonia.telugukeyboard.ads.rewardedAds;
import com.mivonia.telugukeyboard.common.alertWindowPermission;
import com.mivonia.telugukeyboard.common.utils;

import java.util.Arrays;

public class MActivity extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Fetched again at the top of every onKey, so it refers to the editor bound at the time of
     * that key press.
     */
    InputConnection ic;

    /**
     * Shift state for the Telugu and QWERTY layouts. Codes 20000 to 20002 reset it to false. On
     * layout 0 it is reread from the keyboard's own shifted flag before each letter.
     */
    private boolean shift = false;

    @Override
    public View onCreateInputView() {
        View v = this.getLayoutInflater().inflate(R.layout.main, null);
        // Preferences, audio, vibrator and view are stored in shared static fields here, so every
        // other method of this class assumes onCreateInputView has already run.
        utils.sharedpref = getSharedPreferences("telugu", MODE_PRIVATE);

        utils.editor = utils.sharedpref.edit();

        utils.am1 = (AudioManager) getSystemService(AUDIO_SERVICE);

        utils.vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // On API 23 and above, each inflation of the view launches the alertWindowPermission
        // activity until the alertwindowpermission flag is stored as true. FLAG_ACTIVITY_NEW_TASK
        // is needed because an activity started from a service context has no task to join.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!utils.sharedpref.getBoolean("alertwindowpermission", false)) {
                Intent i = new Intent(MActivity.this, alertWindowPermission.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        }

        try {
            // When the installed versionName differs from the stored appversion (default "1.0"),
            // every saved setting is wiped and only the new version is written. SharedPreferences
            // applies clear() before the puts of the same editor, so sound, vibrate, alpha,
            // kbvcolor, interval and alertwindowpermission all fall back to their defaults.
            if (!getPackageManager().getPackageInfo(getPackageName(), 0).versionName.equals(utils.sharedpref.getString("appversion", "1.0"))) {
                utils.editor.clear();
                utils.editor.putString("appversion", getPackageManager().getPackageInfo(getPackageName(), 0).versionName).apply();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        utils.kbv = v.findViewById(R.id.keyboard);

        // If no colour is saved, the background is opaque magenta.
        utils.kbv.setBackgroundColor(utils.sharedpref.getInt("kbvcolor", Color.MAGENTA));

        utils.kbv.setPreviewEnabled(false);

        // Each ad helper is built and initialised on every inflation; the banner is reloaded again
        // by each layout or menu key in playClick.
        utils.bAds = new bannerAds(MActivity.this, v.findViewById(R.id.adView), getString(R.string.banner), v.findViewById(R.id.adll));
        utils.bAds.initAd();

        utils.iAds = new interstitialAds(MActivity.this, getString(R.string.interstitial));
        utils.iAds.initAd();

        utils.rAds = new rewardedAds(this, getString(R.string.rewarded));
        utils.rAds.initAd();

        // All 51 layouts are built up front, so switching only swaps references. Index 0 is the
        // alpha layout when the alpha preference is 1 and QWERTY otherwise. Every other index i
        // comes from utils.xmlKbdList[i], which therefore needs at least 51 entries.
        for (int i = 0; i < 51; i++) {
            if (i == 0) {
                if (utils.sharedpref.getInt("alpha", 0) == 1) {
                    utils.mainkb[i] = new Keyboard(MActivity.this, R.xml.alpha);
                } else {
                    utils.mainkb[i] = new Keyboard(MActivity.this, R.xml.qwerty);
                }
            } else {
                utils.mainkb[i] = new Keyboard(MActivity.this, utils.xmlKbdList[i]);
            }
        }

        // Input always starts on Telugu layout 1, whatever was shown before.
        utils.kbv.setKeyboard(utils.mainkb[1]);
        utils.kbdIndex = 1;
        kbdCategory();

        utils.kbv.setOnKeyboardActionListener(this);

        utils.kbv.invalidateAllKeys();

        return v;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        ic = getCurrentInputConnection();

        // playClick runs first, so a switch key has already changed kbdIndex before the code below
        // reads it.
        playClick(primaryCode);

        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                ic.deleteSurroundingText(1, 0);
                break;

            case Keyboard.KEYCODE_DONE:
                // Only the action bits and the no-enter flag are kept, so a field with
                // IME_FLAG_NO_ENTER_ACTION never matches an action case. Example:
                // IME_ACTION_SEARCH performs a search, but IME_ACTION_SEARCH |
                // IME_FLAG_NO_ENTER_ACTION falls to the default case.
                switch (getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                    case EditorInfo.IME_ACTION_GO:
                        ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                        break;

                    case EditorInfo.IME_ACTION_SEARCH:
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        break;

                    case EditorInfo.IME_ACTION_SEND:
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        break;

                    case EditorInfo.IME_ACTION_NEXT:
                        ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        break;

                    default:
                        // Fields with no listed action get an Enter key-down event followed by a
                        // request for the GO action.
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                        ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                }
                break;

            //keyboard change to 0 - Qwerty, 1,2 - telugu
            case Keyboard.KEYCODE_SHIFT:
                // On the Telugu layouts, shift swaps between layouts 1 and 2 instead of changing
                // case. On QWERTY it sets the shifted flag that the letter branch below reads
                // back. On any other layout only the flag flips.
                shift = !shift;
                utils.ckb = utils.kbv.getKeyboard();

                if (utils.kbdIndex == 1) {
                    utils.mainkb[2].setShifted(shift);
                    utils.kbv.setKeyboard(utils.mainkb[2]);
                    utils.kbdIndex = 2;
                } else if (utils.kbdIndex == 2) {
                    utils.kbv.setKeyboard(utils.mainkb[1]);
                    utils.kbdIndex = 1;
                } else if (utils.kbdIndex == 0)//qwerty keyboard
                {
                    utils.mainkb[0].setShifted(shift);
                }

                kbdCategory();

                utils.kbv.invalidateAllKeys();
                break;

            default:
                utils.ckb = utils.kbv.getKeyboard();

                // keyboard switch keys are handled in playClick
                if ((primaryCode >= 20000 && primaryCode <= 20007) || primaryCode == 3002 || primaryCode == 3003)
                {
                    ic.commitText("", 0);
                } else if (utils.kbdIndex == 0)//qwerty keyboard
                {
                    // Code 20010 commits the whole string ".com".
                    if (primaryCode == 20010) {
                        ic.commitText(".com", 1);
                    } else {
                        // Key codes are Unicode chars. Example: code 97 on a shifted layout
                        // commits "A", while digits and punctuation pass through unchanged.
                        char code = (char) primaryCode;
                        shift = utils.mainkb[0].isShifted();
                        if (Character.isLetter(code) && shift) {
                            code = Character.toUpperCase(code);
                        }

                        ic.commitText(String.valueOf(code), 1);
                    }
                } else if (utils.kbdIndex == 1 || utils.kbdIndex == 2) //telugu keyboards
                {
                    // Code 3001 stands for the conjunct క్ష, which is three chars and so cannot
                    // come from a single char cast; every other Telugu code is its own character.
                    if (primaryCode == 3001) {
                        ic.commitText("క్ష", 1);
                    } else {
                        ic.commitText(String.valueOf((char) primaryCode), 1);
                    }
                } else if ((utils.kbdIndex >= 3 && utils.kbdIndex <= 5) || utils.kbdIndex == 49 || utils.kbdIndex == 50)
                {
                    // Codes 4001 to 4021 index the utils.smiles strings from zero, so 4005 commits
                    // smiles[4]; the array needs 21 entries.
                    if (primaryCode >= 4001 && primaryCode <= 4021)
                        ic.commitText(utils.smiles[primaryCode - 4001], 1);
                    else
                        ic.commitText(String.valueOf((char) primaryCode), 1);
                } else if (utils.kbdIndex >= 6 && utils.kbdIndex <= 48) // emoji keyboards
                {
                    // Navigation keys on emoji pages: 1060 and 1062 step to the previous or next
                    // page, and 1000 returns to Telugu layout 1. Codes 1001 to 1008 jump to the
                    // first page of a group, and their start indices match the ranges in
                    // kbdCategory. Code 0 matches no case below, so the current page is just set
                    // again.
                    if (primaryCode == 0 || primaryCode == 1060 || primaryCode == 1062 || (primaryCode >= 1000 && primaryCode <= 1008)) {
                        switch (primaryCode) {
                            case 1060:
                                swipeLeft();
                                break;

                            case 1062:
                                swipeRight();
                                break;

                            case 1000:
                                utils.kbdIndex = 1;
                                break;

                            case 1001:
                                utils.kbdIndex = 6;
                                break;

                            case 1002:
                                utils.kbdIndex = 13;
                                break;

                            case 1003:
                                utils.kbdIndex = 18;
                                break;

                            case 1004:
                                utils.kbdIndex = 21;
                                break;

                            case 1005:
                                utils.kbdIndex = 23;
                                break;

                            case 1006:
                                utils.kbdIndex = 27;
                                break;

                            case 1007:
                                utils.kbdIndex = 33;
                                break;

                            case 1008:
                                utils.kbdIndex = 41;
                                break;
                        }

                        // swipeLeft and swipeRight change only the index, so the layout is swapped
                        // here for every navigation code. kbdCategory updates utils.ckbd when a
                        // group boundary is crossed.
                        utils.kbv.setKeyboard(utils.mainkb[utils.kbdIndex]);
                        kbdCategory();

                    } else {
                        // Other codes on emoji pages are 1-based positions in the current group's
                        // code point table; for example, code 1 on a smiley page commits
                        // utils.smiley[0]. Character.toChars turns code points above U+FFFF into a
                        // surrogate pair.
                        String result = null;
                        switch (utils.ckbd) {
                            case "smiley": {
                                result = String.valueOf(Character.toChars(utils.smiley[primaryCode - 1]));
                                break;
                            }

                            case "animals": {
                                result = String.valueOf(Character.toChars(utils.animal[primaryCode - 1]));
                                break;
                            }

                            case "food": {
                                result = String.valueOf(Character.toChars(utils.food[primaryCode - 1]));
                                break;
                            }

                            case "activity": {
                                result = String.valueOf(Character.toChars(utils.activity[primaryCode - 1]));
                                break;
                            }

                            case "travel": {
                                result = String.valueOf(Character.toChars(utils.travel[primaryCode - 1]));
                                break;
                            }

                            case "objects": {
                                result = String.valueOf(Character.toChars(utils.object[primaryCode - 1]));
                                break;
                            }

                            case "symbols": {
                                result = String.valueOf(Character.toChars(utils.symbol[primaryCode - 1]));
                                break;
                            }

                            case "flags": {
                                // Flag emoji take two code points. flag1 gives the first, and the
                                // second comes from flag2 only when the key code is found in
                                // flag2index, which binarySearch needs sorted ascending. Example:
                                // if code 7 sits at position 2 of flag2index, flag2[2] is
                                // appended.
                                result = String.valueOf(Character.toChars(utils.flag1[primaryCode - 1]));
                                int c2 = Arrays.binarySearch(utils.flag2index, primaryCode);
                                if (c2 >= 0) {
                                    result += String.valueOf(Character.toChars(utils.flag2[c2]));
                                }
                                break;
                            }
                        }

                        ic.commitText(result, 1);
                    }
                }
        }

    }

    @Override
    public void onPress(int primaryCode) {


    }

    /**
     * Gives feedback and performs the non-text actions of a key; onKey calls it before committing
     * anything. The sound and vibrate preferences are read on every press, so changes take effect
     * without rebuilding the view. Volume is 0.5 with sound on and 0 otherwise.
     */
    private void playClick(int keyCode) {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        float volume = utils.sharedpref.getBoolean("sound", false) ? 0.5f : 0f;

        // The click effect plays on every press, in addition to the key-specific effect chosen
        // below.
        if (utils.sharedpref.getBoolean("sound", false)) {
            utils.am1.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);
        } else {
            utils.am1.playSoundEffect(AudioManager.FX_KEY_CLICK, 0f);
        }

        // With vibrate on, each press vibrates for 50 ms.
        if (utils.sharedpref.getBoolean("vibrate", false)) {
            utils.vb.vibrate(50);
        } else {
            utils.vb.vibrate(0);
        }

        switch (keyCode) {
            case Keyboard.KEYCODE_DELETE:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE, volume);
                break;
            case Keyboard.KEYCODE_DONE:
            case 10:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN, volume);
                break;
            case 32:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR, volume);
                break;
            // 3002 flips between layouts 3 and 4 and moves 5 to 4; from any other layout the index
            // stays and the current layout is set again.
            case 3002:
                utils.bAds.loadBanner();
                if (utils.kbdIndex == 3) {
                    utils.kbdIndex = 4;
                } else if (utils.kbdIndex == 4) {
                    utils.kbdIndex = 3;
                } else if (utils.kbdIndex == 5) {
                    utils.kbdIndex = 4;
                }
                utils.kbv.setKeyboard(utils.mainkb[utils.kbdIndex]);
                kbdCategory();

                utils.kbv.invalidateAllKeys();
                break;
            case 3003:
                utils.bAds.loadBanner();
                utils.kbv.setKeyboard(utils.mainkb[5]);
                utils.kbdIndex = 5;
                kbdCategory();

                utils.kbv.invalidateAllKeys();
                break;
            // 20000 returns to Telugu layout 1 with shift cleared.
            case 20000:
                utils.bAds.loadBanner();
                shift = false;
                utils.kbv.setKeyboard(utils.mainkb[1]);
                utils.kbdIndex = 1;
                kbdCategory();

                utils.kbv.invalidateAllKeys();

                break;

            // Layout 0 is rebuilt here rather than reused, so a change to the alpha preference is
            // picked up; the new object also starts unshifted.
            case 20001:
                utils.bAds.loadBanner();
                shift = false;
                if (utils.sharedpref.getInt("alpha", 0) == 1)
                    utils.mainkb[0] = new Keyboard(MActivity.this, R.xml.alpha);
                else
                    utils.mainkb[0] = new Keyboard(MActivity.this, R.xml.qwerty);
                utils.kbv.setKeyboard(utils.mainkb[0]);
                utils.kbdIndex = 0;
                kbdCategory();

                utils.kbv.invalidateAllKeys();
                break;

            case 20002:
                utils.bAds.loadBanner();
                shift = false;
                utils.kbv.setKeyboard(utils.mainkb[3]);
                utils.kbdIndex = 3;
                kbdCategory();

                utils.kbv.invalidateAllKeys();
                break;

            // 20003 and 20004 open the single-page layouts 49 and 50, and 20005 opens the first
            // emoji page, 6.
            case 20003:
                utils.bAds.loadBanner();
                utils.kbv.setKeyboard(utils.mainkb[49]);
                utils.kbdIndex = 49;
                kbdCategory();

                utils.kbv.invalidateAllKeys();
                break;

            case 20004:
                utils.bAds.loadBanner();
                utils.kbv.setKeyboard(utils.mainkb[50]);
                utils.kbdIndex = 50;
                kbdCategory();

                utils.kbv.invalidateAllKeys();
                break;

            case 20005:
                utils.bAds.loadBanner();
                utils.kbv.setKeyboard(utils.mainkb[6]);
                utils.kbdIndex = 6;
                kbdCategory();

                utils.kbv.invalidateAllKeys();
                break;

            // The rewarded ad takes precedence when its flag is set, and the interstitial is used
            // only otherwise. getAdGap is called only inside the chosen branch, so one press
            // touches the 30-second timer at most once.
            case 20006: {
                if (AdUtils.adrflag) {
                    if (getAdGap())
                        AdUtils.adr.show();
                } else if (AdUtils.adiflag) {
                    if (getAdGap())
                        AdUtils.adi.show();
                }

                utils.bAds.loadBanner();
                Intent i = new Intent(MActivity.this, settings.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                break;
            }

            case 20007: { // help
                if (AdUtils.adrflag) {
                    if (getAdGap())
                        AdUtils.adr.show();
                } else if (AdUtils.adiflag) {
                    if (getAdGap())
                        AdUtils.adi.show();
                }

                utils.bAds.loadBanner();
                Dialog dialog = new Dialog(this);
                // A TYPE_SYSTEM_ALERT window lets the dialog appear from the input method service,
                // which has no activity window. On API 23 and above this requires the
                // draw-over-other-apps permission.
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                dialog.setContentView(R.layout.help);
                dialog.setTitle("Help");

                TextView tit = dialog.findViewById(R.id.htitle);
                TextView subtit = dialog.findViewById(R.id.hsubtitle);
                TextView htxt = dialog.findViewById(R.id.helptxt);

                TextView ex1 = dialog.findViewById(R.id.ex1);
                TextView ex2 = dialog.findViewById(R.id.ex2);
                TextView ex3 = dialog.findViewById(R.id.ex3);
                TextView ex4 = dialog.findViewById(R.id.ex4);
                TextView ex5 = dialog.findViewById(R.id.ex5);
                TextView ex6 = dialog.findViewById(R.id.ex6);

                // Each example spells a Telugu word as the key sequence that types it: consonants,
                // then vowel signs or virama.
                tit.setText("తెలుగు కీబోర్డ్");
                subtit.setText("పదాలు టైపుచేయు విదానం");
                htxt.setText("ఉదాహరణలు:");
                ex1.setText("1. గడప = గ డ ప");
                ex2.setText("2. కుర్చి = క ు ర ్ చ ి");
                ex3.setText("3. బల్ల = బ ల ్ ల");
                ex4.setText("4. వృక్షము = వ ృ క్ష మ ు");
                ex5.setText("5. త్రాగునీరు = త ్ ర ా గ ు న ీ ర ు");
                ex6.setText("6. ఆహారం = ఆ హ ా ర ం");
                dialog.show();
                break;
            }

            // Ordinary keys, emoji keys included, get the standard keypress sound. The layout and
            // menu codes above play no key-specific sound.
            default:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, volume);
                break;
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeLeft() {
        // Steps back one emoji page and wraps from page 6 to page 48; for example, 13 becomes 12,
        // the last page of the preceding group. Only kbdIndex changes, so setting the layout and
        // calling kbdCategory is left to the caller. Indices below 6 are unchanged.
        if (utils.kbdIndex > 6) {
            utils.kbdIndex = utils.kbdIndex - 1;
        } else if (utils.kbdIndex == 6) {
            utils.kbdIndex = 48;
        }
    }

    @Override
    public void swipeRight() {
        // Steps forward one page and wraps 48 back to 6; for example, 12 becomes 13, the first
        // page of the next group. Any index under 48 is incremented, and as with swipeLeft only
        // the index changes.
        if (utils.kbdIndex < 48) {
            utils.kbdIndex = utils.kbdIndex + 1;
        } else if (utils.kbdIndex == 48) {
            utils.kbdIndex = 6;
        }
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
    }

    /**
     * Maps kbdIndex to an entry of utils.kbdList. 0 gives entry 0 and 1–2 give entry 1, then 3–5,
     * 6–12, 13–17, 18–20, 21–22, 23–26, 27–32, 33–40 and 41–48 follow, and 49 and 50 stand alone,
     * for entries 0 to 12. Example: index 15 falls in 13–17 and picks kbdList[4]. An index outside
     * 0–50 leaves utils.ckbd unchanged.
     */
    public void kbdCategory() {
        if (utils.kbdIndex == 0)
            utils.ckbd = utils.kbdList[0];
        else if (utils.kbdIndex >= 1 && utils.kbdIndex <= 2)
            utils.ckbd = utils.kbdList[1];
        else if (utils.kbdIndex >= 3 && utils.kbdIndex <= 5)
            utils.ckbd = utils.kbdList[2];
        else if (utils.kbdIndex >= 6 && utils.kbdIndex <= 12)
            utils.ckbd = utils.kbdList[3];
        else if (utils.kbdIndex >= 13 && utils.kbdIndex <= 17)
            utils.ckbd = utils.kbdList[4];
        else if (utils.kbdIndex >= 18 && utils.kbdIndex <= 20)
            utils.ckbd = utils.kbdList[5];
        else if (utils.kbdIndex >= 21 && utils.kbdIndex <= 22)
            utils.ckbd = utils.kbdList[6];
        else if (utils.kbdIndex >= 23 && utils.kbdIndex <= 26)
            utils.ckbd = utils.kbdList[7];
        else if (utils.kbdIndex >= 27 && utils.kbdIndex <= 32)
            utils.ckbd = utils.kbdList[8];
        else if (utils.kbdIndex >= 33 && utils.kbdIndex <= 40)
            utils.ckbd = utils.kbdList[9];
        else if (utils.kbdIndex >= 41 && utils.kbdIndex <= 48)
            utils.ckbd = utils.kbdList[10];
        else if (utils.kbdIndex == 49)
            utils.ckbd = utils.kbdList[11];
        else if (utils.kbdIndex == 50)
            utils.ckbd = utils.kbdList[12];
    }

    /**
     * Returns true at most once per 30 seconds, tracked by the interval preference. On the first
     * call nothing is stored, so the default equals now: the difference is 0, the time is saved,
     * and false is returned. Example: with 100000 saved, now 125000 gives 25000, so false is
     * returned and nothing is saved; now 131000 gives 31000, saves 131000 and returns true.
     */
    private boolean getAdGap() {
        boolean gcheck = false;

        long time = System.currentTimeMillis();

        utils.editor = utils.sharedpref.edit();

        if (time - utils.sharedpref.getLong("interval", time) == 0) {
            utils.editor.putLong("interval", time).apply();
        } else if (time - utils.sharedpref.getLong("interval", time) >= 30000) {
            utils.editor.putLong("interval", time).apply();
            gcheck = true;
        }
        return gcheck;
    }
}
