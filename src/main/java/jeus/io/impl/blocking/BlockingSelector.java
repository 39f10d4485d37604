package jeus.io.impl.blocking;

import java.io.IOException;

import jeus.io.Selector;
import jeus.io.handler.BlockingStreamHandler;
import jeus.io.handler.StreamHandler;

public class BlockingSelector extends Selector
{
  /**
   * Gets the thread group for this selector.
   */
  public ThreadGroup getThreadGroup()
  {
    // No thread group is kept here; each handler's reading thread comes from the executor given to
    // the handler.
    return null;
  }

  /**
   * Gets the flag denoting the interested operation type.
   */  
  public int getReadOp()
  {
    // Blocking handlers do not register for selector operations, so no read flag is needed.
    return 0;
  }
    
  
  /**
   * Gets the flag denoting the interested operation type.
   */  
  public int getWriteOp()
  {
    // Blocking handlers do not register for selector operations, so no write flag is needed.
    return 0;
  }
    
  
  
  /**
   * Adds a <b>SelectItem</b>.
   * @param attacher The <b>SelectItem</b>.
   */
  public void addSelectItem(StreamHandler attacher) throws IOException
  {
    // The selector must be set before the reading thread starts; the cast fails for any handler
    // that is not a BlockingStreamHandler.
    attacher.setSelector(interceptor);
    // start thread
    ((BlockingStreamHandler)attacher).runThread();
  }

  /**
   * Updates interested operation of the specified <b>attacher</b>
   * @param attacher The interesting target.
   */
  public void updateSelectItem(StreamHandler attacher) throws java.io.IOException
  {
  }
  
  /**
   * Deregisters the specified <b>SelectItem</b>.
   * @param selectItem The deregistering target.
   */
  public void removeSelectItem(StreamHandler selectItem)
  {

  }
  
  /**
   * Destroys thread group.
   */
  public void destroySelector()
  {
    
  }

}
