/*
 * Hands out and takes back ByteBuffers through static methods, choosing per call between a pooled
 * direct cache and striped heap allocation by network properties read once at class load. Direct
 * requests are rounded up to a power-of-two size class, served from a lock-free queue for that
 * class, and otherwise sliced from a shared direct chunk or allocated outright under one lock.
 * Heap requests may likewise be sliced from per-stripe heap chunks picked by the calling thread.
 * freeByteBuffer routes a buffer back by its isDirect flag, so heap fallbacks made when direct
 * allocation fails never enter the direct pool.
 */
package jeus.io.impl.nio.util;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import jeus.util.ArrayListStack;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetProperties;

public class ByteBufferCreator
{
	public static final int DEFAULT_BUFFER_SIZE = JeusNetProperties.TCP_BUFFER_SIZE;
	public static final boolean useHeapByteBuffer = JeusNetProperties.USE_HEAP_BYTE_BUFFER;
	public static final boolean useConcurrentHeapBufferCache = JeusNetProperties.USE_CONCURRENT_HEAP_BUFFER_CACHE;
	public static final boolean useViewBuffer = JeusNetProperties.USE_VIEW_BUFFER;
	public static final ByteBuffer dummyBuffer = ByteBuffer.allocate(0);
	public static final ByteBuffer[] dummyBuffers = new ByteBuffer[] { dummyBuffer };
	private static final BufferCache directCache;
	private static final BufferCache heapCache;
	private static final JeusLogger logger;
	
	static
	{
		directCache = new NewDirectBufferCache();
		heapCache = new ConcurrentHeapBufferCache();
		logger = (JeusLogger) JeusLogger.getLogger("jeus.io");
	}

	public static ByteBuffer allocateDirectByteBuffer(int capacity)
	{
		return directCache.getByteBuffer(capacity);
	}
	
	public static ByteBuffer allocateByteBuffer(boolean direct, int size)
	{
		return allocateByteBuffer(direct, size, false);
	}

	/**
	 * When useHeapByteBuffer is set the direct flag is ignored. Direct results have a power-of-two
	 * capacity, so limited is how a caller gets limit equal to the request: asking for 100 yields
	 * capacity 128, and limited makes the limit 100.
	 */
	public static ByteBuffer allocateByteBuffer(boolean direct, int size, boolean limited)
	{
		ByteBuffer buffer;
		if (useHeapByteBuffer)
		{
			if (useViewBuffer && useConcurrentHeapBufferCache)
				buffer = heapCache.getByteBuffer(size);
			else
				buffer = ByteBuffer.allocate(size);
		}
		else if (direct)
			buffer = directCache.getByteBuffer(size);
		else
		{
			if (useViewBuffer && useConcurrentHeapBufferCache)
				buffer = heapCache.getByteBuffer(size);
			else
				buffer = ByteBuffer.allocate(size);
		}

		if (limited)
			buffer.limit(size);

		return buffer;
	}	
	
	/**
	 * Null and read-only buffers are ignored. Direct buffers rejoin their size-class queue for
	 * reuse; any other buffer goes to the heap cache, whose release body is empty.
	 */
	public static void freeByteBuffer(ByteBuffer buffer)
	{
		if (buffer == null)
			return;

		if (buffer.isReadOnly())
			return;

		if (buffer.isDirect())
			directCache.release(buffer);
		else
			heapCache.release(buffer);
	}

	/**
	 * directCache is always a NewDirectBufferCache, which returns 0 here and for both view
	 * counters below; only totalDirectBuffer carries a figure.
	 */
	public static int cachedDirectBuffer()
	{
		return directCache.cachedByteBuffer();
	}

	public static int totalDirectBuffer()
	{
		return directCache.totalByteBuffer();
	}

	public static int viewBufferCount()
	{
		return directCache.viewBufferCount();
	}
	
	public static int nonViewBufferCount()
	{
		return directCache.nonViewBufferCount();
	}

	private static class DirectBufferCache implements BufferCache
	{
		private HashMap<Integer, ArrayListStack> directBufferMap;
		private int[] indexer;
		private int cached;
		private int total;
		public static int capacity = JeusNetProperties.VIEW_BUFFER_SIZE;
		public static int cacheFlushCapacity = JeusNetProperties.CACHE_FLUSH_BUFFER_SIZE;
		private ByteBuffer byteBuffer;
		private int viewBufferNotUsed;
		private int viewBufferUsed;

		private DirectBufferCache()
		{
			directBufferMap = new HashMap<Integer, ArrayListStack>();
			indexer = new int[31];
			for (int i = 0; i < indexer.length; i++)
			{
				indexer[i] = 1 << i;
			}
		}
		
