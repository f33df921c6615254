package com.elvevia.datumandroid.remotelaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DatumMarkupCommandTest {

    /** The markup DatumSmsReceiver makes of "/a CODE;mail" arrives at the executor as one command with its specs and options. */
    @Test
    public void activationMarkupBecomesCommandWithSpecsAndOptions() {
        String line = "<DatumActivate user=\"CODE1\" email=\"a@mail.example\" options=\""
                + DatumMarkupConstants.formatMode(DatumMarkupConstants.AM_ADB) + "\" smart=\"true\"/>";
        // The last two arguments 3 and 0 make this command first and not last. In the next test, 2
        // and 1 make it last.
        DatumMarkupCommand cmd = DatumMarkupCommand.fromString(line, "a12", false, 3, 0);

        assertEquals(DatumMarkupCommand.CMD.DatumActivate, cmd.getCommand());
        assertEquals("CODE1", cmd.getValue(DatumMarkupCommand.SPEC.user));
        assertEquals("a@mail.example", cmd.getValue(DatumMarkupCommand.SPEC.email));
        assertEquals("true", cmd.getValue(DatumMarkupCommand.SPEC.smart));
        // The mode written with formatMode is read back as the value of the CMD_OPT_MODE option.
        assertEquals(DatumMarkupConstants.AM_ADB, cmd.getOptionValue(DatumMarkupConstants.CMD_OPT_MODE));
        // A spec missing from the markup reads as an empty string, not null.
        assertEquals("", cmd.getValue(DatumMarkupCommand.SPEC.project));
        assertEquals("a12", cmd.getGroup());
        assertTrue(cmd.isFirst());
        assertFalse(cmd.isLast());
    }

    /** Commands whose names share a prefix are told apart, and the run order follows the CMD order. */
    @Test
    public void similarCommandNamesAreToldApartAndOrdered() {
        DatumMarkupCommand local = DatumMarkupCommand.fromString("<DatumLocalTestSet name=\"set 1\"/>", "g", true, 2, 1);
        DatumMarkupCommand auto = DatumMarkupCommand.fromString("<DatumAutoConfigure />", "g", true, 2, 0);

        assertEquals(DatumMarkupCommand.CMD.DatumLocalTestSet, local.getCommand());
        assertEquals("set 1", local.getValue(DatumMarkupCommand.SPEC.name));
        assertTrue(local.isLast());
        assertEquals(DatumMarkupCommand.CMD.DatumAutoConfigure, auto.getCommand());
        // DatumAutoConfigure gets the lower priority value although it was built after the local
        // test set.
        assertTrue(auto.getPriority() < local.getPriority());
    }
}
