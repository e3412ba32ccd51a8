/*
 * Drives MActivity under Robolectric through Start.open and Start.press, then checks what it
 * leaves behind: the EditText's text, the page state in utils, the "telugu" preferences, started
 * activities, dialogs, sounds, vibration and the AdUtils flags. Keys go in as the codes the
 * keyboard receives: characters, plus special codes such as -1 or 20001. Most tests open the
 * keyboard through typed.
 */
package com.mivonia.telugukeyboard;

import static com.mivonia.telugukeyboard.Start.open;
import static com.mivonia.telugukeyboard.Start.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mivonia.telugukeyboard.ads.AdUtils;
import com.mivonia.telugukeyboard.common.alertWindowPermission;
import com.mivonia.telugukeyboard.common.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("telugu", 0);
    final EditText field = new EditText(app);
    MActivity keyboard;

    /**
     * Stores the permission first, because otherwise opening also starts alertWindowPermission,
     * and getNextStartedActivity would return that ahead of the settings screen.
     */
    void typed(int... codes) {
        prefs.edit().putBoolean("alertwindowpermission", true).commit();
        keyboard = open(field);
        press(keyboard, codes);
    }

    String text() {
        return field.getText().toString();
    }

    static void assertPage(int page, String category) {
        assertEquals(page, utils.kbdIndex);
        assertEquals(category, utils.ckbd);
        assertSame(utils.mainkb[page], utils.kbv.getKeyboard());
    }

    static String label(int index) {
        return String.valueOf(utils.kbv.getKeyboard().getKeys().get(index).label);
    }

    @Test
    public void startShowsTeluguOnMagentaAndWipesAnOldVersionsPreferences() {
        // An appversion other than 1.0 makes the start drop the stored sound flag and store 1.0;
        // 0xffff00ff is magenta, settings.colours[0], the default colour.
        prefs.edit().putString("appversion", "0.9").putBoolean("sound", true).commit();
        open(field);
        assertPage(1, "telugu");
        assertEquals(0xffff00ff, ((ColorDrawable) utils.kbv.getBackground()).getColor());
        assertFalse(prefs.contains("sound"));
        assertEquals("1.0", prefs.getString("appversion", null));
        assertEquals(alertWindowPermission.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teluguLettersConjunctAndShift() {
        // 3001 commits the conjunct క్ష in one press; -1 moves page 1 to page 2, and after 'ఆ' a
        // second -1 brings back page 1.
        typed('క', 'ి', 3001, -1);
        assertPage(2, "telugu");
        press(keyboard, 'ఆ', -1);
        assertEquals("కిక్షఆ", text());
        assertPage(1, "telugu");
    }

    @Test
    public void englishShiftDotComAndAlphabeticalLayout() {
        // -1 turns the next letter b into B and 20010 commits .com; the default English page 0
        // starts with q.
        typed(20001, 'a', -1, 'b', 20010);
        assertPage(0, "english");
        assertEquals("q", label(0));
        assertEquals("aB.com", text());
        press(keyboard, 20000);
        assertPage(1, "telugu");
        // alpha is read when 20001 is pressed, without reopening, so the first key becomes a.
        prefs.edit().putInt("alpha", 1).commit();
        press(keyboard, 20001);
        assertEquals("a", label(0));
    }

    @Test
    public void numberSymbolSmileyDigitAndSignPages() {
        typed();
        // Each pair is a key and the page it must show: 3002 gives symbols 4, or numbers 3 when
        // already on 4, and 20003 and 20004 open digits 49 and signs 50.
        int[][] keyAndPage = {{20002, 3}, {3002, 4}, {3002, 3}, {3003, 5}, {3002, 4}, {20003, 49}, {20004, 50}};
        for (int[] step : keyAndPage) {
            press(keyboard, step[0]);
            assertSame(utils.mainkb[step[1]], utils.kbv.getKeyboard());
        }
        assertPage(50, "signs");
        // 4000 + n commits smiles[n - 1], so 4021, the last key, gives XD.
        press(keyboard, 20003, '౧', 20002, '#', 3003, 4003, 4021);
        assertEquals("౧#;-)XD", text());
    }

    @Test
    public void emojiSlotsCommitWhatTheyShow() {
        // 20005 opens smiley page 6, where slot 1 commits smiley[0]; 1008 opens flags page 41 and
        // 1062 steps to page 42, which holds slots 5 to 8.
        typed(20005, 1, 1008, 1062);
        assertPage(42, "flags");
        utils.kbv.onDraw(new Canvas());
        assertEquals("🇮🇳", label(1));
        // Slot 5 commits flag1[4] then flag2[0], since flag2index[0] is 5; 1060 returns to page
        // 41, whose slot 1 is flag1[0] alone, and a second 1060 crosses into symbols page 40.
        press(keyboard, 5, 1060, 1, 1060);
        assertEquals("😀🇮🇳🏁", text());
        assertPage(40, "symbols");
        press(keyboard, 1000);
        assertPage(1, "telugu");
    }

    @Test
    public void emojiPagingWrapsAndEachCategoryFillsItsPages() {
        // 1060 on the first emoji page wraps to flags page 48, whose slot 32 commits flag1[31] and
        // flag2[27]; 1062 on that last page wraps to page 6.
        typed(20005, 1060);
        assertPage(48, "flags");
        press(keyboard, 32, 1062);
        assertPage(6, "smiley");
        String[] categories = {"smiley", "animals", "food", "activity", "travel", "objects", "symbols", "flags"};
        int[] first = {6, 13, 18, 21, 23, 27, 33, 41};
        for (int c = 1; c < 8; c++) {
            // 1001 + c opens category c; 1060 from its first page must land on the last page of
            // category c - 1.
            press(keyboard, 1001 + c, 1060);
            assertPage(first[c] - 1, categories[c - 1]);
            // The last slot is four times the page count: smiley has 13 - 6 = 7 pages, so key 28
            // commits smiley[27], its last entry.
            press(keyboard, 4 * (first[c] - first[c - 1]));
        }
        // Seven single code points plus the two of the flag make 9.
        assertEquals(9, text().codePointCount(0, text().length()));
    }

    @Test
    public void deleteSpaceNewlineAndDone() {
        List<Integer> actions = new ArrayList<>();
        field.setOnEditorActionListener((view, action, event) -> actions.add(action));
        // -5 deletes మ, 32 and 10 commit a space and a newline, and -4 sends the editor action,
        // which is GO for a field that names none.
        typed('అ', 'మ', -5, 32, 10, -4);
        assertEquals("అ \n", text());
        assertEquals(List.of(EditorInfo.IME_ACTION_GO), actions);

        EditText search = new EditText(app);
        search.setSingleLine();
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((view, action, event) -> actions.add(action));
        // A single-line field with its own action gets that action, SEARCH, instead.
        press(open(search), -4);
        assertEquals(List.of(EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH), actions);
    }

    /** Records the volume of each sound effect played; -1 stands for the default volume. */
    @Implements(AudioManager.class)
    public static class Sounds extends ShadowAudioManager {
        static final List<Float> played = new ArrayList<>();

        @Implementation
        protected void playSoundEffect(int effect) {
            played.add(-1f);
        }

        @Implementation
        protected void playSoundEffect(int effect, float volume) {
            played.add(volume);
        }
    }

    @Test
    @Config(shadows = Sounds.class)
    public void keysSoundAndVibrateOnlyWithThePreferences() {
        Sounds.played.clear();
        typed('క');
        // A press of క plays two effects at volume 0 while sound is unset, and does not vibrate.
        assertEquals(List.of(0f, 0f), Sounds.played);
        assertEquals(0, shadowOf(utils.vb).getMilliseconds());
        prefs.edit().putBoolean("vibrate", true).putBoolean("sound", true).commit();
        press(keyboard, 'క');
        // Both preferences are read at the press, without reopening: the volume becomes 0.5 and
        // the vibration lasts 50 ms.
        assertEquals(List.of(0f, 0f, 0.5f, 0.5f), Sounds.played);
        assertEquals(50, shadowOf(utils.vb).getMilliseconds());
    }

    @Test
    public void settingsAreStoredAndUsedByTheKeyboard() {
        typed();
        prefs.edit().putBoolean("sound", true).commit();
        press(keyboard, 20006);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(settings.class.getName(), opened.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(settings.class, opened).setup().get();
        assertTrue(((CheckBox) screen.findViewById(R.id.sound)).isChecked());
        screen.findViewById(R.id.vibrate).performClick();
        screen.findViewById(R.id.alpha).performClick();
        // Stores Color.BLACK as kbvcolor; the colour is checked after reopening, when
        // onCreateInputView builds the view again.
        screen.findViewById(R.id.black).performClick();
        assertTrue(prefs.getBoolean("vibrate", false));
        press(keyboard, 20001);
        assertEquals("a", label(0));
        open(field);
        assertEquals(0xff000000, ((ColorDrawable) utils.kbv.getBackground()).getColor());
    }

    @Test
    public void helpShowsTheTypingExamples() {
        typed(20007);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // Help opens as a TYPE_SYSTEM_ALERT window above other apps, which needs the overlay
        // permission.
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, help.getWindow().getAttributes().type);
        assertEquals("4. వృక్షము = వ ృ క్ష మ ు", ((TextView) help.findViewById(R.id.ex4)).getText().toString());
    }

    @Test
    public void overlayPermissionIsStoredOnlyOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        Activity refused = Robolectric.buildActivity(alertWindowPermission.class).setup().get();
        shadowOf(refused).receiveResult(shadowOf(refused).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(refused.isFinishing());
        prefs.edit().clear().commit();

        Activity screen = Robolectric.buildActivity(alertWindowPermission.class).setup().get();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:com.mivonia.telugukeyboard", asked.getDataString());
        assertFalse(prefs.contains("alertwindowpermission"));
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null);
        // Stored because canDrawOverlays is true when the result comes back; done ignores the
        // result code.
        assertTrue(prefs.getBoolean("alertwindowpermission", false));
        assertTrue(screen.isFinishing());

        shadowOf(app).clearNextStartedActivities();
        open(field);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bannerLoadsOnPageSwitchAndFullScreenAdsKeepTheirGap() {
        typed();
        View adll = ((View) utils.kbv.getParent()).findViewById(R.id.adll);
        assertEquals(View.GONE, adll.getVisibility());
        // press idles the main looper, so the stub's posted load results arrive: the banner shows
        // and both full-screen ads are ready.
        press(keyboard, 20002);
        assertEquals(View.VISIBLE, adll.getVisibility());
        assertTrue(AdUtils.adrflag && AdUtils.adiflag);

        // onKey is called directly so that the looper stays idle and the stub's posted reloads
        // wait, which leaves the flags as each press set them; settings stores a time in interval.
        keyboard.onKey(20006, null);
        long first = prefs.getLong("interval", 0);
        assertTrue(first > 0);
        // Moved back 29000, the gap is too short, and help leaves the stored time as it was.
        prefs.edit().putLong("interval", first - 29000).commit();
        keyboard.onKey(20007, null);
        assertTrue(AdUtils.adrflag);
        assertEquals(first - 29000, prefs.getLong("interval", 0));

        // At 30000 back, settings shows the rewarded ad, which the stub closes at once, so adrflag
        // drops while the interstitial stays ready.
        prefs.edit().putLong("interval", first - 30000).commit();
        keyboard.onKey(20006, null);
        assertFalse(AdUtils.adrflag);
        assertTrue(AdUtils.adiflag);
        assertTrue(prefs.getLong("interval", 0) >= first);
        prefs.edit().putLong("interval", 0).commit();
        keyboard.onKey(20007, null);
        assertFalse(AdUtils.adiflag);
        // Runs the reloads posted on each close, so both ads are ready again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdUtils.adrflag && AdUtils.adiflag);
    }
}