		public synchronized ByteBuffer allocateView(int size)
		{
			if (byteBuffer == null || (byteBuffer.capacity() - byteBuffer.position() < size))
			{
				if (size >= capacity)
					return allocateDirectBuffer(size, false);
				byteBuffer = allocateDirectBuffer(capacity, true);
			}
			viewBufferUsed++;
			byteBuffer.limit(byteBuffer.position() + size);
			ByteBuffer tmp = byteBuffer.slice();
			byteBuffer.position(byteBuffer.limit());
			return tmp;
		}
		
		private synchronized void checkCacheFlush()
		{
			if (total > cacheFlushCapacity)
				clearAll();
		}
		
		public ByteBuffer getByteBuffer(int size)
		{
			int index = ceilIndex(size);
			int allocateSize = indexer[index];
			ByteBuffer buffer = null;
			ArrayListStack bufferList = getBufferList(index);
			synchronized (bufferList)
			{
				if (!bufferList.isEmpty())
				{
					buffer = (ByteBuffer) bufferList.pop();
				}
			}

			if (buffer != null)
			{
				synchronized(this)
				{
					cached -= buffer.capacity();
				}
			}
			else
			{
				buffer = allocateNew(allocateSize);
			}

			return buffer;
		}
		
		private ByteBuffer allocateNew(int allocateSize)
		{
			ByteBuffer buffer;
			try
			{
				if (JeusNetProperties.USE_VIEW_BUFFER)
					buffer = allocateView(allocateSize);
				else
					buffer = allocateDirectBuffer(allocateSize, false);
			}
			catch (OutOfMemoryError e)
			{
				if(logger.isLoggable(JeusMessage_Network._301_LEVEL))
					logger.log(JeusMessage_Network._301_LEVEL, JeusMessage_Network._301, e);
				clearAll();
				buffer = ByteBuffer.allocate(allocateSize);
			}
			return buffer;
		}
		
		private ByteBuffer allocateDirectBuffer(int allocateSize, boolean view)
		{
			synchronized(this)
			{
				if (!view)
					viewBufferNotUsed++;
				checkCacheFlush();
				total += allocateSize;
			}
			return ByteBuffer.allocateDirect(allocateSize);
		}

		public void release(ByteBuffer buffer)
		{
			if(logger.isLoggable(JeusMessage_Network._302_LEVEL))
				logger.log(JeusMessage_Network._302_LEVEL, JeusMessage_Network._302);

			buffer.clear();
			
			int index = ceilIndex(buffer.capacity());
			ArrayListStack bufferList = getBufferList(index);
			
			synchronized (bufferList)
			{
				bufferList.push(buffer);
				cached += buffer.capacity();
			}
		}

		private int ceilIndex(int capacity)
		{
			int index = Arrays.binarySearch(indexer, capacity);
			if (index < 0)
				return -(index + 1);

			return index;
		}

		private synchronized ArrayListStack getBufferList(int index)
		{
			Integer key = new Integer(index);
			ArrayListStack bufferList = directBufferMap.get(key);
			if (bufferList == null)
			{
				bufferList = new ArrayListStack();
				directBufferMap.put(key, bufferList);
			}

			return bufferList;
		}

		private synchronized void clearAll()
		{
			Iterator<ArrayListStack> iterator = directBufferMap.values().iterator();
			while (iterator.hasNext())
			{
				ArrayListStack list = iterator.next();
				if (list == null)
					continue;
				synchronized (list)
				{
					list.clear();
				}
			}
			cached = 0;
			total = 0;
			directBufferMap.clear();
		}
		
		public int cachedByteBuffer()
		{
			return cached;
		}

		public int totalByteBuffer()
		{
			return total;
		}
		
		public int viewBufferCount()
		{
			return viewBufferUsed;
		}
		
		public int nonViewBufferCount()
		{
			return viewBufferNotUsed;
		}
	}

	/**
	 * Spreads heap allocation over count independent HeapBufferCache stripes; count is
	 * HEAP_BUFFER_CACHE_COUNT when positive, else the number of available processors.
	 */
	private static class ConcurrentHeapBufferCache implements BufferCache
	{
		private final int count;
		private final HeapBufferCache[] caches;
		
		private ConcurrentHeapBufferCache()
		{
			if (JeusNetProperties.HEAP_BUFFER_CACHE_COUNT <= 0)
				count = Runtime.getRuntime().availableProcessors();
			else
				count = JeusNetProperties.HEAP_BUFFER_CACHE_COUNT;
			
			caches = new HeapBufferCache[count];
			
			for (int i = 0; i < count; i++)
			{
				caches[i] = new HeapBufferCache();
			}
		}
		
