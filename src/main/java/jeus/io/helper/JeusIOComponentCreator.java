/*
 * Holds the process-wide default IO component creators and lazily built shared selectors. At class
 * load, field initializers build the two blocking creators. The static block then builds the NIO
 * creator and points DEFAULT_CREATOR at one of the three, using JeusNetProperties. Every factory
 * here attaches OnePortServer.getInstance(false) as the virtual server. Synchronized getters build
 * each default selector once from its creator, and destroySelector shuts down the ones that were
 * built.
 */
package jeus.io.helper;

import java.util.concurrent.Executor;

import jeus.io.Selector;
import jeus.util.oneport.OnePortServer;
import jeus.util.properties.JeusNetProperties;

/**
 * Defining Only Jeus Specific IO Components.
 *
 */
public class JeusIOComponentCreator {
  /**
   * Public and not final. getDefaultselector reads it only on its first call, so reassigning it
   * later does not change a default selector already built.
   */
  static public IOComponentCreator DEFAULT_CREATOR;
  static public final IOComponentCreator DEFAULT_NIO_CREATOR;
  /**
   * These initializers run before the static block because they come first in the file, and the
   * block relies on that when it copies them into DEFAULT_CREATOR. Each one builds its own cached
   * read pool at class load.
   */
  static public final IOComponentCreator DEFAULT_SOCKET_BLOCKING_CREATOR = createSocketBlockingCreator(
          "DefaultBlockingCreator", 0);
  static public final IOComponentCreator DEFAULT_CHANNEL_BLOCKING_CREATOR = createChannelBlockingCreator(
          "DefaultChannelBlockingCreator", 0);

  static {
    DEFAULT_NIO_CREATOR = createNIOCreator("DefaultJavaNioCreator");
    // Example: SELECTOR_TYPE blocking with BLOCKING_TYPE socket picks the socket creator. Blocking
    // with any other BLOCKING_TYPE picks the channel creator, and any other SELECTOR_TYPE picks
    // NIO.
    if (JeusNetProperties.SELECTOR_TYPE.equals("blocking")) {
      if (JeusNetProperties.BLOCKING_TYPE.equals("socket")) {
        DEFAULT_CREATOR = DEFAULT_SOCKET_BLOCKING_CREATOR;
      } else {
        DEFAULT_CREATOR = DEFAULT_CHANNEL_BLOCKING_CREATOR;
      }
    } else {
      DEFAULT_CREATOR = DEFAULT_NIO_CREATOR;
    }
  }

  static public IOComponentCreator createBlockingCreator(String creatorName, int expectedConnectionNum) {
    if (JeusNetProperties.BLOCKING_TYPE.equals("socket")) {
      return createSocketBlockingCreator(creatorName, expectedConnectionNum);
    } else {
      return createChannelBlockingCreator(creatorName, expectedConnectionNum);
    }
  }

  static public IOComponentCreator createSocketBlockingCreator(String creatorName, int expectedConnectionNum) {
    IOComponentCreator ret = IOComponentCreator.createBlockingCreator(creatorName,
            IOComponentCreator.BLOCKING_SOCKET_SELECTOR, true);
    ret.setVirtualServer(OnePortServer.getInstance(false));
    return ret;
  }

  static public IOComponentCreator createSocketBlockingCreator(String creatorName, Executor readExecutor) {
    IOComponentCreator ret = IOComponentCreator.createBlockingCreatorWithReadPool(creatorName, readExecutor,
            IOComponentCreator.BLOCKING_SOCKET_SELECTOR);
    ret.setVirtualServer(OnePortServer.getInstance(false));
    return ret;
  }

  static public IOComponentCreator createChannelBlockingCreator(String creatorName, int expectedConnectionNum) {
    IOComponentCreator ret = IOComponentCreator.createBlockingCreator(creatorName,
            IOComponentCreator.BLOCKING_CHANNEL_SELECTOR, true);
    ret.setVirtualServer(OnePortServer.getInstance(false));
    return ret;
  }

