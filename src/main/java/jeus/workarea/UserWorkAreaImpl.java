/*
 * Implements the per-thread user work area as a stack of scopes held in a ThreadLocal partition.
 * begin pushes a named scope and creates the partition on first use; complete pops it. Each scope
 * maps keys to a value and mode. set, remove and complete act only on the innermost scope and
 * refuse to touch one marked as propagated, while get and getMode search from the innermost scope
 * outwards, so inner keys shadow outer ones. Instances hold no state of their own, so every
 * instance on a thread sees the same stack, and clear drops it.
 */
package jeus.workarea;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_WorkArea;

class UserWorkAreaImpl implements UserWorkArea {
	// ***** Static initializers ***** //
	private static final ThreadLocal<UserWorkAreaPartition> currentWorkArea = new ThreadLocal<UserWorkAreaPartition>();
	static private final JeusLogger logger = 
		WorkAreaLogger.logger;
	
	/* (non-Javadoc)
	 * @see jeus.workarea.UserWorkArea#begin(java.lang.String)
	 */
	public void begin(String name){
		if(name == null)
			throw new NullPointerException(UserWorkAreaMessages.NULL_NAME_MESSAGE);
				
		UserWorkAreaPartition uwap = getCurrent();
		
		// The partition is created only here. On a thread that never called begin, set, remove and
		// complete see null and throw NoWorkAreaException with the never-begun message.
		if(uwap == null){
			uwap = new UserWorkAreaPartition();
			setCurrent(uwap);
		}
		
		UserWorkAreaItem item = new UserWorkAreaItem(name);
		uwap.push(item);
		
		if (logger.isLoggable(JeusMessage_WorkArea._1000_LEVEL)) {
			int stackNum = uwap.size();
			logger.log(JeusMessage_WorkArea._1000_LEVEL, JeusMessage_WorkArea._1000, 
					new Object[]{name, stackNum});
		}
	}

    /* (non-Javadoc)
     * @see jeus.workarea.UserWorkArea#complete()
     */
    public void complete()throws NoWorkAreaException, NotOriginatorException{

		UserWorkAreaPartition uwap = getCurrent();
		if(uwap == null)
			throw new NoWorkAreaException(UserWorkAreaMessages.WORKAREA_NEVER_BEGIN_MESSAGE);
		
		if(uwap.size() == 0)
			throw new NoWorkAreaException(UserWorkAreaMessages.WORKAREA_ALL_COMPLETE_MESSAGE);
		
		// Scopes rebuilt from a propagated context are marked not originated, so a receiving
		// thread can never pop them with complete.
		if(!uwap.peek().isOriginated()){
			throw new NotOriginatorException(UserWorkAreaMessages.WORKAREA_PROPAGATED_MESSAGE);
		}
		
		UserWorkAreaItem item = uwap.pop();
			
		if (logger.isLoggable(JeusMessage_WorkArea._1001_LEVEL)) {
			String name = item != null ? item.getName() : null;
			// Adds one back because the pop has already happened, so the log shows the depth
			// before completing: completing the only scope logs 1.
			int stackNum = uwap.size() + 1;
			logger.log(JeusMessage_WorkArea._1001_LEVEL, JeusMessage_WorkArea._1001, 
					new Object[]{name, stackNum});
		}
    }

    /* (non-Javadoc)
     * @see jeus.workarea.UserWorkArea#getName()
     */
    public String getName(){
        Stack area = getCurrent();
        if(area == null)
            return null;
            
        // An empty stack means every scope was completed; returning null here keeps peek from
        // throwing EmptyStackException.
        if(area.empty() || area.peek() == null)
            return null;
            
        return ((UserWorkAreaItem)area.peek()).getName();
    }

    /* (non-Javadoc)
     * @see jeus.workarea.UserWorkArea#retrieveAllKeys()
     */
    public String[] retrieveAllKeys(){
        Stack area = getCurrent();
        if(area == null)
            return null;
            
		List<String> keyList = new ArrayList<String>();
		for(int i = 0; i < area.size(); i++){

			// Walks scopes from index 0 (outermost) upward, and the contains check keeps each key
			// once. Example: outer {a,b} and inner {b,c} give a, b, c, with b listed once. Order
			// within a scope follows HashMap iteration.
			Iterator itr = (((UserWorkAreaItem)area.get(i))).keySet().iterator();
			while(itr.hasNext()){
				String key = (String)itr.next();
				if(!keyList.contains(key)){
					keyList.add(key);
				}
			}
		}
		
		// Returns null rather than an empty array when nothing is set, including when the
		// partition exists but every scope was completed.
		if(keyList.size() == 0)
				return null;
				
		String[] keyArray = new String[keyList.size()];
		for(int i = 0; i < keyList.size(); i++){
			keyArray[i] = (String)keyList.get(i);
		}
			
        return keyArray;
    }

    /* (non-Javadoc)
     * @see jeus.workarea.UserWorkArea#set(java.lang.String, java.io.Serializable)
     */
    public void set(String key, Serializable value) throws NoWorkAreaException,
			NotOriginatorException, PropertyReadOnlyException {
	  set(key, value, PropertyModeType.NORMAL);
    }	
    	    