		public ByteBuffer getByteBuffer(int size)
		{
			// Thread does not override hashCode, so a thread keeps the same stripe; with count 4,
			// a hash of 10 picks stripe 2.
			int hash = Thread.currentThread().hashCode();
			int index = Math.abs(hash) % count;
			return caches[index].getByteBuffer(size);
		}

		public void release(ByteBuffer buffer)
		{	
		}

		public int cachedByteBuffer()
		{
			return 0;
		}

		public int totalByteBuffer()
		{
			return 0;
		}

		public int viewBufferCount()
		{
			return 0;
		}

		public int nonViewBufferCount()
		{
			return 0;
		}
		
	}
	
	private static class HeapBufferCache implements BufferCache
	{
		public static int capacity = JeusNetProperties.VIEW_BUFFER_SIZE;
		private ByteBuffer byteBuffer;
		private int viewBufferNotUsed;
		private int viewBufferUsed;
		private final ReentrantLock lock = new ReentrantLock();

		public ByteBuffer getByteBuffer(int size)
		{
			if (JeusNetProperties.USE_VIEW_BUFFER)
				return allocateView(size);
			else
				return ByteBuffer.allocate(size);		
		}
		
		private ByteBuffer allocateView(int size)
		{
			ByteBuffer view = null;
			// Slicing is tried only for sizes under a quarter of the chunk and only when the lock
			// is free at once. With an 8192-byte chunk, a 2000-byte request (8000 < 8192) may be
			// sliced, while a 2048-byte one, or a request meeting contention, gets its own buffer.
			if ( ((size * 4) < capacity) && lock.tryLock())
			{
				try
				{
					// A chunk with too little room is abandoned with its unused tail; slices
					// already handed out keep sharing its array.
					if (byteBuffer == null || (byteBuffer.capacity() - byteBuffer.position() < size))
					{
						byteBuffer = null;
						byteBuffer = allocateHeapBuffer(capacity, true);
					}
					viewBufferUsed++;
					// Setting limit to position+size before slice() makes the view exactly size
					// bytes; moving position to that limit reserves those bytes so the next slice
					// starts after them.
					byteBuffer.limit(byteBuffer.position() + size);
					view = byteBuffer.slice();
					byteBuffer.position(byteBuffer.limit());
				}
				finally
				{
					lock.unlock();
				}
			}
			if (view == null) 
				view = allocateHeapBuffer(size, false);
			return view;
		}
		
		private ByteBuffer allocateHeapBuffer(int allocateSize, boolean view)
		{
			if (!view)
				viewBufferNotUsed++;	
			return ByteBuffer.allocate(allocateSize);
		}

		public void release(ByteBuffer buffer)
		{	
		}

		public int cachedByteBuffer()
		{
			return 0;
		}

		public int totalByteBuffer()
		{
			return 0;
		}

		public int viewBufferCount()
		{
			return viewBufferUsed;
		}

		public int nonViewBufferCount()
		{
			return viewBufferNotUsed;
		}
		
	}

	/**
	 * Keeps 31 size classes, 1 to 1<<30 bytes, each with its own ConcurrentLinkedQueue, so reuse
	 * takes no lock; allocLock serializes only new direct memory, sourceBuffer and total.
	 */
	private static class NewDirectBufferCache implements BufferCache
	{
		private final ConcurrentLinkedQueue<ByteBuffer>[] bufferQueues;
		private final int[] indexer;
		private volatile int total;
		public static int capacity = JeusNetProperties.VIEW_BUFFER_SIZE;
		public static int cacheFlushCapacity = JeusNetProperties.CACHE_FLUSH_BUFFER_SIZE;
		private ReentrantLock allocLock = new ReentrantLock();
		private ByteBuffer sourceBuffer;

		@SuppressWarnings("unchecked")
		private NewDirectBufferCache()
		{
			bufferQueues = new ConcurrentLinkedQueue[31];
			indexer = new int[31];

			for (int i = 0; i < indexer.length; i++)
			{
				indexer[i] = 1 << i;
				bufferQueues[i] = new ConcurrentLinkedQueue<ByteBuffer>();
			}
		}

