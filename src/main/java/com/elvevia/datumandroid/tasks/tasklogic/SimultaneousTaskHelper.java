/*
 * Coordinates tasks run at once through two semaphores. Each task calls ready when it starts and
 * done when it finishes. areAllReady compares start permits with maxTasks, which reset() sets to
 * 2, and join blocks until maxTasks done permits arrive. reset drains both semaphores, so it
 * belongs before each run; an interrupted join returns silently.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import java.util.concurrent.Semaphore;

public class SimultaneousTaskHelper {

	private static SimultaneousTaskHelper instance;
	private Semaphore semaphoreStart;
	private Semaphore semaphoreFinish;
	private int maxTasks;
	
	public static SimultaneousTaskHelper getInstance() {
		if (instance == null) {
			instance = new SimultaneousTaskHelper();
		}
		return instance;
	}
	
	public SimultaneousTaskHelper() {
		semaphoreStart = new Semaphore(0);
		semaphoreFinish = new Semaphore(0);
	}

	public void reset() {
		reset (2);
	}

	public void reset(int maxTasks_) {
		semaphoreStart.drainPermits();
		semaphoreFinish.drainPermits();
		maxTasks = maxTasks_;
	}

	public void ready() {
		semaphoreStart.release(1);
	}

	public boolean areAllReady() {
		return semaphoreStart.availablePermits() == maxTasks;
	}

	public void done() {
		semaphoreFinish.release(1);
	}

	public void join() {
		try {
			semaphoreFinish.acquire(maxTasks);
		} catch (Throwable t) {
			// ignore
		}
	}

}