  static public IOComponentCreator createNIOCreator(String creatorName) {
    IOComponentCreator ret = new IOComponentCreator(IOComponentCreator.NIO_SELECTOR, creatorName, true);
    ret.setVirtualServer(OnePortServer.getInstance(false));
    return ret;
  }

  static public IOComponentCreator createNIOCreator(String creatorName, int writeLimit, int writeRestart) {
    // The four-argument form takes writeRepeat second, so this one inserts the property default
    // there: createNIOCreator("x", 10, 5) gives limit 10, restart 5 and the default repeat count.
    return createNIOCreator(creatorName, JeusNetProperties.WRITE_REPEAT_COUNT, writeLimit, writeRestart);
  }

  static public IOComponentCreator createNIOCreator(String creatorName, int writeRepeat, int writeLimit,
                                                    int writeRestart) {
    IOComponentCreator ret =
            new IOComponentCreator(IOComponentCreator.NIO_SELECTOR, creatorName, writeLimit, writeRestart,
                    writeRepeat);
    ret.setVirtualServer(OnePortServer.getInstance(false));
    return ret;
  }

  static private Selector defaultSelector;
  static private Selector defaultNioSelector;
  static private Selector defaultBlockingSelector;
  static private Selector defaultChannelBlockingSelector;
  static private Selector defaultSocketBlockingSelector;

  /**
   * This getter and getDefaultSocketBlockingSelector both use the socket creator but keep separate
   * fields, so they return two distinct BlockingSelector objects. The count 0 has no effect on a
   * blocking creator.
   */
  static synchronized public Selector getDefaultBlockingSelector() {
    if (defaultBlockingSelector == null) {
      defaultBlockingSelector =
              DEFAULT_SOCKET_BLOCKING_CREATOR.createSelector("BlockingSelector", 0, false);
    }
    return defaultBlockingSelector;
  }

  static synchronized public Selector getDefaultChannelBlockingSelector() {
    if (defaultChannelBlockingSelector == null) {
      defaultChannelBlockingSelector =
              DEFAULT_CHANNEL_BLOCKING_CREATOR.createSelector("ChannelBlockingSelector", 0, false);
    }
    return defaultChannelBlockingSelector;
  }

  static synchronized public Selector getDefaultSocketBlockingSelector() {
    if (defaultSocketBlockingSelector == null) {
      defaultSocketBlockingSelector =
              DEFAULT_SOCKET_BLOCKING_CREATOR.createSelector("SocketBlockingSelector", 0, false);
    }
    return defaultSocketBlockingSelector;
  }

  /**
   * NUM_SELECTOR above 1 yields a MultiSelectorWrapper, otherwise a single NIOSelector; dual
   * selectors are never requested here.
   */
  static synchronized public Selector getDefaultNioSelector() {
    if (defaultNioSelector == null) {
      int numSelector = JeusNetProperties.NUM_SELECTOR;
      defaultNioSelector = DEFAULT_NIO_CREATOR.createSelector("NIOSelector", numSelector, false);
    }
    return defaultNioSelector;
  }

  /**
   * Uses whichever creator DEFAULT_CREATOR names at the first call, so with a blocking default the
   * count is ignored and a BlockingSelector results.
   */
  static synchronized public Selector getDefaultselector() {
    if (defaultSelector == null) {
      int numSelector = JeusNetProperties.NUM_SELECTOR;
      defaultSelector = DEFAULT_CREATOR.createSelector("DefaultSelector", numSelector, false);
    }
    return defaultSelector;
  }

  /**
   * Each default is destroyed only if its getter built it; selectors never requested are skipped.
   */
  static public void destroySelector() {
    if (defaultSelector != null) {
      defaultSelector.destroySelector();
    }
    if (defaultNioSelector != null) {
      defaultNioSelector.destroySelector();
    }
    if (defaultBlockingSelector != null) {
      defaultBlockingSelector.destroySelector();
    }
    if (defaultSocketBlockingSelector != null) {
      defaultSocketBlockingSelector.destroySelector();
    }
    if (defaultChannelBlockingSelector != null) {
      defaultChannelBlockingSelector.destroySelector();
    }
  }
}
