/*
 * Holds three delays read from the task parameter bundle and derives the task duration from them
 * when the bundle is imported. importFrom runs the parent import first, then reads the three delay
 * values, then sets the duration from their sum plus the parent's wait-after-task and call
 * duration.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class MrabTaskConfig extends MoTaskConfig {
	private int delayBeforeCall;
	private int delayAfterCall;
	private int delayAfterData;

	public MrabTaskConfig() {
		super();
	}
	
	
	public int getDelayBeforeCall() {
		return delayBeforeCall;
	}


	public void setDelayBeforeCall(int delayBeforeCall) {
		this.delayBeforeCall = delayBeforeCall;
	}


	public int getDelayAfterCall() {
		return delayAfterCall;
	}


	public void setDelayAfterCall(int delayAfterCall) {
		this.delayAfterCall = delayAfterCall;
	}


	public int getDelayAfterData() {
		return delayAfterData;
	}


	public void setDelayAfterData(int delayAfterData) {
		this.delayAfterData = delayAfterData;
	}


	@Override
	public void importFrom(Bundle taskParameters){
		super.importFrom(taskParameters);

		delayBeforeCall = super.getIntTaskParameter(taskParameters, "delayBeforeCall");
		delayAfterCall = super.getIntTaskParameter(taskParameters, "delayAfterCall");
		delayAfterData = super.getIntTaskParameter(taskParameters, "delayAfterData");
		
		// The sum is scaled by 1000; for example delays 2, 3 and 4 with a wait of 5 and a call
		// duration of 10 give 24 × 1000 = 24000.
		super.setTaskDuration((delayBeforeCall+delayAfterCall+delayAfterData+getWaitAfterTask()+getCallDuration())*1000);
	}
}
