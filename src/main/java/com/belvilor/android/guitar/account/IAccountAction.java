/*
 * Declares a single no-argument doAction method, the name AccountAction calls on its action
 * objects.
 */
package com.belvilor.android.guitar.account;

public interface IAccountAction {
	
	public void doAction();
	
}
