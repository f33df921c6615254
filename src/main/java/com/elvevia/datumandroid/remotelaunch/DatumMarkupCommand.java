/*
 * Represents one parsed markup command. fromString picks a CMD value and SPEC name-value pairs out
 * of a text line, and records the command's group, position and test flag. Callers then track a
 * pause or cancel state, read spec values and the options spec as a map, and rank commands by enum
 * order. Cancellation is not undone by setPaused, but setCancelled(false) clears it.
 */
package com.elvevia.datumandroid.remotelaunch;

import android.util.Log;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public class DatumMarkupCommand {
	private final static String LOGTAG = "DatumMarkupCommand";
	private final int 	STATE_ACTIVE 		= 0, 
						STATE_PAUSED 		= 1, 
						STATE_CANCELLED		= 2;
	public enum CMD{
		DatumClose,
		DatumActivate,
		DatumValidate,
		DatumConfigure,
		DatumAutoConfigure,
		DatumProject,
		DatumTestSet,
		DatumLocalTestSet,
		DatumTestCycle,
		DatumChangeCycle,
		DatumUpload,
		DatumGuard,
		DatumRunTest,
		DatumPolling,
		DatumPause,
		DatumResume,
		DatumCancelAll,
		DatumShutdown,
		DatumQuery,
		DatumExitAuto,
		DatumUnknown
	}
	public enum SPEC{
		user,
		email,
		imei,
		mobileid,
		project,
		name,
		cycle,
		description,
		autoupload,
		actionid,
		options,
		state,
		smart
	}
	
	private Hashtable<SPEC,String> specs = new  Hashtable<SPEC,String>();
	private CMD command = CMD.DatumUnknown;
	private String grp;
	private int total, seq; 
	/**
	 * Starts at 0, which is STATE_ACTIVE.
	 */
	private int state;
	private int intParam = -1; 
	private boolean testCmdGrp;
	
	private DatumMarkupCommand(){}
	
	public static DatumMarkupCommand fromString(String line, String grp, boolean testGrp, int total, int seq){
		Log.d(LOGTAG, "@fromString " + line);
		DatumMarkupCommand command = new DatumMarkupCommand();
		command.grp = grp;
		command.total = total;
		command.seq = seq;
		command.testCmdGrp = testGrp;
		//start to parse

		//first, fetch right value of CMD enum
		for(CMD cmd : CMD.values()){
			// Matching is by substring in declaration order, so the first CMD whose name occurs
			// anywhere in the line wins. With no match the command stays DatumUnknown.
			if(line.contains(cmd.name())){
				command.command = cmd;
				break;
			}
		}
		
		//parse spec name-value pairs
		for(SPEC spec : SPEC.values()){
			if(line.contains(spec.toString() + "=")){
				// The value starts two characters past the spec name, skipping the equals sign and
				// the opening quote, and ends at the next double quote. For example, with
				// user="bob" starting at index 10, the value starts at 10+4+1+1=16. Each value
				// needs a closing quote, otherwise substring throws.
				int firstQuotePosition = line.indexOf(spec.toString()) 
				+ spec.toString().length() + 1 + 1;
				String value = line.substring(firstQuotePosition, line.indexOf("\"", firstQuotePosition));
				command.specs.put(spec, value);
			}
		}
		
		return command;
	}
	public boolean isCancelled(){
		return state == STATE_CANCELLED; 
	}


	public void setCancelled(boolean isCancelled) {
		state = isCancelled ? STATE_CANCELLED : STATE_ACTIVE;
		
	}
	public void setPaused(boolean mPause) {
		if (isCancelled()) return;
		// A cancelled command stays cancelled here; only setCancelled can return it to active.
		state = mPause == true ? STATE_PAUSED : 
				STATE_ACTIVE;
	}
	public boolean isPaused() {
		return state == STATE_PAUSED;
	}
	
	public int getIntParam() {
		return intParam;
	}
	public void setIntParam(int param) {
		intParam = param;
	}
	/**
	 * Follows CMD declaration order: DatumClose gives 0, DatumActivate 1, and DatumUnknown the
	 * largest value.
	 */
	public int getPriority() {
		//return the ordinal number as priority
		return command.ordinal();
	}
	public CMD getCommand() {
		return command;
	}
	public String getGroup() {
		return grp;
	}
	public boolean isFirst(){
		return seq == 0;
	}
	public boolean isLast() {
		// seq counts from zero, so with total 3 the last command has seq 2.
		return seq == total-1;
	}
	public boolean isTestCmdGrp() {
		return testCmdGrp;
	}
	public String getValue(SPEC key){
		if(specs.containsKey(key))
			return specs.get(key);
		else return "";
	}
	public String getOptionValue(String key){
		
		String ret = exportOptions().get(key);
		return ret == null ? "" : ret;
	}
	/**
	 * Options are separated by ';', and each name from its value by ':'. For example,
	 * "__m:adb_automation;x:1" gives {__m=adb_automation, x=1}. Pairs that do not split into
	 * exactly two fields are dropped. The map is rebuilt on every call, including each
	 * getOptionValue call.
	 */
	public HashMap<String, String> exportOptions(){
		HashMap<String,String> options = new HashMap<String,String>();
		
		String optionString = getValue(SPEC.options);
		if(optionString != null)
		for(String optionPair : optionString.split(DatumMarkupConstants.CMD_OPT_SEPARATOR)){
			String[] fields = optionPair.split(DatumMarkupConstants.CMD_OPT_NAME_VALUE_DELIMITER);
			if(fields.length == 2){
				options.put(fields[0],fields[1]);
			}
		}
		return options;
	}
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(command.name());
		for(Enumeration<SPEC> keysEnum = specs.keys(); keysEnum.hasMoreElements();){
			SPEC key = keysEnum.nextElement();
			sb.append(" ").append(key.name()).append("=").append("\"")
			.append(specs.get(key)).append("\"");
		}
		sb.append("/>");
		return sb.toString();
	}

}