		/**
		 * A request the shared chunk cannot hold gets a standalone direct buffer when size is at
		 * least the chunk capacity, leaving the chunk as is; otherwise a new chunk replaces it, so
		 * with 100 bytes left and a 128-byte request those 100 bytes are never handed out.
		 * allocateDirectBuffer re-enters allocLock, which ReentrantLock permits.
		 */
		private ByteBuffer allocateView(int size)
		{
			try
			{
				allocLock.lockInterruptibly();
				if (sourceBuffer == null || (sourceBuffer.capacity() - sourceBuffer.position() < size))
				{
					if (size >= capacity)
						return allocateDirectBuffer(size);					
					sourceBuffer = allocateDirectBuffer(capacity);
				}

				// The slice shares the chunk's memory and has capacity exactly size, so release
				// files it back in the same class.
				sourceBuffer.limit(sourceBuffer.position() + size);
				ByteBuffer tmp = sourceBuffer.slice();
				sourceBuffer.position(sourceBuffer.limit());
				return tmp;
			}
			catch (InterruptedException e)
			{
				// Interrupted while waiting for the lock, the caller gets an exact-size heap
				// buffer.
				return ByteBuffer.allocate(size);
			}
			finally
			{
				// the lock is not held when lockInterruptibly was interrupted
				if (allocLock.isHeldByCurrentThread())
					allocLock.unlock();
			}
		}

		/**
		 * Runs under allocLock before each new direct allocation. Past cacheFlushCapacity every
		 * idle pooled buffer is dropped and total restarts at 0; the check precedes adding the new
		 * size, so total can pass the limit by one allocation.
		 */
		private void checkCacheFlush()
		{
			if (total > cacheFlushCapacity)
				clearAll();
		}

		/**
		 * A pooled hit is returned already cleared by release; only a miss makes new memory. size
		 * must not exceed 1<<30, the largest class.
		 */
		public ByteBuffer getByteBuffer(int size)
		{
			int index = ceilIndex(size);
			int allocateSize = indexer[index];
			ConcurrentLinkedQueue<ByteBuffer> bufferQueue = bufferQueues[index];
			ByteBuffer buffer = bufferQueue.poll();

			if (buffer != null)
				return buffer;
			else
				return allocateNew(allocateSize);
		}

		private ByteBuffer allocateNew(int allocateSize)
		{
			ByteBuffer buffer = null;
			if (JeusNetProperties.USE_VIEW_BUFFER)
			{
				buffer = allocateView(allocateSize);
			}
			else
			{
				try
				{
					buffer = allocateDirectBuffer(allocateSize);
				}
				catch (InterruptedException e)
				{
					buffer = ByteBuffer.allocate(allocateSize);
				}
			}
			return buffer;
		}

		private ByteBuffer allocateDirectBuffer(int allocateSize) throws InterruptedException
		{
			allocLock.lockInterruptibly();
			ByteBuffer buffer;
			try
			{
				checkCacheFlush();
				try
				{
					buffer = ByteBuffer.allocateDirect(allocateSize);
					total += buffer.capacity();
				}
				catch (OutOfMemoryError e)
				{
					// total is not raised here, since no direct memory was taken.
					if(logger.isLoggable(JeusMessage_Network._301_LEVEL))
						logger.log(JeusMessage_Network._301_LEVEL, JeusMessage_Network._301, e);
					buffer = ByteBuffer.allocate(allocateSize);
				}
				return buffer;
			}
			finally
			{
				allocLock.unlock();
			}
		}

		/**
		 * The queues have no bound; only a flush empties them.
		 */
		public void release(ByteBuffer buffer)
		{	
			if(logger.isLoggable(JeusMessage_Network._302_LEVEL))
				logger.log(JeusMessage_Network._302_LEVEL, JeusMessage_Network._302);
			
			buffer.clear();

			int index = ceilIndex(buffer.capacity());
			ConcurrentLinkedQueue<ByteBuffer> bufferQueue = bufferQueues[index];
			bufferQueue.offer(buffer);
		}

		/**
		 * On a miss binarySearch returns -(insertionPoint)-1, so -(index+1) gives the first class
		 * not below capacity: 100 returns -8, giving index 7 (128 bytes); 0 and 1 both give index
		 * 0.
		 */
		private int ceilIndex(int capacity)
		{
			int index = Arrays.binarySearch(indexer, capacity);

			if (index < 0)
				return -(index + 1);

			return index;
		}

		private void clearAll()
		{
			for (int i = 0; i < bufferQueues.length; i++)
			{
				bufferQueues[i].clear();
			}
			total = 0;
		}

		public int totalByteBuffer()
		{
			return total;
		}

		public int cachedByteBuffer()
		{
			return 0;
		}

		public int viewBufferCount()
		{
			return 0;
		}

		public int nonViewBufferCount()
		{
			return 0;
		}
	}

	/**
	 * Prints capacity 32, position 0 and limit 32 on every path, since 32 is a power of two and
	 * views are cut to exact size.
	 */
	public static void main(String[] args) 
	{
		ByteBuffer b = allocateByteBuffer(true, 32, true);
		System.out.println("***** buffer capacity : " + b.capacity() + ", pos : " + b.position() + ", limit : " + b.limit());
	}
}
