/*
 * Records which thread created it and keeps a waiting count that is changed under the object's
 * lock.
 */
package jeus.net.impl;

public class Ticket
{
	private int count;
	private Thread ownerThread;

	public Ticket() {
		this.ownerThread = Thread.currentThread();
	}
	
	public synchronized void increaseWaitingCount()
	{
		count++;
	}

	public synchronized void decreaseWaitingCount()
	{
		count--;
	}

	public int getCount()
	{
		return count;
	}
	
	public boolean isOwnedByCurrentThread()
	{
		return (Thread.currentThread() == ownerThread);
	}
}
