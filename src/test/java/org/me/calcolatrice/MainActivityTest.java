/*
 * Robolectric tests that open the calculator's main activity through its launcher intent, write
 * two operands into the n1 and n2 fields, click an operation button and read the result text. The
 * @Before method builds a fresh activity for every test, so no field or message state carries over
 * between tests. The expected results are double-formatted strings, and any unusable operand gives
 * "0.0".
 */
package org.me.calcolatrice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Intent launch;
    private MainActivity activity;

    @Before
    public void launch() {
        launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("org.me.calcolatrice");
        // setup() runs the activity through its creation and resume steps, so its views can be
        // found and clicked right away.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Both fields are overwritten before each click, so one call's input never leaks into the
     * next; the click handler runs synchronously, so the result can be read immediately.
     */
    private String press(String a, String b, int button) {
        ((TextView) activity.findViewById(R.id.n1)).setText(a);
        ((TextView) activity.findViewById(R.id.n2)).setText(b);
        activity.findViewById(button).performClick();
        return text(R.id.risultato);
    }

    @Test
    public void launcherOpensTheScreenWithItsTitle() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        int[] xy = new int[2];
        activity.findViewById(R.id.titolo).getLocationOnScreen(xy);
        // The title's top edge must sit at or below the action bar's height, so the bar does not
        // cover it.
        assertTrue(xy[1] >= activity.getActionBar().getHeight());
        assertTrue(text(R.id.titolo).startsWith("App :  calcolatrice\n"));
    }

    @Test
    public void somma() {
        assertEquals("5.0", press("2", "3", R.id.somma));
    }

    @Test
    public void sottrazione() {
        assertEquals("-1.5", press("2", "3.5", R.id.sottrazione));
        // A non-numeric operand gives "0.0" for the whole result, not 2 minus 0.
        assertEquals("0.0", press("2", "y", R.id.sottrazione));
    }

    @Test
    public void moltiplicazione() {
        assertEquals("-6.0", press("2", "-3", R.id.moltiplicazione));
        assertEquals("0.0", press("-2", "", R.id.moltiplicazione));
    }

    @Test
    public void divisione() {
        assertEquals("2.5", press("5", "2", R.id.divisione));
        // A zero divisor gives Infinity rather than an error.
        assertEquals("Infinity", press("1", "0", R.id.divisione));
        assertEquals("0.0", press("1", "", R.id.divisione));
    }

    /**
     * The message stays after an invalid pair and an empty pair, and only a valid pair clears it
     * to "".
     */
    @Test
    public void nonNumbersShowTheMessageUntilValidInput() {
        String msg = "Caratteri non consentiti\ninserire solo numeri!!";
        assertEquals("0.0", press("x", "3", R.id.somma));
        assertEquals(msg, text(R.id.messaggio));
        assertEquals("0.0", press("2", "", R.id.somma));
        assertEquals(msg, text(R.id.messaggio));
        assertEquals("5.0", press("2", "3", R.id.somma));
        assertEquals("", text(R.id.messaggio));
    }
}
