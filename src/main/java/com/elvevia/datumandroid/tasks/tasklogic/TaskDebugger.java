/*
 * Collects labelled debug messages, each stamped with the sync-based time, and joins them into one
 * comma-separated string; every method holds the instance lock.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.util.Pair;

import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.util.ArrayList;

public class TaskDebugger
{
	private ArrayList<Pair<String, String>> messages;
	
	public TaskDebugger()
	{
		messages = new ArrayList<Pair<String, String>>();
	}
	
	public synchronized void reset()
	{
		messages.clear();
	}
	
	/**
	 * Messages where either part is null are dropped. reset() and toString() are synchronized,
	 * like this method.
	 */
	public synchronized void addMessage(String msg1, String msg2)
	{
		if(msg1 == null || msg2 == null)
			return;

		// The second part gets the short readable sync-based time appended, e.g. "start" becomes
		// "start @ " followed by that time.
		msg2 = msg2 + " @ " + StringUtils.timestampToReadableString_short(NtpUtils.getInstance().getSyncBasedCurrentTimeMillis());

		Pair<String, String> p = new Pair<String, String>(msg1, msg2);		
		messages.add(p);
	}
	
	public synchronized String toString()
	{
		// Starts as null, so an empty list returns null rather than an empty string; entries come
		// out as first:second joined by commas, e.g. a:x,b:y.
		String toReturn = null;
		
		for(Pair<String, String> p : messages)
		{
			String entry = p.first + ":" + p.second;
			
			if(toReturn == null)
				toReturn = entry;
			else
				toReturn += "," + entry;
		}
		
		return toReturn;
	}

}
