/*
 * Checks that formatDuration takes milliseconds and drops the leftover fraction of a second (5999
 * gives 00:05). It adds an hours field once a value reaches an hour: 3725000 is 1 h 2 min 5 s.
 */
package Jni;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The timeline ruler's labels. */
public class PlayerUtilsTest {
    @Test
    public void formatsSecondsMinutesAndHours() {
        assertEquals("00:00", PlayerUtils.formatDuration(0));
        assertEquals("00:05", PlayerUtils.formatDuration(5999));
        assertEquals("01:05", PlayerUtils.formatDuration(65000));
        assertEquals("01:02:05", PlayerUtils.formatDuration(3725000));
    }
}
