/*
 * Runs the whole launch on a scripted game and compares what it prints. play swaps System.in for
 * the script and System.out for a buffer, then boots Knot, which applies the mod's mixins and
 * starts the game. The real output is put back even when the launch throws.
 */
package xyz.elvalix.multicontrol.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Knot;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MulticontrolTest {
    private static String play(String words) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(words.getBytes()));
        System.setOut(new PrintStream(printed));
        try {
            Knot.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void sharedKeyPressAndReleaseReachEveryBinding() throws Exception {
        // Each tick prints every binding in bind order. So both bindings on key 40 report down
        // with one queued press, and after the release all three report up with no press left.
        assertEquals("walk down, pressed\nrun down, pressed\nduck up\nwalk up\nrun up\nduck up\n",
                play("bind walk 40 bind run 40 bind duck 41 press 40 tick release 40 tick"));
    }

    @Test
    public void reboundBindingLeavesItsOldKey() throws Exception {
        assertEquals("look down, pressed\nuse up\n", play("bind look 50 bind use 50 rebind use 51 press 50 tick"));
    }

    @Test
    public void sharedKeyLabelEndsOrangeAndLoneKeyStaysWhite() throws Exception {
        assertEquals("aim [key 60] red\n[key 60] #FF8011\nzoom [key 60] red\n[key 60] #FF8011\ndrop [key 61] white\n",
                play("bind aim 60 bind zoom 60 bind drop 61 controls"));
    }
}
