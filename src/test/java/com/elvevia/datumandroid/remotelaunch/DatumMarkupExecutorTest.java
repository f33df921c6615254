package com.elvevia.datumandroid.remotelaunch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DatumMarkupExecutorTest {

    /**
     * Groups as DatumSmsReceiver hands them on for "/a bad-code" (twice) and then "/x". Each bad /a reports its
     * input error, and the queue goes on to the next group: the /x group completes and the executor is idle.
     */
    @Test
    public void badActivationInputDoesNotFreezeTheQueue() {
        DatumMarkupExecutor executor = new DatumMarkupExecutor();
        String badActivation = "<DatumActivate user=\"bad-code\" email=\"a@mail.example\" options=\""
                + DatumMarkupConstants.formatMode(DatumMarkupConstants.AM_ADB) + "\" smart=\"false\"/>";

        // Each command is a group of its own (count 1, index 0), as for one SMS each.
        executor.addCommand(DatumMarkupCommand.fromString(badActivation, "a1", false, 1, 0));
        executor.addCommand(DatumMarkupCommand.fromString(badActivation, "a2", false, 1, 0));
        executor.addCommand(DatumMarkupCommand.fromString("<DatumCancelAll />", "x1", false, 1, 0));

        List<String> statuses = new ArrayList<>();
        // Statuses are read from the AUTO_TAG log as "#group|state[|message]". No looper is idled
        // before the check.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(DatumMarkupExecutor.AUTO_TAG)) {
            statuses.add(item.msg);
        }
        // Checking a2, not a1, proves the second bad /a still ran after the first.
        assertTrue(statuses.toString(), statuses.contains("#a2|Completed|Not a valid activation code"));
        assertTrue(statuses.toString(), statuses.contains("#x1|Completed|OK"));
        assertFalse(executor.isBusy());
    }

    /** A command name the app does not know is discarded, and the next group still runs. */
    @Test
    public void unknownCommandIsDiscardedAndTheQueueGoesOn() {
        DatumMarkupExecutor executor = new DatumMarkupExecutor();

        // DatumReboot is a command name the executor does not know.
        executor.addCommand(DatumMarkupCommand.fromString("<DatumReboot />", "u1", false, 1, 0));
        executor.addCommand(DatumMarkupCommand.fromString("<DatumCancelAll />", "x1", false, 1, 0));

        List<String> statuses = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(DatumMarkupExecutor.AUTO_TAG)) {
            statuses.add(item.msg);
        }
        // A discarded command's status carries no message part.
        assertTrue(statuses.toString(), statuses.contains("#u1|Discarded"));
        assertTrue(statuses.toString(), statuses.contains("#x1|Completed|OK"));
        assertFalse(executor.isBusy());
    }
}
