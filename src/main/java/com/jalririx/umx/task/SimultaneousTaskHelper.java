/*
 * Makes a fixed number of tasks run together through one shared instance: each task calls ready
 * when set to start and done when finished, and a coordinator polls areAllReady and then blocks in
 * join.
 */
package com.jalririx.umx.task;

import java.util.concurrent.Semaphore;

public class SimultaneousTaskHelper {

	private static SimultaneousTaskHelper instance;

	public static SimultaneousTaskHelper getInstance() {
		if (instance == null) {
			instance = new SimultaneousTaskHelper();
		}
		return instance;
	}

	private Semaphore semaphoreStart = new Semaphore(0);
	private Semaphore semaphoreFinish = new Semaphore(0);
	private int maxTasks;

	public void reset() {
		reset(2);
	}

	public void reset(int maxTasks) {
		this.semaphoreStart.drainPermits();
		this.semaphoreFinish.drainPermits();
		this.maxTasks = maxTasks;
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

	/**
	 * Waits until done has been called maxTasks times; an interrupt ends the wait early.
	 */
	public void join() {
		try {
			semaphoreFinish.acquire(maxTasks);
		} catch (Throwable t) {
		}
	}
}
