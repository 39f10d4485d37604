/*
 * A thread's scope stack; index 0 is the outermost scope.
 */
package jeus.workarea;

import java.util.Stack;

@SuppressWarnings("serial")
class UserWorkAreaPartition extends Stack<UserWorkAreaItem> {
	
}
