/*
 * Runs remote-automation markup commands one at a time and acts as the listener for the
 * activation, project, test-set and upload servers, so that their asynchronous callbacks move the
 * queue forward. addCommand handles query, pause, resume and change-cycle commands at once, mostly
 * through local broadcasts. It queues the rest and starts execution when the last command of a
 * group arrives while the executor is idle. executeNextCommand reports the previous command and,
 * for a group's last command, its group. It then pops the queue head, opens a group result for a
 * first command, and dispatches it in executeCommand. Most branches either advance again
 * themselves or wait for a server callback or the listener to do so. The busy flag, running
 * command, automation mode, preload and project-error flags, and the activation callback guard are
 * shared between the dispatch code and the callbacks.
 */
package com.elvevia.datumandroid.remotelaunch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.configurationservers.ProjectServer;
import com.elvevia.datumandroid.configurationservers.TestSetServer;
import com.elvevia.datumandroid.datumui.testtagging.TestTag;
import com.elvevia.datumandroid.datumui.testtagging.TestTagDataModel;
import com.elvevia.datumandroid.firebase.ConfigurationFailedInfo;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.firebase.UmxFCMConsumer;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.ActivationSimplifier;
import com.elvevia.datumandroid.global.ActivationUtil;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.TaskHelper;
import com.elvevia.datumandroid.utils.MathUtil;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumandroid.xml.EmailVerificationResponse;
import com.elvevia.datumcommon.R;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.selvara.mobileclienttools.activation.ActivationServer;
import com.selvara.mobileclienttools.activation.exceptions.ActivationException;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class DatumMarkupExecutor implements ActivationServer.ActivationServerListener, ProjectServer.ProjectServerListener, TestSetServer.TestSetServerListener, DataUploaderServer.DataUploaderEventListener{

    private final String LOGTAG = "DatumMarkupExecutor";
    /**
     * Tag under which updateAutomationStatus writes every automation status line to UmxLogger.
     */
    public final static String AUTO_TAG = "DatumAuto";

    /**
     * Created lazily by getInstance; the constructor is public as well, so instances made with new
     * do not share this queue.
     */
    private static DatumMarkupExecutor instance = null;
	private DatumMarkupExecutorListener mListener;	
	/**
	 * True while a popped command is waiting to finish. addCommand starts execution only when this
	 * is false, and executeNextCommand clears it before looking at the queue.
	 */
	private boolean busy = false;
	/**
	 * FIFO of pending commands, created on the first addCommand. Adds, removals and iteration
	 * happen inside lockObject.
	 */
	private Vector<DatumMarkupCommand> commandChain;
	/**
	 * The command most recently popped. It stays set until the next executeNextCommand reports it,
	 * so queries, cancelCmd, changeCycleCmd and onRequestTestSetComplete can still see it while a
	 * server request is in flight.
	 */
	private DatumMarkupCommand runningCmd;
	private Object lockObject = new Object();
	/**
	 * Taken from the "__m" option by the activate, project and run-test commands.
	 * isRemoteAutomationMode reads it.
	 */
	private String mAutomationMode;

	// preload cached test set
	private boolean mPreloadTestSet;
    /**
     * Set when a project command fails the Always on Top check. A later run-test command then
     * skips straight to the next command. Each project command resets it.
     */
    private boolean mProjectError;
	/**
	 * Set by a project command that carries a name. onProjectRequestSuccess selects the project by
	 * this name.
	 */
	private String requestedProjectName;

    /**
     * Outcome of one command inside a group. errCode 0 means success and any positive value means
     * failure; onCmdResultFailed uses 1.
     */
    private class AutoCmdResult {
        private String cmd;
        private String grpName;
        private String resultMessage;
        private int errCode;

        protected AutoCmdResult(DatumMarkupCommand cmd, String resultMessage, int errCode) {
            this.cmd = cmd.getCommand().toString();
            this.grpName = cmd.getGroup();
            this.resultMessage = resultMessage;
            this.errCode = errCode;

            if (this.grpName == null) {
                this.grpName = "";
            }

            if (this.resultMessage == null) {
                this.resultMessage = "";
            }
            // The message is trimmed and its newlines are turned into spaces, so it stays on one
            // "|"-separated status line; for example "  Bad\nname " becomes "Bad name".
            this.resultMessage = this.resultMessage.trim().replaceAll("\n", " ");
        }

        public String getGrpName() {
            return grpName;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public int getErrCode() { return errCode; }
    }


    /**
     * Collects the results of one group. Instances live on the cmdGrpResults stack.
     */
    private class AutoCmdGrpResult {
        private String grpName;
        private ArrayList<AutoCmdResult> results;

        protected  AutoCmdGrpResult(String name) {
            grpName = name;
            results = new ArrayList<>();
            if (grpName == null) {
                grpName = "";
            }
        }

        public void addResult(AutoCmdResult result) {
            // A result is kept only when its group matches; otherwise it is logged and dropped.
            // Both constructors turn a null group into "", so a null group on either side still
            // matches.
            if (grpName.equals(result.getGrpName())) {
                results.add(result);
            } else {
                Log.e(LOGTAG, "Group names do not match: " + grpName + " vs " + result.getGrpName());
            }
        }

        /**
         * Empty gives "OK". Otherwise the first failing result wins, else the first result; for
         * example (0,"a"),(1,"b"),(1,"c") gives "b", and (0,"a"),(0,"x") gives "a".
         */
        public String getErrorMessage() {
            if (results.isEmpty()) {
                return formatMessage(0, "OK");
            }

            for (AutoCmdResult res: results) {
                if (res.getErrCode() > 0) {
                    return formatMessage(res.getErrCode(), res.getResultMessage());
                }
            }

            AutoCmdResult res = results.get(0);
            return formatMessage(res.getErrCode(), res.getResultMessage());
        }

        /**
         * Returns the message as given; errCode is not added to it.
         */
        private String formatMessage(int errCode, String msg) {
            return msg;
        }

    }

    /**
     * Stack of open group results. onCmdGrpStarted pushes, onCmdGrpCompleted pops the top, and
     * onCmdResult appends to the top. A query pushes and pops its own entry, so the entry of a
     * group already running is back on top afterwards.
     */
    private ArrayList<AutoCmdGrpResult> cmdGrpResults = new ArrayList<>();


	public DatumMarkupExecutor() {	
	}
		
	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static DatumMarkupExecutor getInstance() {
		if (instance == null) {
			instance = new DatumMarkupExecutor();
		}
		return instance;
	}
	
	public boolean isBusy() {
		return busy;
	}
	
	public synchronized void setBusy(boolean b) {
		busy = b; 
	}	
	
	public void setListener(DatumMarkupExecutorListener l) {
		mListener = l;
	}
	
	/**
	 * Pause, resume, change-cycle, a first query and an invalid change-cycle return without being
	 * queued. Every other command, including cancel-all and a non-first query, is appended to the
	 * queue.
	 */
	public void addCommand(DatumMarkupCommand dmc) {			
		Log.i(LOGTAG, "ADDING " + dmc.toString());
		if (commandChain == null) {
			commandChain = new Vector<DatumMarkupCommand>();
		}	
		// A query is answered right away. It opens and closes its own group
		// result, so the status reflects the executor state at the moment the query arrives, even
		// while another group is running.
		if (dmc.getCommand().equals(DatumMarkupCommand.CMD.DatumQuery)) {
			// The query opens and closes its own group entry around a single successful result.
			// That result carries the status string, so the query's "#group|Completed|..." line
			// reports it as the group message.
			onCmdGrpStarted(dmc.getGroup());
			// Builds a status like
			// "busy=true;polling=false;runningTest=true;lastCmd=DatumRunTest;uds=...;supported_task_codes=...".
			// lastCmd is empty when nothing is running.
			String cmdRulesStatus = "busy=" + busy + ";"
					+ "polling=" + DatumLabController.getInstance().isPolling() + ";"
					+ "runningTest=" + FragmentCompatibleTaskRunnerService.getInstance().isRunningTest()+ ";"
					+ "lastCmd=" + (runningCmd == null ? "" : runningCmd.getCommand().toString()) + ";"
					+ "uds=" + ActivationSettings.getInstance().getTestSetServer() + ";"
					+ "supported_task_codes=" + TaskHelper.getSupportedTaskCodeList();

			onCmdResult(dmc, cmdRulesStatus, 0);
			// continueLog is false, so the logger started by onCmdGrpStarted keeps running.
			onCmdGrpCompleted(dmc.getGroup(), false);

			// A query after other commands of its group is queued as their answered, skipped last
			// command, so they run and their group completes.
			if (dmc.isFirst()) {
				return;
			}
			// A cancelled command is still popped by executeNextCommand, which closes its group
			// when it is last, while executeCommand skips its action.
			dmc.setCancelled(true);
		}
		if (dmc.getCommand().equals(DatumMarkupCommand.CMD.DatumPause)) {
			// Pause is broadcast immediately, not queued, so it reaches a running task even while
			// the executor is busy with it.
			Intent i = new Intent("action_pause_task");
			Context ctx = DatumAndroidApplication.getInstance().getApplicationContext();
			LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
			return;
		}
		if (dmc.getCommand().equals(DatumMarkupCommand.CMD.DatumResume)) {
			Intent i = new Intent("action_resume_task");

            // Each resume option is copied into the intent as a string extra only when non-empty;
            // receivers get no extra for options that are absent.
            String resumeCycle = dmc.getOptionValue("__cycle");
			if (!resumeCycle.isEmpty()) {
            	i.putExtra("resume_cycle", resumeCycle);
			}

			String taskId = dmc.getOptionValue("__taskId");
			if (!taskId.isEmpty()) {
				i.putExtra("resume_task_id", taskId);
			}

            String absTimeSec = dmc.getOptionValue("__abs_time");
            if (!absTimeSec.isEmpty()) {
                i.putExtra("resume_abs_time", absTimeSec);
            }

			String resumeFrom = dmc.getOptionValue("__from");
			if (!resumeFrom.isEmpty()) {
				i.putExtra("resume_from", resumeFrom);
			}

			Context ctx = DatumAndroidApplication.getInstance().getApplicationContext();
			LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
			return;
		}
		if (dmc.getCommand().equals(DatumMarkupCommand.CMD.DatumChangeCycle)) {
			// The cycle value is parsed with -1 as the default, so a missing or non-numeric value
			// ("abc") leads to the early return and nothing is broadcast. "5" broadcasts cycle 5.
			int cycle_num = MathUtil.parseIntValue(dmc.getValue(DatumMarkupCommand.SPEC.cycle), -1);
			if (cycle_num < 0) {
				return;
			}

            Context ctx = DatumAndroidApplication.getInstance().getApplicationContext();
			Intent i = new Intent("action_change_cycles");
			i.putExtra("cycle", cycle_num);
			LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);

			// also update current command if test is running
			changeCycleCmd(DatumMarkupCommand.CMD.DatumRunTest, cycle_num);
			return;
		}
		// There is no return in this branch. After broadcasting the cancel and marking every
		// run-test command cancelled, cancel-all is also queued and later reaches executeCommand,
		// which asks the listener to close.
		if (dmc.getCommand().equals(DatumMarkupCommand.CMD.DatumCancelAll)) {
		    // forward cancel message to all running tasks
            Context ctx = DatumAndroidApplication.getInstance().getApplicationContext();
            Intent i = new Intent("action_cancel_all_tasks");
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);

            cancelCmd(DatumMarkupCommand.CMD.DatumRunTest);
        }

		// The queue is shared with executeNextCommand and the cancel/cycle scans, so it is
		// modified only inside the lock.
		synchronized(lockObject) {
			commandChain.add(dmc);
		}
		
		// Execution starts only when idle and the group's last command has arrived, so a group's
		// commands pile up in the queue until it is complete. If busy, the running command's
		// completion path picks them up later.
		if (!busy && dmc.isLast()) {
			executeNextCommand();
		}
	}
	
	/**
	 * Synchronized on this and re-entered from executeCommand for synchronous branches; Java
	 * monitors are reentrant, so the nested calls do not block.
	 */
	public synchronized void executeNextCommand() {
		setBusy(false);
		// Reports the previous command before it is replaced. For the last command of a group, it
		// also emits the group's Completed line and pops its result entry; isTestCmdGrp decides
		// whether the logger is stopped.
		if (runningCmd != null) {
			onCmdCompleted(runningCmd);
            if (runningCmd.isLast()) {
                onCmdGrpCompleted(runningCmd.getGroup(), runningCmd.isTestCmdGrp());
            }
		}
		runningCmd = null;
		
		// With an empty queue, busy stays false, so the next addCommand of a group's last command
		// starts execution again.
		if (commandChain == null || commandChain.size() == 0) {
			if (mListener != null) {
				mListener.onUpdateTestStatus("Idle.  Waiting for commands...");				
			}
			return;
		}
		setBusy(true);
		DatumMarkupCommand cmd;
		// Head removal happens inside the lock, so addCommand can append concurrently.
		synchronized(lockObject) {
			cmd = commandChain.elementAt(0);		
			commandChain.remove(0);
		}
		runningCmd = cmd;

        // The group's result entry is pushed before dispatch, so failures recorded by the command
        // land in it.
        if (runningCmd.isFirst()) {
            onCmdGrpStarted(runningCmd.getGroup());
		}
		executeCommand(cmd);	
	}

	/**
	 * Only marks matching commands as cancelled and leaves them in the queue. executeCommand skips
	 * them when popped, and onRequestTestSetComplete checks the flag for a run-test command
	 * already in progress.
	 */
	private void cancelCmd(DatumMarkupCommand.CMD cmdType) {
		if (cmdType == null) {
			return;
		}
		
		if (runningCmd != null && cmdType.equals(runningCmd.getCommand())) {
			runningCmd.setCancelled(true);
		}
		if (commandChain == null || commandChain.size() == 0) {
			return;
		}
		synchronized (lockObject) {
			Iterator<DatumMarkupCommand> it = commandChain.iterator();
			while (it.hasNext()) {
				DatumMarkupCommand cmd = it.next();			
				if (cmdType.equals(cmd.getCommand())) {
					cmd.setCancelled(true);
				}
			}			
		}
	}

	/**
	 * Sets the cycle count as an int parameter on the running and queued commands of the type.
	 * Nothing is removed or reordered.
	 */
	private void changeCycleCmd(DatumMarkupCommand.CMD cmdType, int cycle_num) {
		if (cmdType == null) {
			return;
		}
		
		if (runningCmd != null && cmdType.equals(runningCmd.getCommand())) {
		    runningCmd.setIntParam(cycle_num);
		}
		if (commandChain == null || commandChain.size() == 0) {
			return;
		}
		synchronized (lockObject) {
			Iterator<DatumMarkupCommand> it = commandChain.iterator();
			while (it.hasNext()) {
				DatumMarkupCommand cmd = it.next();			
				if (cmdType.equals(cmd.getCommand())) {
				    cmd.setIntParam(cycle_num);
				}
			}			
		}
	}

	/**
	 * False for a null or empty tag, or when no command has been popped.
	 */
	public boolean isRunningGroup(String grpTag) {
		boolean result = false;
		if (grpTag != null && !grpTag.isEmpty() && runningCmd != null) {
			result = grpTag.equals(runningCmd.getGroup());
		}
		return result;
	}

    /**
     * Records a failure with errCode 1 against the command being executed.
     */
    private void onCmdResultFailed(String msg) { onCmdResult(runningCmd, msg, 1); }

	/**
	 * The result is dropped when no group is open or there is no command; otherwise it goes to the
	 * top group entry.
	 */
	private void onCmdResult(DatumMarkupCommand cmd, String result, int errCode) {
        if (cmdGrpResults.isEmpty() || cmd == null) {
            return;
        }

        AutoCmdGrpResult grpResult = cmdGrpResults.get(cmdGrpResults.size() - 1);
        grpResult.addResult(new AutoCmdResult(cmd, result, errCode));
    }

	/**
	 * Every automation status line is both logged under AUTO_TAG and passed to the listener if one
	 * is set.
	 */
	private void updateAutomationStatus(String status) {
        // log automation progress updates
		UmxLogger.i(AUTO_TAG, status);

		if (mListener != null) {
			mListener.onUpdateAutomationStatus(status);
		}
	}

	/**
	 * Only activate, configure, project, test-set and local-test-set commands produce a line. For
	 * example, a test set with 12 task bundles and no recorded results gives
	 * "/t|Completed|OK|tasks=12".
	 */
	private void onCmdCompleted(DatumMarkupCommand cmd) {
		if (cmd == null) {
			return;
		}
		
		String reportTag = null;
		String optionalStatus = null;
		
		if (cmd.getCommand().equals(DatumMarkupCommand.CMD.DatumActivate)) {
			reportTag = "/a";
		}  else if (cmd.getCommand().equals(DatumMarkupCommand.CMD.DatumConfigure)) {
			reportTag = "/i";
		} else if (cmd.getCommand().equals(DatumMarkupCommand.CMD.DatumProject)) {
			reportTag = "/n";
		} else if (cmd.getCommand().equals(DatumMarkupCommand.CMD.DatumTestSet)) {
			int numTasks = 0;
			if (DataModel.isTestTestReady()) {
				Bundle selectedTestSetBundle = DataModel.selectedTestSetBundle;
				// The task count is the length of the task-parameter array; it is 0 when the test
				// set is not ready or the array is absent.
				Parcelable[] taskBundles = selectedTestSetBundle.getParcelableArray("extra_task_list_task_parameters");
				numTasks = (taskBundles == null) ? 0 : taskBundles.length;
			}
			reportTag = "/t";
			optionalStatus = "tasks=" + numTasks;
		} else if (cmd.getCommand().equals(DatumMarkupCommand.CMD.DatumLocalTestSet)) {
			int numTasks = 0;
			if (DataModel.isTestTestReady()) {
				Bundle selectedTestSetBundle = DataModel.selectedTestSetBundle;
				Parcelable[] taskBundles = selectedTestSetBundle.getParcelableArray("extra_task_list_task_parameters");
				numTasks = (taskBundles == null) ? 0 : taskBundles.length;
			}
			reportTag = "/l";
			optionalStatus = "tasks=" + numTasks;
		}
		
		if (reportTag != null) {
            String cmdGrpMsg = getCmdGrpMsg();
			String command = reportTag + "|Completed|" + ((optionalStatus != null) ? (cmdGrpMsg + "|" + optionalStatus) : cmdGrpMsg);
			updateAutomationStatus(command);
		}
	}

	private void onCmdGrpStarted(String grpName) {
		// Starts the logger for the group; onCmdGrpCompleted stops it only when told to continue
		// the log.
		UmxLogger.getInstance().start();
		updateAutomationStatus("#" + grpName + "|Started");

		cmdGrpResults.add(new AutoCmdGrpResult(grpName));
	}

	private void onCmdGrpCompleted(String grpName, boolean continueLog) {
        String cmdGrpMsg = getCmdGrpMsg();
        // The group message is appended only when non-empty. Its group entry is still on top here,
        // so a group whose results are all successful reports, for example, "#g1|Completed|OK".
        updateAutomationStatus("#" + grpName + "|Completed" + ((cmdGrpMsg != null && !cmdGrpMsg.isEmpty()) ? ("|" + cmdGrpMsg) : ""));

		if (continueLog) {
			UmxLogger.getInstance().stop();
		}

		if (!cmdGrpResults.isEmpty()) {
		    // Pops the entry pushed by onCmdGrpStarted.
		    cmdGrpResults.remove(cmdGrpResults.size() - 1);
        }
	}

    private String getCmdGrpMsg() {
        String message;
        if (cmdGrpResults.isEmpty()) {
            // Reached when a completion is reported outside any open group; the empty message then
            // leaves the "|message" part off the Completed line.
            Log.e(LOGTAG, "Group result is empty");
            message = "";
        } else {
            message = cmdGrpResults.get(cmdGrpResults.size() - 1).getErrorMessage();
        }

        return message;
    }

	private void onCmdDiscarded(DatumMarkupCommand cmd) {
		// Emits "#group|Discarded", followed by "|name" when the command has a non-empty name.
		String name = cmd.getValue(DatumMarkupCommand.SPEC.name);
		String optionalStatus = "";
		if (name != null && name.length() > 0) {
			optionalStatus = "|" + name;
		}
		String command = "#" + cmd.getGroup() + "|Discarded" + optionalStatus;
		updateAutomationStatus(command);
	}

	private void executeCommand(DatumMarkupCommand dmc) {
		DatumMarkupCommand.CMD cmd = dmc.getCommand();		
    	Log.i(LOGTAG, "EXECUTING " + dmc.toString() + (dmc.isCancelled() ? ", cancelled" : ""));	

    	// A cancelled command only advances the queue, skipping its action.
    	if (dmc.isCancelled()) {
    	    executeNextCommand();
    	    return;
        }

		// The executor stays busy and does not advance here.
		if (cmd.equals(DatumMarkupCommand.CMD.DatumClose)) {
			// close is handled outside the executor, nothing to do here
			return;
		} 
		
		if (cmd.equals(DatumMarkupCommand.CMD.DatumActivate)) {
			// 1. if marked as smart and already activated with the same code then skip reactivation
			// 2. otherwise current user data are cleared and a new activation is requested

			String activationCodeInSettings;
			// Only the text "true", in any case, enables the smart skip.
			boolean enableSmart = "true".equalsIgnoreCase(dmc.getValue(DatumMarkupCommand.SPEC.smart));
			activationCodeInSettings = dmc.getValue(DatumMarkupCommand.SPEC.user);

			if (enableSmart && isAlreadyActivatedWith(activationCodeInSettings)) {
                Log.i(LOGTAG, "Reactivation skipped");
                // Pauses the calling thread for a second, then either hands completion to the
                // listener or advances directly when none is set.
                SystemClock.sleep(1000);
                if (mListener != null) {
                    mListener.onExecutorRequestActivationComplete("Reactivation skipped");
                } else {
                    executeNextCommand();
                }
				return;
			}
			
			// All stored account and configuration data is reset and saved before the new
			// activation request, so a failed request leaves the device without the old
			// activation.
			DataModel.getInstance().resetAccountData();
			DataModel.getInstance().resetConfiguration();
            DataModel.getInstance().saveAll();
			UserSettings.getInstance().resetAccountData();
			ActivationSimplifier.resetActivation();
			
			String customerName = dmc.getValue(DatumMarkupCommand.SPEC.email);
			mAutomationMode = dmc.getOptionValue("__m");
			// The attempted code and email are stored before validation, so they are set even when
			// the input is rejected.
			ActivationCredentials.attemptedCustomerActivationCode = activationCodeInSettings;
			ActivationCredentials.attemptedCustomerEmailAddress = customerName;
			
			boolean validCode = StringUtils.isValidActivationCode(activationCodeInSettings);
			boolean validEmailAddress = StringUtils.isValidEmailAddress(customerName);

			// Must be cleared before the request or the input error, or the guard in the activation
			// callbacks would drop the reply.
			activationValidationDone = false;

			// Valid input goes through preActivationCheck and then an activation request answered
			// by the activation callbacks. Invalid input or a failed pre-check calls
			// onActivationError right here, which reports the error and advances or notifies the
			// listener.
			if (validCode && validEmailAddress) {
				ActivationServer activationServer = new ActivationServer();
				activationServer.setActivationEventListener(this);

				EmailVerificationResponse verifyEmailResponse = ActivationUtil.preActivationCheck(activationCodeInSettings, customerName, mAutomationMode);
                if (verifyEmailResponse.isSucceed()) {
					activationServer.requestActivation ("DatumAndroid", 
							ActivationCredentials.getInstance().getDeviceId(), 
							activationCodeInSettings, 
							customerName);
				} else {
					this.onActivationError(verifyEmailResponse.toActivationError());
				}
			} else {
				// The code is checked first, so input with both fields invalid reports only "Not a
				// valid activation code".
				if (!validCode) {
					onActivationError(new ActivationServer.ActivationError("Not a valid activation code", new ActivationException(0)));
				} else if (!validEmailAddress) {
                    onActivationError(new ActivationServer.ActivationError("Not a valid email address", new ActivationException(0)));
                }
			}
			return;
		} 
		
		if (cmd.equals(DatumMarkupCommand.CMD.DatumValidate)) {
			// Without a stored activation code, validation is skipped and the queue moves on.
			String acode = ActivationCredentials.getInstance().getStringProperty("customerActivationCode");
			if (acode == null || acode.length() <= 0) {
				this.setBusy(false);
				executeNextCommand();
				return;
			}

			ActivationServer activationServer = new ActivationServer();
			activationServer.setActivationEventListener(this);
			// Cleared before the request so the first activation callback is processed.
			activationValidationDone = false;

			boolean requestingValidation = false;

            // When email verification is enabled for maintenance, it runs synchronously first. A
            // failure reports through onActivationError and no validation request is sent.
            if (ActivationSettings.getInstance().isEmailVerificationEnabled("maintenance")) {
				EmailVerificationResponse emailVerificationResp = new EmailVerificationResponse();
                ActivationUtil.verifyEmail(ActivationSettings.getInstance().getAutoConfigUrl(),
						ActivationCredentials.getInstance().getCustomerEmailAddress(),
						false,
						emailVerificationResp);
				if (!emailVerificationResp.isSucceed()) {
					requestingValidation = false;
					onActivationError(emailVerificationResp.toActivationError());
				} else {
					requestingValidation = true;
				}
			} else {
				requestingValidation = true;
			}
			if (requestingValidation) {
				// onActivationRequest sees this request's "<CheckValid" text and marks the
				// response as a validation response.
				activationServer.requestValidation ("DatumAndroid", 
						ActivationCredentials.getInstance().getDeviceId(), 
						ActivationCredentials.getInstance().getServerActivationCode(), 
						ActivationCredentials.getInstance().getCustomerActivationCode());
			}			
			return;
		}
		
		if (cmd.equals(DatumMarkupCommand.CMD.DatumConfigure)) {
			// 1. IMEI is selected
			String imei = dmc.getValue(DatumMarkupCommand.SPEC.imei);
            // The requested IMEI is stored even when the user is not activated and the command
            // fails.
            DataModel.requestImei = imei;

			if (UserLevel.isUnknownUser()) {
                onAutomationErrorNotActivate();
                executeNextCommand();
                return;
			}

			// project="true" skips the project request. Otherwise the reply arrives in the project
			// callbacks, and onProjectRequestSuccess moves the queue on.
			if ("true".equalsIgnoreCase(dmc.getValue(DatumMarkupCommand.SPEC.project))) {
                busy = false;
                executeNextCommand();
			} else {
			    ProjectServer projectServer = new ProjectServer();
			    projectServer.setProjectServerListener(this);
			    projectServer.requestProjectsFromDatumBase(null);
			}

			return;
		}

		if (cmd.equals(DatumMarkupCommand.CMD.DatumAutoConfigure)) {
			// 1. IMEI is selected
			// 2. registration is performed

            DataModel.requestImei = DataModel.successfulImei;

			// Enterprise users skip registration. For others, the registration callbacks end the
			// command: errors go to onAutomationError, and success goes to the listener.
			if (UserLevel.isEnterpriseUser()) {
                busy = false;
                executeNextCommand();
			} else {
                // try registration
                ProjectServer projectServer = new ProjectServer();
                projectServer.setProjectServerListener(this);
                projectServer.sendRegistrationCommand();
            }

			return;
		}

		if (cmd.equals(DatumMarkupCommand.CMD.DatumProject)) {
            mProjectError = false;

			// An unknown user gets a failure result and the queue advances. Users who are neither
			// unknown nor enterprise reach executeNextCommand below without any project request.
			if (UserLevel.isUnknownUser()) {
                onAutomationErrorNotActivate();
                executeNextCommand();
                return;
			}

			if (UserLevel.isEnterpriseUser()) {
                mAutomationMode = dmc.getOptionValue("__m");
                String projectName = dmc.getValue(DatumMarkupCommand.SPEC.name);
				// A named project clears the selected test set, so a later run-test command picks
				// one from the new project.
				if (!TextUtils.isEmpty(projectName)) {
				    requestedProjectName = projectName;
                    DataModel.selectedTestSetName = "";
                    DataModel.selectedTestSetBundle = null;
				}
                // In remote mode, unless the app is in unmanned mode, Always on Top must be
                // enabled. Otherwise the failure is reported to Firebase, mProjectError is set and
                // no project is requested.
                if (isRemoteAutomationMode() && !DatumAndroidApplication.isUnmannedMode()) {
                    if (!UserSettings.getInstance().isAppearOnTopEnabled()) {
                        String errorMessage = "Always on Top is not enabled";
                        FirebaseUtil.reportConfigurationFailedInfo(ActivationSettings.getInstance().getTestSetServer(),
                                FirebaseUtil.getDeviceChannel(),
                                UmxFCMConsumer.getInstance().getGroupExecutionId(),
                                errorMessage,
                                ConfigurationFailedInfo.REASON_ALWAYS_ON_TOP_OFF);
                        mProjectError = true;
                        onAutomationError(errorMessage);
                        return;
                    }
                }

			    ProjectServer projectServer = new ProjectServer();
			    projectServer.setProjectServerListener(this);
			    // The project name is sent to the server only in remote automation mode; otherwise
			    // all projects are requested and onProjectRequestSuccess selects the named one.
			    projectServer.requestProjectsFromDatumBase(isRemoteAutomationMode() ? projectName : null);
			    return;
			}

			executeNextCommand();
			return;
		}
		
		if (cmd.equals(DatumMarkupCommand.CMD.DatumTestSet)) {
            // With this set, onRequestTestSetComplete only loads the cached tags and advances,
            // instead of starting a test.
            mPreloadTestSet = true;
			if (UserLevel.isUnknownUser()) {
                onAutomationErrorNotActivate();
                executeNextCommand();
                return;
			}

            if (UserLevel.isEnterpriseUser()) {
				String testSetName = dmc.getValue(DatumMarkupCommand.SPEC.name);
				boolean foundSpecifiedTestSet = false;

				// An empty name leaves the selection untouched and counts as not found.
				if (!testSetName.equalsIgnoreCase("")){
                    DataModel.selectedTestSetName = testSetName;
                    DataModel.selectedTestSetBundle = null;

                    // The index and cycle count are reset before the lookup; -1 cycles makes the
                    // test set's own repeat value apply later. A name absent from the list still
                    // becomes the selected name, with index 0.
                    DataModel.selectedTestSetIndex = 0;
					DataModel.totalCycles = -1;

					int numTestSets = (DataModel.availableTestSetNames != null) ? DataModel.availableTestSetNames.length : 0;
					for (int i = 0; i < numTestSets; i++) {
						if (DataModel.availableTestSetNames[i].equals(testSetName)) {
                            DataModel.selectedTestSetIndex = i;
							foundSpecifiedTestSet = true;
							break;
						}
					}
				}
				if (!foundSpecifiedTestSet){
					// For example, "Drive" missing from project "P" gives "Test set with name
					// 'Drive' does not exist in project 'P'", after which the queue simply
					// advances.
					String msg = "Test set with name '" + testSetName + "' does not exist in project '" + DataModel.getCurrentProjectName() + "'";
                    onCmdResultFailed(msg);
				} else {
					TestSetServer testSetServer = new TestSetServer();
					testSetServer.setTestSetServerListener(this);
					testSetServer.fetchTestSet();
					return;
				}
			}

            executeNextCommand();
			return;
		}

		if (cmd.equals(DatumMarkupCommand.CMD.DatumLocalTestSet)) {
            mPreloadTestSet = false;

			if (UserLevel.isUnknownUser()) {
                onAutomationErrorNotActivate();
                executeNextCommand();
                return;
			}

            if (UserLevel.isEnterpriseUser()) {
				if (ActivationSettings.getInstance().isLocalTestEnabled()) {
                    String fileName = dmc.getValue(DatumMarkupCommand.SPEC.name);
                    File file;
                    // A relative name is resolved under the app's external files directory, so
                    // "sets/a.xml" becomes that directory plus "/sets/a.xml". A name starting with
                    // "/" is used as an absolute path.
                    if (!fileName.startsWith("/")) {
                        Context context = DatumAndroidApplication.getInstance().getApplicationContext();
                        file = new File(context.getExternalFilesDir(null), fileName);
                    } else {
                        file = new File(fileName);
                    }

                    // Any Throwable, such as a missing file or a bad test set, is recorded as the
                    // command's failure and the queue still advances. DataModel fields assigned
                    // before the failing step keep their new values.
                    try {
                        FileInputStream is = new FileInputStream(file);
                        String configuration = MiscUtils.streamToString(is);
                        byte[] buffer = configuration.getBytes(StandardCharsets.UTF_8);
                        Bundle testSetBundle = TestSetServer.generateTestSet(buffer);
                        Bundle testSetParamsBundle = testSetBundle.getBundle("extra_task_list_testset_parameters");

                        DataModel.setLocalTestSet(true);
                        DataModel.selectedTestSetUrl = "file://" + file.getAbsolutePath();
                        DataModel.selectedTestSetBundle = testSetBundle;
                        DataModel.selectedTestSetName = testSetParamsBundle.getString("name");

                        DataModel.selectedTestSetIndex = 0;
                        // A missing or non-numeric repeat value gives 1 cycle, and the current
                        // count is reset to that default.
                        DataModel.defaultTotalCycles = MathUtil.parseIntValue(testSetParamsBundle.getString("repeat"), 1);
                        DataModel.totalCycles = DataModel.defaultTotalCycles;

                        // The local file becomes the only available test set, and the project
                        // bundle is cleared.
                        DataModel.availableTestSetNames = new String[1];
                        DataModel.availableTestSetNames[0] = DataModel.selectedTestSetName;
                        DataModel.selectedProjectBundle = null;

                        TestTagDataModel.getInstance().setTags(TestTag.createFromString(configuration));

                    } catch (Throwable e) {
                        onCmdResultFailed(e.getLocalizedMessage());
                    }

                } else {
                    onCmdResultFailed("Not supported by your license");
                }
			}

            // The local test set is loaded synchronously, so the queue advances whether or not it
            // succeeded.
            executeNextCommand();
			return;
		}

		if (cmd.equals(DatumMarkupCommand.CMD.DatumTestCycle)) {
			if (UserLevel.isUnknownUser()) {
                onAutomationErrorNotActivate();
                executeNextCommand();
                return;
			}

			if (UserLevel.isEnterpriseUser()) {
				String cycle = dmc.getValue(DatumMarkupCommand.SPEC.cycle);
				try {
                    // An empty value gives 1 cycle and "3" gives 3. A non-numeric value gives -1,
                    // which makes the test set's repeat value apply in onRequestTestSetComplete.
                    DataModel.totalCycles = cycle.length() > 0 ? Integer.parseInt(cycle) : 1;
				} catch (Exception ex) {
                    DataModel.totalCycles = -1;
				}
			}

            executeNextCommand();
			return;
		}

		if (cmd.equals(DatumMarkupCommand.CMD.DatumGuard)) {
            // Set first so the queue advances synchronously when no revalidation is needed.
            activationValidationDone = true;
			if (UserLevel.isEnterpriseUser()) {
				// Revalidation is needed when the licence has not expired but the grace period
				// has. It happens only if auto reactivation is enabled.
				boolean needRevalidation = !ActivationCredentials.getInstance().hasLicencedExpired() &&
                        ActivationCredentials.getInstance().gracePeriodHasExpired(0);
				if (needRevalidation && ActivationSettings.getInstance().isAutoReactivationEnabled()) {
                    activationValidationDone = false;

                    ActivationServer activationServer = new ActivationServer();
					activationServer.setActivationEventListener(this);
                    EmailVerificationResponse verifyEmailResponse = ActivationUtil.preActivationCheck(
                            ActivationCredentials.getInstance().getCustomerActivationCode(),
							ActivationCredentials.getInstance().getCustomerEmailAddress(),
                            "maintenance");
                    if (verifyEmailResponse.isSucceed()) {
                        activationServer.requestActivation("DatumAndroid",
                                ActivationCredentials.getInstance().getDeviceId(),
                                ActivationCredentials.getInstance().getCustomerActivationCode(),
								ActivationCredentials.getInstance().getCustomerEmailAddress());
                    } else {
                        // onActivationError has already reported the failure and advanced or
                        // notified the listener, so returning here avoids a second advance.
                        onActivationError(verifyEmailResponse.toActivationError());
                        return;
                    }
				}
			}
            // When a reactivation request is pending, the flag is false and the activation
            // callbacks take over.
            if (activationValidationDone) {
                executeNextCommand();
            }
			return;
		}

		if (cmd.equals(DatumMarkupCommand.CMD.DatumRunTest)) {
			mAutomationMode = dmc.getOptionValue("__m");
			mPreloadTestSet = false;

			// A failed project command earlier makes the run-test command a no-op.
			if (mProjectError) {
				executeNextCommand();
                return;
            }

			if (UserLevel.isEnterpriseUser()) {
                // An expired licence or grace period turns off the SMS trigger and auto
                // reactivation, drops all queued commands and group results, and asks the listener
                // to exit automation. busy stays true and the queue does not advance.
                if (ActivationCredentials.getInstance().hasLicencedExpired() ||
                        ActivationCredentials.getInstance().gracePeriodHasExpired(0)) {
					ActivationSettings.getInstance().setSmsTriggerEnabled(false);
					ActivationSettings.getInstance().setAutoReactivationEnabled(false);
					try {
                        cmdGrpResults.clear();
						commandChain.removeAllElements();
					} catch (Throwable e) {
				        Log.e(LOGTAG, Log.getStackTraceString(e));
					}
					if (mListener != null) {
						mListener.onDelegate("action_exit_auto");
					}
					return;
				}

	        	// if no test set is selected then take it from the project settings bundle
				if (!DataModel.isTestSetNameSelected()){
					// The selection is taken from the project bundle's stored index only when the
					// index is inside the test set list; otherwise the name stays unselected and
					// the error below is reported.
					if (DataModel.selectedProjectBundle != null) {
						DataModel.availableTestSetNames = (String[]) DataModel.selectedProjectBundle.get("extra_test_sets_list");
						int selectedTestSetIndex = DataModel.selectedProjectBundle.getInt("extra_test_set_index");
						if (DataModel.availableTestSetNames != null && selectedTestSetIndex < DataModel.availableTestSetNames.length) {
                            DataModel.selectedTestSetName = DataModel.availableTestSetNames[selectedTestSetIndex];
                            DataModel.selectedTestSetBundle = null;
						}
					}
				}

				// There are three outcomes: no test set gives an automation error, a ready test
				// set completes at once, and otherwise the test set is fetched and completed
				// through the test-set callbacks.
				if (!DataModel.isTestSetNameSelected()) {
				    String errMessage = "Please select a test set first";
                    onAutomationError(errMessage);
				} else if (DataModel.isTestTestReady()) {
					// taskParamsBundle is ready to use
                    onRequestTestSetComplete();
				} else {
					// try to get the dataModel.selectedTestSetBundle
					TestSetServer testSetServer = new TestSetServer();
					testSetServer.setTestSetServerListener(this);
					testSetServer.fetchTestSet();
				}
			} else {
                if (mListener != null) {
                    // Non-enterprise users get completion with no options; without a listener, the
                    // queue just advances.
                    mListener.onExecutorRequestTestSetComplete("", null);
                } else {
                    executeNextCommand();
                }
            }

			return;
		}	

		if (cmd.equals(DatumMarkupCommand.CMD.DatumUpload)) {
			setBusy(true);
			
			if (mListener != null) {
				mListener.onUpdateTestStatus("Uploading results...");
			}

			DataUploaderServer dataUploaderServer = new DataUploaderServer();
			dataUploaderServer.setDataUploaderEventListener(this);
			// Uploads the files returned by getFiles(null); onUploadSelectedComplete advances the
			// queue.
			dataUploaderServer.uploadSelectedResults(dataUploaderServer.getFiles(null));

			return;
		}

		if (cmd.equals(DatumMarkupCommand.CMD.DatumPolling)) {
              if (mListener != null) {
      			mListener.onExecutorStartPolling();        		
              }
              // Polling clears busy without popping. runningCmd stays set, so the next
              // executeNextCommand reports it and, if it was last, closes its group.
              setBusy(false);
            
            return;
        }

		if (cmd.equals(DatumMarkupCommand.CMD.DatumCancelAll)) {
            if (mListener != null) {
          	  // The listener decides how to close; the queue advances here only without a
          	  // listener.
          	  mListener.onExecutorRequestClose();
            } else {
                executeNextCommand();
            }
			return;
		}

		if (cmd.equals(DatumMarkupCommand.CMD.DatumExitAuto)) {
            // exit automation only when no more commands are queued
            if (commandChain.isEmpty() && mListener != null) {
                mListener.onDelegate("action_exit_auto");
            }

            executeNextCommand();
			return;
		}

		if (cmd.equals(DatumMarkupCommand.CMD.DatumShutdown)) {
            if (mListener != null) {
                // Shutdown is delegated and the queue does not advance.
                mListener.onDelegate("action_shut_down");
            }
			return;
		}

        if (cmd.equals(DatumMarkupCommand.CMD.DatumUnknown)) {
            onCmdDiscarded(dmc);
            executeNextCommand();
            return;
        }
		
		// Command types not handled above only clear busy; the queue waits for the next addCommand
		// of a last command.
		setBusy(false);
	}

    private void onAutomationErrorNotActivate() {
		// Records the failure but leaves advancing to the caller, and every caller calls
		// executeNextCommand right after.
		String errMessage = "Device is not activated";
        onCmdResultFailed(errMessage);
	}

	/**
	 * Records the failure. With a listener, the listener gets the error and decides what follows;
	 * without one, the queue advances.
	 */
	private void onAutomationError(String errMessage) {
        onCmdResultFailed(errMessage);

        if (mListener == null) {
            executeNextCommand();
        } else {
            mListener.onExecutorError(errMessage);
        }
    }

	public boolean isRemoteAutomationMode() {
		boolean result;
		// An empty mode falls back to the device setting; otherwise only "remote_automation", in
		// any case, counts, so "REMOTE_AUTOMATION" is true and "local" is false.
		if (TextUtils.isEmpty(mAutomationMode)) {
			result = SysUtil.isDeviceAutomationUiEnabled();
        } else {
            result = "remote_automation".equalsIgnoreCase(mAutomationMode);
        }

        return result;
	}

	@Override
	public void onActivationServerStateChange(int iState) {
		// do nothing
		
	}

	@Override
	public void onDeleteSelectedComplete() {
		// do nothing		
	}

	@Override
	public void onDeleteSelectedStart() {
		// do nothing		
	}

	@Override
	public void onEmailSelectedComplete() {
		// do nothing		
	}

	@Override
	public void onEmailSelectedStart() {
		// do nothing		
	}

	@Override
	public void onProjectServerStateChange(int iState) {
		// do nothing		
	}

	@Override
	public void onRequestTestSetStart() {
		// Keeps the executor busy while the test set is fetched, so addCommand does not start
		// another command.
		setBusy(true);
	}

	@Override
	public void onRequestTestSetComplete() {
        System.out.println("@DME onRequestTestSetComplete()");

        // A preloading test-set command only refreshes the test tags from the cached XML and
        // advances.
        if (mPreloadTestSet) {
			TestTagDataModel.getInstance().setTags(TestTag.createFromString(DataModel.cachedTestSetXml));
            executeNextCommand();
            return;
        }

        int errCode = 0;
        String errorMessage = null;
        // In remote mode, unless the app is in unmanned mode, a test with such tasks needs this
        // app as the default dialer on a full version, and M2M tests need an unchanged phone
        // number.
        if (isRemoteAutomationMode() && !DatumAndroidApplication.isUnmannedMode()) {
            if ((DataModel.anyMtOrM2MTask()
                    || (!DatumAndroidApplication.isUnmannedMode() && DataModel.anyMOCTask()))
                    && !SysUtil.isUmetrixDataDefaultDialer()
                    && PermissionUtil.isFullVersion()) {
                errorMessage = DatumAndroidApplication.getInstance().getString(R.string.err_not_default_dialer);
                errCode = ConfigurationFailedInfo.REASON_NOT_DEFAULT_DIALER;
            }

            if (DataModel.anyM2MTask()) {
				String newSims = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(UserSettings.getInstance().getManuallyEnteredPhoneNumber());
				String lastConfigNumber = FirebaseUtil.getDevicePhoneNumber();
				if (!lastConfigNumber.equals(newSims)) {
					String numberError = DatumAndroidApplication.getInstance().getString(R.string.err_number_changed);
					// Both failures combine: the messages are joined with "; " and the reason
					// codes are OR-ed together, giving REASON_NOT_DEFAULT_DIALER |
					// REASON_PHONE_NUMBER_CHANGED.
					errorMessage = (errorMessage == null) ? numberError : errorMessage + "; " + numberError;
					errCode |= ConfigurationFailedInfo.REASON_PHONE_NUMBER_CHANGED;
				}
            }
        }

        // Any failed check is reported to Firebase and ends the command through onAutomationError,
        // without starting the test.
        if (errCode != 0) {
            FirebaseUtil.reportConfigurationFailedInfo(ActivationSettings.getInstance().getTestSetServer(),
                    FirebaseUtil.getDeviceChannel(),
                    UmxFCMConsumer.getInstance().getGroupExecutionId(),
                    errorMessage,
                    errCode);
            onAutomationError(errorMessage);
			return;
        }

		// A cycle count set by a change-cycle command (0 or more) wins. Otherwise a count of -1 is
		// taken from the test set's repeat value; if that lookup fails, it silently stays -1.
		if (runningCmd != null && !runningCmd.isCancelled() && runningCmd.getIntParam() >= 0) {
			DataModel.totalCycles = runningCmd.getIntParam();
		} else {
			// if total cycles is not set outside the test set then take it from the test set bundle
			if (DataModel.totalCycles == -1) {
				try {
					Bundle tasksetBundle = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");
					DataModel.totalCycles = Integer.parseInt(tasksetBundle.getString("repeat"));
				} catch (Throwable e) {}
			}
		}

        // A run-test command cancelled by cancel-all while the test set was loading advances
        // instead of starting.
        if (runningCmd != null && runningCmd.isCancelled()) {
            executeNextCommand();
            return;
        }

        if (mListener != null) {
			if (mListener != null) {
				// The running command's options go to the listener, with "__pause"="true" added
				// when it is paused.
				HashMap<String, String> options = runningCmd.exportOptions();
				if (runningCmd.isPaused()) {
					options.put("__pause", "true");
				}
				mListener.onExecutorRequestTestSetComplete("", options);
			}
		} else {
            executeNextCommand();
        }
	}

	@Override
	public void onRequestTestSetError(String errMsg) {
	    System.out.println("onRequestTestSetError " + errMsg);
        // A failed preload is not an error for the group; the queue just advances.
        if (mPreloadTestSet) {
            executeNextCommand();
        } else {
			// In remote mode the failure is also reported to Firebase before the automation error.
			if (isRemoteAutomationMode()) {
				FirebaseUtil.reportConfigurationFailedInfo(ActivationSettings.getInstance().getTestSetServer(),
						FirebaseUtil.getDeviceChannel(),
						UmxFCMConsumer.getInstance().getGroupExecutionId(),
						errMsg,
						ConfigurationFailedInfo.REASON_PROJECT_OR_TESTSET_ERROR);
			}
			setBusy(false);
			onAutomationError("Failed to retrieve test parameters: " + errMsg);
		}
	}

	@Override
	public void onRequestCachedTestSetComplete() {
        System.out.println("onRequestCachedTestSetComplete");
		// Fills in the cycle count from the test set's repeat value when it is still -1. The
		// listener is notified, and without one, nothing advances.
		if (DataModel.totalCycles == -1) {
			try {
				Bundle tasksetBundle = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");
				DataModel.totalCycles = Integer.parseInt(tasksetBundle.getString("repeat"));
			} catch (Throwable e) {}
		}
        if (mListener != null) {
			mListener.onExecutorRequestTestSetComplete("", null);
		}
	}

	@Override
	public void onRequestCachedTestSetError(String errMsg) {
        System.out.println("onRequestCachedTestSetError " + errMsg);

		// Only clears busy; the queue stays where it is.
		setBusy(false);
	}

	@Override
	public void onProjectRequestCanceled() {
		// Only clears busy; the queue waits for the next addCommand of a last command.
		setBusy(false);
	}

	@Override
	public void onProjectRequestError(String errMsg) {
		// busy is cleared before onAutomationError so the error path can advance or hand over
		// cleanly.
		setBusy(false);
		onAutomationError("Failed to retrieve project: " + errMsg);
	}

	@Override
	public void onProjectRequestSuccess() {
		boolean result = true;
		String errMsg = null;

		Log.d(LOGTAG, "onProjectRequestSuccess()");
		// A remembered project name is selected here. A missing project is recorded as a failure,
		// for example "Project with name 'Alpha' does not exist", and the flow continues either
		// way.
		if (requestedProjectName != null && requestedProjectName.length() > 0) {
			Log.d(LOGTAG, "requested project by name");
			errMsg = "name '" + requestedProjectName +"'";
			result = ProjectServer.selectProjectByName(requestedProjectName);
		}

		if (!result) {
			onCmdResultFailed("Project with " + errMsg + " does not exist");
		}

		if (mListener != null) {
			mListener.onExecutorRequestProjectComplete("");
		} else {
			executeNextCommand();
		}
	}

	@Override
	public void onProjectRequestTimedOut() {
		// A timeout only clears busy and records no failure.
		setBusy(false);
	}

	@Override
	public void onFetchCachedProjectError(String errMsg) {		
		// Only clears busy, like the other cached-project callback.
		setBusy(false);
	}

	@Override
	public void onFetchCachedProjectSuccess() {
		setBusy(false);
	}

	@Override
	public void onFriendlyUserRegistrationError(String errorMessage) {
		Log.d(LOGTAG, "onFriendlyUserRegistrationError()");
		// busy is cleared first, then the failure is recorded and the error handed on.
		setBusy(false);
		onAutomationError("Registration failed: " + errorMessage);
	}

	@Override
	public void onFriendlyUserRegistrationSuccess() {
		Log.d(LOGTAG, "onFriendlyUserRegistrationSuccess()");
		// Success does not advance the queue here; without a listener, the command stays current.
		setBusy(false);

		if (mListener != null) {
			mListener.onExecutorRegistrationComplete("");
		}
	}

	@Override
	public void onFriendlyUserRegistrationCanceled() {
		Log.d(LOGTAG, "onFriendlyUserRegistrationError()");
		setBusy(false);		
		// Treated as a registration failure and reported through onAutomationError.
		onAutomationError("Registration failed: cancelled");
	}

	@Override
	public void onFriendlyUserRegistrationTimedOut() {
		Log.d(LOGTAG, "onFriendlyUserRegistrationError()");
		setBusy(false);
		onAutomationError("Registration failed: timed out");
	}

    /**
     * Guard so that only the first of the response, error, cancel and timeout callbacks acts on a
     * request. The activate, validate and guard commands clear it before each request.
     */
    boolean activationValidationDone = false;

	@Override
	public void onActivationCanceled() {
		// Ignored when the request's outcome has already been handled.
		if (activationValidationDone) {
			return;
		}
		activationValidationDone = true;

		setBusy(false);
		onAutomationError("Activation error: canceled");
	}

	@Override
	public void onActivationTimedOut() {
		if (activationValidationDone) {
			return;
		}
		// Marks the request handled before reporting, so a later callback for the same request is
		// ignored.
		activationValidationDone = true;

		setBusy(false);
		onAutomationError("Activation error: timeout");
	}

	@Override
	public void onActivationError(ActivationServer.ActivationError error) {
		if (activationValidationDone) {
			return;
		}
		activationValidationDone = true;

		// The activation error is handled before the failure is reported and handed to the
		// listener or queue.
		ActivationSimplifier.handleActivationError(error);
		setBusy(false);
		onAutomationError(error.getMessage());
	}

	/**
	 * Set from the outgoing request text, so onActivationResponse knows which kind of reply it
	 * receives.
	 */
	boolean isValidating = false;
	
	@Override
	public void onActivationRequest(String request) {
		// Requests containing "<CheckValid" are treated as validation; any other request as
		// activation.
		isValidating = (request.indexOf("<CheckValid") > -1);

	}

	@Override
	public void onActivationResponse(String response) {
		if (activationValidationDone) {
			return;
		}
		// Marks the request handled so later error or timeout callbacks are ignored.
		activationValidationDone = true;

		if (isValidating) {
			ActivationSimplifier.handleValidationResponse(response);
		} else {
			ActivationSimplifier.handleActivationResponse(response);
		}

		// Levels are checked in the order anonymous, friendly, enterprise; anything else is
		// reported as UNKNOWN.
		String level = "UNKNOWN";
		if (UserLevel.isAnonymousUser()) {
			level = "ANONYMOUS";
		} else if (UserLevel.isFriendlyUser()) {
			level = "FRIENDLY";
		} else if (UserLevel.isEnterpriseUser()) {
			level = "ENTERPRISE";
		}

		String message = "Activation Complete. User Level: " + level;
		if (mListener != null) {
			mListener.onExecutorRequestActivationComplete(message);
		} else {
			executeNextCommand();
		}
	}

	@Override
	public void onUploadSelectedComplete(int uploadJobId) {		
		// The upload job id is not used; completion clears busy and advances the queue.
		busy = false;	
		
		executeNextCommand();
	}

	@Override
	public void onUploadSelectedStart() {
		// do nothing
	}

    /**
     * Returns true only for a non-empty code equal to the stored one. For an enterprise user it is
     * also false when the licence has expired, or when the grace period has expired and auto
     * reactivation is off. A friendly user with the same code always gets true.
     */
    private boolean isAlreadyActivatedWith(String activationCode) {
        boolean result = false;
        if (activationCode != null && activationCode.isEmpty() == false) {
            if (activationCode.equals(ActivationCredentials.getInstance().getCustomerActivationCode())) {
                result = true;
                if (UserLevel.isEnterpriseUser()) {
                    if (ActivationCredentials.getInstance().hasLicencedExpired()) {
                        result = false;
                    } else if (ActivationCredentials.getInstance().gracePeriodHasExpired(0)
                            && !ActivationSettings.getInstance().isAutoReactivationEnabled()) {
                        result = false;
                    }
                }
            }
        }

        return result;
    }

	@Override
	public void onTestSetServerStateChange(int state) {	}

	/**
	 * The executor's link to its host. Calls that would otherwise advance the queue go here first
	 * when a listener is set.
	 */
	public interface DatumMarkupExecutorListener {

        /**
         * Called by onAutomationError with the failure text instead of advancing the queue.
         */
        public void onExecutorError(String result);

		/**
		 * Gets plain progress text such as the idle and uploading messages.
		 */
		public void onUpdateTestStatus(String status);

		/**
		 * Gets every "#group|..." and "/x|Completed|..." line, after it has been logged.
		 */
		public void onUpdateAutomationStatus(String status);

		public void onExecutorStartPolling();

		public void onExecutorRequestClose();

		public void onExecutorRequestProjectComplete(String result);

		/**
		 * options is null for cached and non-enterprise completions, and the run-test command's
		 * exported options otherwise.
		 */
		public void onExecutorRequestTestSetComplete(String result, HashMap<String, String> options);

		/**
		 * Gets action strings such as "action_exit_auto" and "action_shut_down".
		 */
		public void onDelegate(String action);

		public void onExecutorRegistrationComplete(String result);

		/**
		 * Gets the activation outcome message, including "Reactivation skipped".
		 */
		public void onExecutorRequestActivationComplete(String result);
	}

}
