package jeus.security.impl.login;

import java.io.Serializable;
import java.security.Permission;
import java.util.Hashtable;
import java.util.Map;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.ClientService;
import jeus.security.base.CodeSubject;
import jeus.security.base.NetworkMessage;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.LoginService;
import jeus.security.spi.NetworkService;
import jeus.security.spi.SecurityInstaller;
import jeus.security.spi.SubjectFactoryService;
import jeus.util.ArrayListStack;

/**
 * LoginService implementation class for client VM.
 * This class presents the common functions to delegate its work to server VM through the NetworkService.
 */
public class ClientLoginService extends LoginService implements ClientService {
	Map cache =new Hashtable();
	
	public Object getMBean() {
		return null;
	}

	
	protected MBeanInfo getMBeanInfo() {
		return null;
	}

	/** Subject stack for the thread. 
	 * It is shared on all classloaders related in a thread.  */
	
	private static ThreadLocal subjectStack = new ThreadLocal() {
        protected Object initialValue() {
            return new ArrayListStack();
        }
    };

	/** Current subject for the thread. 
	 * It is shared on all classloaders related in a thread.  */
    
	private static ThreadLocal currentSubject = new ThreadLocal();
	
	/** Nothing specific service. */
	protected void doCreate() throws ServiceException {
	}

	/** Nothing specific service. */
	protected void doDestroy() {
	}

	/** It needless to register MBean from client VM. */
	public void doRegisterMBean(ObjectName parent) {
		return;
	}
  
    // remove cache
    public void removeCache(String node) {
    	cache.remove(node);
    }
    
	/** It performs the common Login procedure with the subject of current SubjectFactory. */
	protected void doLogin() throws ServiceException, jeus.security.base.SecurityException {
	    Subject sub = SubjectFactoryService.getSubject();
		doLogin(sub,false);
	}

	/** It performs the common Login procedure. 
	 * The subject is pushed on the thread context, and unless trusted, a login message is sent once per subject
	 * to the local node through the NetworkService. On failure the subject is popped again. */
	protected void doLogin(Subject subject, boolean trusted)throws ServiceException, jeus.security.base.SecurityException {
	    try{
	    	doForceLogin(subject);
	    	if(trusted){
	    		return;
	    	}
	    	// The cache key is the Subject itself, so the message goes once per subject per node
	    	// until removeCache drops that node's table.
	    	if(getCache().get(subject)==null){
		    	// The message carries the current subject, which doForceLogin has just set to this
		    	// subject, not a subject read from the factory.
		    	NetworkService.sendMessage(new NetworkMessage((byte) 13, LoginService.getCurrentSubject(), null),false);
		    	getCache().put(subject, "true");
	    	}
	    }catch(ServiceException se){
	    	// The subject pushed by doForceLogin is popped again so a failed login leaves the
	    	// stack as it was before the call.
	    	doLogout();
	    	throw se;
	    }catch(jeus.security.base.SecurityException se){
	    	doLogout();
	    	throw se;
	    }
	}
	
	
	/** It performs the common Login procedure. 
	 * The subject is pushed on the thread context, and unless trusted, a login message is sent once per subject
	 * to the given node through the NetworkService. On failure the subject is popped again. */
	protected void doLogin(Subject subject, boolean trusted, String node)throws ServiceException, jeus.security.base.SecurityException {
	    try{
	    	doForceLogin(subject);
	    	if(trusted){
	    		return;
	    	}
	    	if(getCache(node).get(subject)==null){
		    	NetworkService.sendMessage(new NetworkMessage((byte) 13, LoginService.getCurrentSubject(), null),node);
		    	getCache(node).put(subject, "true");
	    	}
	    }catch(ServiceException se){
	    	doLogout();
	    	throw se;
	    }catch(jeus.security.base.SecurityException se){
	    	doLogout();
	    	throw se;
	    }
	}

	/** Without any login process, it pushes the given subject in the thread context directly. */
	protected void doForceLogin(Subject subject)  {
		pushSubject(subject);
	}

	/** Sends the permission check message unless the result is already cached. */
	protected void doCheckPermission(String contextId, Permission permission) throws ServiceException, jeus.security.base.SecurityException {
		String key = contextId+permission.getName();
		// The cache is only read here and nothing in this class ever puts a permission key, so
		// every check sends a message unless another caller fills that key. The key is a plain
		// concatenation, so context "ab" with name "c" matches context "a" with name "bc".
		if(getCache().get(key)!=null){
			return;
		}
		NetworkService.sendMessage(new NetworkMessage((byte) 14, LoginService.getCurrentSubject(),
				new Serializable[] { contextId, permission}), false);
	}

	/** Returns the top subject in the thread context subject stack. */
	public Subject doGetCurrentSubject() {
		return peekSubject();
	}
	
	/** Returns the latest principal subject in the thread context subject stack. */
	public Subject doGetLatestUserSubject() {
		// The stack is scanned from the top, so the most recently pushed non-CodeSubject wins. An
		// empty stack or one holding only CodeSubjects gives null.
		ArrayListStack stack = (ArrayListStack) subjectStack.get();
		// 1. If some principal subject exists in the stack, returns it. 
		for (int i = stack.size() - 1; i >= 0; i--) {
			Object subject = stack.get(i);
			if (!(subject instanceof CodeSubject)) {
				return (Subject)subject;
			}
		}
		// 2. If no principal subject exists, returns null. 
		return null;
	}

	/** Pops the top subject from the thread context subject stack. */
	protected Subject doLogout() {
		return popSubject();
	}

	/** It just clears the thread context subject stack. */
	protected void doClearSubjectStack() throws ServiceException {
		ArrayListStack stack = (ArrayListStack) subjectStack.get();

		stack.clear();

		// Clear cached current subject.                
		currentSubject.set(null);
	}

	/** Pushing the subject to the thread context subject stack. */
	private void pushSubject(Subject subject) {
		// A null subject is ignored, so the stack and the current subject stay unchanged.
		if (subject != null) {
			ArrayListStack stack = (ArrayListStack) subjectStack.get();
			stack.push(subject);
			// Cache-up current subject.
			currentSubject.set(subject);
		}
	}

	/** Peeking the thread context subject of top. */
	private Subject peekSubject() {
		// This reads the cached top rather than the stack, so pushSubject, popSubject and
		// doClearSubjectStack must keep the two in step.
		Subject subject = (Subject) currentSubject.get();
		return subject;
	}

	/** Popping the thread context subject of top. */
	private Subject popSubject() {
		ArrayListStack stack = (ArrayListStack) subjectStack.get();
		if (!stack.isEmpty()) {
			Subject sub = (Subject) stack.pop();

			// After the last pop the current subject becomes null, otherwise it is reset to the
			// new top.
			if (stack.isEmpty()) {
				currentSubject.set(null);
			} else {
				currentSubject.set(stack.peek());
			}
			return sub;
		}
		// Popping an empty stack returns null and leaves the current subject untouched.
		return null;
	}
	
	private Hashtable getCache(){
		// The node key is "host:port", for example "hostA:9736", so it must match the node strings
		// passed to doLogin and removeCache.
		String node = SecurityInstaller.getEnvironment().localHostName+":"+SecurityInstaller.getEnvironment().baseSecurityPort;
		return getCache(node);
	}
	private Hashtable getCache(String node){
		Object hash = cache.get(node);
		// Only this branch creates per-node tables, so the outer cache holds exactly one inner
		// Hashtable for each node ever looked up.
		if(hash==null){
			hash = new Hashtable();
			cache.put(node, hash);
			return (Hashtable)hash;
		}
		else{
			return (Hashtable)hash;
		}
	}
}