    /* (non-Javadoc)
     * @see jeus.workarea.UserWorkArea#set(java.lang.String, java.io.Serializable, jeus.workarea.PropertyModeType)
     */
    public void set(String key, Serializable value, PropertyModeType mode) throws NoWorkAreaException,
			NotOriginatorException, PropertyReadOnlyException {
		// A null mode is rejected as well as a null key, both with the null-key message.
		if(key == null || mode == null)
			throw new NullPointerException(UserWorkAreaMessages.NULL_KEY_MESSAGE);
		
		if(getCurrent() == null)
			throw new NoWorkAreaException(UserWorkAreaMessages.WORKAREA_NEVER_BEGIN_MESSAGE);
		
		if(getCurrent().empty())
			throw new NoWorkAreaException(UserWorkAreaMessages.WORKAREA_ALL_COMPLETE_MESSAGE);
		
		UserWorkAreaItem item = (UserWorkAreaItem)getCurrent().peek();
		if(!item.isOriginated())
			throw new NotOriginatorException(UserWorkAreaMessages.WORKAREA_PROPAGATED_MESSAGE);
		
		// The read-only check spans every scope: a key set READ_ONLY in an outer scope cannot be
		// set in an inner scope either, while a NORMAL outer key is simply shadowed by the new
		// entry.
		UserWorkAreaValueItem valueItem = getValueItem(key);

		if(valueItem != null && valueItem.getMode() == PropertyModeType.READ_ONLY)
			throw new PropertyReadOnlyException(UserWorkAreaMessages.PROPERTY_READ_ONLY_MESSAGE);
		
		// Stored in the innermost scope only. A null value is accepted, and get then returns null,
		// just as it does for a missing key.
		item.put(key, new UserWorkAreaValueItem(value, mode));
	
    }

    /* (non-Javadoc)
     * @see jeus.workarea.UserWorkArea#get(java.lang.String)
     */
    public Serializable get(String key){
		if(key == null)
			throw new NullPointerException(UserWorkAreaMessages.NULL_KEY_MESSAGE);
			
		UserWorkAreaValueItem item = getValueItem(key);
		if(item != null )
			return item.getValue();

        return null;
    }

    /* (non-Javadoc)
     * @see jeus.workarea.UserWorkArea#getMode(java.lang.String)
     */
    public PropertyModeType getMode(String key){
		if(key == null)
			throw new NullPointerException(UserWorkAreaMessages.NULL_KEY_MESSAGE);
		
		UserWorkAreaValueItem item = getValueItem(key);
		if(item != null)
			return item.getMode();
		
        return null;
    }

    /* (non-Javadoc)
     * @see jeus.workarea.UserWorkArea#remove(java.lang.String)
     */
    public void remove(String key)throws NoWorkAreaException, NotOriginatorException, PropertyReadOnlyException{
		if(key == null)
			throw new NullPointerException(UserWorkAreaMessages.NULL_KEY_MESSAGE);
			
		UserWorkAreaPartition userWorkAreaPartition = getCurrent();
		if(userWorkAreaPartition == null)
			throw new NoWorkAreaException(UserWorkAreaMessages.WORKAREA_NEVER_BEGIN_MESSAGE);
		
		if(userWorkAreaPartition.empty())
			throw new NoWorkAreaException(UserWorkAreaMessages.WORKAREA_ALL_COMPLETE_MESSAGE);
			
		UserWorkAreaItem areaItem = (UserWorkAreaItem) userWorkAreaPartition.peek();
		// Only the innermost scope is touched. A key that lives only in an outer scope is left
		// alone without any exception. The propagation and read-only checks apply only when the
		// key is present.
		if(areaItem.containsKey(key)){
			if(!areaItem.isOriginated())
				throw new NotOriginatorException(UserWorkAreaMessages.WORKAREA_PROPAGATED_MESSAGE);
			
			UserWorkAreaValueItem item = (UserWorkAreaValueItem)areaItem.get(key);
			if(item.getMode().equals(PropertyModeType.READ_ONLY))
				throw new PropertyReadOnlyException(UserWorkAreaMessages.PROPERTY_READ_ONLY_MESSAGE);
			
			areaItem.remove(key);
		}
    }


	static UserWorkAreaPartition getCurrent(){
		return (UserWorkAreaPartition)currentWorkArea.get();
	}

	static void setCurrent(UserWorkAreaPartition workArea){
		currentWorkArea.set(workArea);
	}

	// Drops the current thread's work area if it still holds scopes
	static void clear() {
		try {
			// Acts only when scopes remain; an existing but empty partition is left in place.
			if(currentWorkArea.get() != null && currentWorkArea.get().size() > 0){
				if (logger.isLoggable(JeusMessage_WorkArea._1002_LEVEL)) {
					logger.log(JeusMessage_WorkArea._1002_LEVEL, JeusMessage_WorkArea._1002,  currentWorkArea.get().size());
				}
				// Removes the ThreadLocal entry itself, so the next begin on this thread starts a
				// fresh partition.
				currentWorkArea.remove();
			}
		}
		catch (Throwable t) {
			// Errors are printed and swallowed, so clear never throws to its caller.
			t.printStackTrace();
		}
	}

	// Looks the key up from the innermost scope outwards
	private UserWorkAreaValueItem getValueItem(String key){
			
		UserWorkAreaPartition userWorkAreaPartition = getCurrent();
		
		if(userWorkAreaPartition == null)
			return null;

		// Walks from the innermost scope (top of the stack) down to index 0 and returns the first
		// hit, which gives inner scopes precedence.
		for(int i = userWorkAreaPartition.size()-1; i > -1 ; i--){
		
			UserWorkAreaValueItem item = (UserWorkAreaValueItem)(userWorkAreaPartition.get(i)).get(key);
			if(item != null)
				return item;
					
		}
		
		return null;
	}

}
