/*
 * Tracks a connection pool's size, idle count, counters and timing statistics, and coordinates
 * threads waiting for a free slot. Pool size, idle count and max size are mirrored in an immutable
 * PoolFullSnapshot held in an AtomicReference. Each mutator builds a new snapshot and retries
 * compareAndSet until it wins, then updates the matching statistic. When the snapshot being
 * replaced shows a full pool, the mutator holds poolFullLock around the swap and any signal, which
 * is the lock awaitPoolNotFullCondition requires its caller to hold. Per-connection info objects
 * are kept in a synchronized list for reporting.
 */
package jeus.jdbc.info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import jeus.management.j2ee.statistics.BoundedRangeStatisticImpl;
import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.RangeStatisticImpl;
import jeus.management.j2ee.statistics.StatisticImpl;
import jeus.management.j2ee.statistics.TimeStatisticImpl;

public class DynamicPoolStatsAndInfo {
    private volatile BoundedRangeStatisticImpl minPoolSizeStat;
    /**
     * Replaced with a new object by setMaxPoolSizeStat rather than changed in place; volatile
     * makes the new reference visible to threads calling getMaxSizeStat.
     */
    private volatile BoundedRangeStatisticImpl maxPoolSizeStat;

    /**
     * Its current value changes only right after a successful snapshot swap, so it follows the
     * snapshot's currentSize; its upper bound follows the max pool size.
     */
    private final BoundedRangeStatisticImpl currentPoolSize;
    private final BoundedRangeStatisticImpl idlePoolSize;

    private final CountStatisticImpl closeCount;
    private final CountStatisticImpl createCount;

    private final RangeStatisticImpl waitingThreadCount;

    private final TimeStatisticImpl waitTimeStat;
    private final TimeStatisticImpl useTimeStat;
    /**
     * Only read here, by setCPInfo and its getter, to report the disposable connection count.
     */
    private final RangeStatisticImpl disposableConnectionSizeStat;

    /**
     * This is the list to remember PooledConnection's current state.
     * Using synchronized list to protect one client's writes and another client's read of elements.
     */
    private final List<PooledConnectionInfo> infoList = Collections.synchronizedList(new ArrayList<>());

    /**
     * poolFullLock guards swaps that leave a full snapshot, and poolNotFullCondition belongs to
     * it. compareAndSet compares snapshot references, not field values, so every change must build
     * a new PoolFullSnapshot object.
     */
    private Lock poolFullLock = new ReentrantLock();
    private Condition poolNotFullCondition = poolFullLock.newCondition();
    private AtomicReference<PoolFullSnapshot> poolFullSnapshot = new AtomicReference<>();
    /**
     * Fields are set only in the constructor, so a snapshot never changes once published through
     * the AtomicReference.
     */
    public class PoolFullSnapshot {
        private int  currentSize;
        private int  idleSize   ;
        private int  maxSize    ;

        PoolFullSnapshot(int currentSize, int idleSize, int maxSize) {
            this.currentSize = currentSize;
            this.idleSize    = idleSize   ;
            this.maxSize     = maxSize    ;
        }

        /**
         * Full means the size has reached the maximum and no idle connection is left. Example with
         * max 10: (current 10, idle 0) is full, (10, 1) is not, (9, 0) is not.
         */
        public boolean isPoolFull() {
    	return currentSize >= maxSize && idleSize == 0;
        }
    }

    public DynamicPoolStatsAndInfo(ConnectionPoolInfo config) {
        maxPoolSizeStat = new BoundedRangeStatisticImpl("MaxPoolSize", "connection",
                "the size of the maximum connections", config.getMaxPoolSize(), config.getMaxPoolSize());

        // the minimum pool size means the minimum number of pooled connections.
        minPoolSizeStat = new BoundedRangeStatisticImpl("MinPoolSize", "connection",
                "the size of minimum connections", config.getMinPoolSize(), config.getMinPoolSize());

        // this means the number of pooled connections, not waiting connections.
        currentPoolSize = new BoundedRangeStatisticImpl("PoolSize", "connection",
                "the number of pooled connections", config.getMaxPoolSize(), 0);

        // this means the number of idle connections in the pool.
        // The number of active connections is (poolsize - idlesize).
        idlePoolSize = new BoundedRangeStatisticImpl("FreePoolSize", "connection",
                "the number of idle connections in the pool", config.getMaxPoolSize(), 0);

        // the number of disposable but not closed(means that still used) connections
        disposableConnectionSizeStat = new RangeStatisticImpl("DisposableConnectionSize", "connection",
                "the number of disposable connections");

        closeCount = new CountStatisticImpl("CloseCount", "connection",
                "the number of connections closed");

        createCount = new CountStatisticImpl("CreateCount", "connection",
                "the number of connections created");

        waitingThreadCount = new RangeStatisticImpl("WaitingThreadCount", "thread",
                "the number of threads waiting for a connection");

        useTimeStat = new TimeStatisticImpl("UseTime", "millisecond",
                "the time spent using a connection");
        waitTimeStat = new TimeStatisticImpl("WaitTime", "millisecond",
                "the time spent waiting for a connection to be available");

        // Starts empty with the configured maximum; with a maximum of 0 this snapshot already
        // counts as full, since 0 >= 0 and idle is 0.
        poolFullSnapshot.set(new PoolFullSnapshot(0,0,config.getMaxPoolSize()));
    }

    public int getCurrentPoolSize() {
        return (int) currentPoolSize.getCurrent();
    }

    public int getIdlePoolSize() {
        return (int) idlePoolSize.getCurrent();
    }

    /**
     * Reserves one pool slot: returns false without changing anything when one more connection
     * would exceed the maximum, and true once its snapshot swap succeeds. Example with max 10:
     * size 9 becomes 10 and returns true; size 10 would become 11, so it returns false.
     */
    public boolean increaseCurrentPoolSizeBound() {
        while(true) {  // CAS에 실패할 경우 새로운 snapshot 생성 및 설정 반복
            PoolFullSnapshot poolFullSnapshotCurrent  = poolFullSnapshot.get();
            PoolFullSnapshot poolFullSnapshotExpected = new PoolFullSnapshot(poolFullSnapshotCurrent.currentSize+1,
        	    					      poolFullSnapshotCurrent.idleSize   ,
        	    					      poolFullSnapshotCurrent.maxSize);

            // poolSize가 maxSize를 초과하는 경우 false 반환
            boolean overMaxSize = poolFullSnapshotExpected.currentSize > poolFullSnapshotCurrent.maxSize;
            // This refusal is checked before any locking, so a caller that is turned away never
            // takes poolFullLock.
            if ( overMaxSize ) {
                return false;
            }

            try {
        	// 기존 풀이 꽉차있는 경우에만 lock을 잡는다.
        	if (poolFullSnapshotCurrent.isPoolFull()) {
        	    lockPoolFullLock();
        	}

        	//==================== lock ====================================
        	if ( poolFullSnapshot.compareAndSet(poolFullSnapshotCurrent, poolFullSnapshotExpected) ) {
        	    currentPoolSize.increase();
        	    return true;
        	}
        	//==================== unlock ====================================
            } finally {
        	// 아래, currentPoolSize가 increase되었으면 자신 기준으로 기존 풀이 꽉차있을 수 없다.
        	// 어쨌든 finally에서 고정적으로 unlock를 호출해야 함.
        	if (poolFullSnapshotCurrent.isPoolFull()) {
        	    unlockPoolFullLock();
        	}
            }

        }
    }
    /**
     * Releases one slot; a pool that was full before the swap wakes one waiter when the stored
     * snapshot is no longer full.
     */
    public void decreaseCurrentPoolSize() {
        while(true) {
            PoolFullSnapshot poolFullSnapshotCurrent  = poolFullSnapshot.get();
            PoolFullSnapshot poolFullSnapshotExpected = new PoolFullSnapshot(poolFullSnapshotCurrent.currentSize-1,
        	    					      poolFullSnapshotCurrent.idleSize   ,
        	    					      poolFullSnapshotCurrent.maxSize);
            try {
        	// decrease하기 전에 기존 풀이 꽉차있어야 여기서 다시 꽉차있지 않은지 검사한다.
        	// decrease한 후 여기서 검사하면, 중간에 풀이 꽉찼다가 다시 풀리는 상황이 용납되지 않음. (그럴 경우 확실히 풀이 안꽉찼어도 signal 날라감)
        		if (poolFullSnapshotCurrent.isPoolFull()) {
        	    	lockPoolFullLock();
        		}

            	//===================== lock ====================================
        		if ( poolFullSnapshot.compareAndSet(poolFullSnapshotCurrent, poolFullSnapshotExpected) ) {
        			currentPoolSize.decrease();
        			// 이후 decrease가 되었으니 자신 기준으로 기존 풀은 안꽉차있습니다.
        			// 이후 만약 poolFullSnapshot 기준으로도 안꽉차있으면 기존 풀이 다찼다가 풀린 상황이니 signal를 보내줍니다.
        			if( poolFullSnapshotCurrent.isPoolFull() && !poolFullSnapshot.get().isPoolFull() ) {
        				signalPoolNotFullCondition();
        			}
        			break;
            	}
            	//==================== unlock ====================================
            } finally {
        		// Same pairing as the lock step above: the same old snapshot is tested, so only a
        		// thread that locked unlocks.
        		if (poolFullSnapshotCurrent.isPoolFull()) {
        	    	unlockPoolFullLock();
        		}
            }
        }
    }

    /**
     * Records a connection becoming idle. An idle connection ends the full state, for example (10,
     * 0) becomes (10, 1) with max 10, so the swap may signal a waiter.
     */
    public void increaseIdlePoolSize() {
        while(true) {
            PoolFullSnapshot poolFullSnapshotCurrent  = poolFullSnapshot.get();
            PoolFullSnapshot poolFullSnapshotExpected = new PoolFullSnapshot(poolFullSnapshotCurrent.currentSize   ,
        	    					      poolFullSnapshotCurrent.idleSize+1,
        	    					      poolFullSnapshotCurrent.maxSize   );
            try {
        		// increase하기 전에 기존 풀이 꽉차있어야 여기서 다시 꽉차있지 않은지 검사한다.
        		// increase한 후 여기서 검사하면, 중간에 풀이 꽉찼다가 다시 풀리는 상황이 용납되지 않음. (그럴 경우 확실히 풀이 안꽉찼어도 signal 날라감)
        		if (poolFullSnapshotCurrent.isPoolFull()) {
        	    	lockPoolFullLock();
        		}

            	//===================== lock ====================================
        		if ( poolFullSnapshot.compareAndSet(poolFullSnapshotCurrent, poolFullSnapshotExpected) ) {
        			idlePoolSize.increase();
        			// 이후 increase가 되었으니 자신 기준으로 기존 풀은 안꽉차있습니다.
        			// 이후 만약 poolFullSnapshot 기준으로도 안꽉차있으면 기존 풀이 다찼다가 풀린 상황이니 signal를 보내줍니다.
        			if(poolFullSnapshotCurrent.isPoolFull() && !poolFullSnapshot.get().isPoolFull()) {
        				signalPoolNotFullCondition();
        			}
        			break;
            	}
            	//==================== unlock ====================================
            } finally {
        		if (poolFullSnapshotCurrent.isPoolFull()) {
        	    	unlockPoolFullLock();
        		}
            }
        }
    }
        /**
         * Records an idle connection being taken. This can make the pool full, for example (10, 1)
         * becomes (10, 0) with max 10, but never ends the full state, so no signal is sent.
         */
        public void decreasedIdlePoolSize() {
    	while(true) {
    		PoolFullSnapshot poolFullSnapshotCurrent  = poolFullSnapshot.get();
            PoolFullSnapshot poolFullSnapshotExpected = new PoolFullSnapshot(poolFullSnapshotCurrent.currentSize   ,
            				          poolFullSnapshotCurrent.idleSize-1,
            				          poolFullSnapshotCurrent.maxSize   );
            try {
                if (poolFullSnapshotCurrent.isPoolFull()) {
            	lockPoolFullLock();
                }

        	//==================== lock ====================================
                if ( poolFullSnapshot.compareAndSet(poolFullSnapshotCurrent, poolFullSnapshotExpected) ) {
                	idlePoolSize.decrease();
                	break;
                } else {
                    continue;
                }
                //==================== unlock ====================================
            } finally {
                if (poolFullSnapshotCurrent.isPoolFull()) {
                    unlockPoolFullLock();
                }
            }

        }
    }

    public StatisticImpl getPoolSizeStatistic() {
        return currentPoolSize;
    }

    public BoundedRangeStatisticImpl getStatisticOfIdlePoolSize() {
        return idlePoolSize;
    }

    public StatisticImpl getMinSizeStat() {
        return minPoolSizeStat;
    }

    /**
     * Changes the existing statistic in place; the snapshot is untouched because fullness does not
     * depend on the minimum.
     */
    public void setMinPoolSizeStat(int minPoolSize) {
        minPoolSizeStat.setLowerBound(minPoolSize);
        minPoolSizeStat.setUpperBound(minPoolSize);
    }

    public StatisticImpl getMaxSizeStat() {
        return maxPoolSizeStat;
    }

    /**
     * Changes the maximum through the same snapshot swap, then rebuilds the max statistic and
     * moves the size bounds. Raising the maximum can free several slots at once, for example max
     * 10 to 15 with (10, 0) frees five, so every waiter is woken. Lowering it never signals and
     * does not shrink the pool.
     */
    public void setMaxPoolSizeStat(int maxPoolSize) {
        while(true) {
            PoolFullSnapshot poolFullSnapshotCurrent  = poolFullSnapshot.get();
            PoolFullSnapshot poolFullSnapshotExpected = new PoolFullSnapshot(poolFullSnapshotCurrent.currentSize, poolFullSnapshotCurrent.idleSize,maxPoolSize);
            try {
        		if (poolFullSnapshotCurrent.isPoolFull()) {
        	    	lockPoolFullLock();
        		}

            	//==================== lock ====================================
        		if ( poolFullSnapshot.compareAndSet(poolFullSnapshotCurrent, poolFullSnapshotExpected) ) {
        			maxPoolSizeStat = new BoundedRangeStatisticImpl("MaxPoolSize", "connection",
                        "the size of the maximum connections", maxPoolSize, maxPoolSize);
        			currentPoolSize.setUpperBound(maxPoolSize);
                	idlePoolSize.setUpperBound(maxPoolSize);
	
                	// 기존 풀이 꽉차있다가 max pool size 변경으로 안꽉차게 된 경우 waiting connection을 위해 signal을 날려줌
                	if (poolFullSnapshotCurrent.isPoolFull() && !poolFullSnapshotExpected.isPoolFull()) {
                		signalAllPoolNotFullCondition();
                	}
                	break;
            	}
            	//==================== unlock ====================================
            } finally {
        		if (poolFullSnapshotCurrent.isPoolFull()) {
        	    	unlockPoolFullLock();
        		}
            }
        }
    }

    public void incWaitThreadCount() {
        waitingThreadCount.increase();
    }

    public void decWaitThreadCount() {
        waitingThreadCount.decrease();
    }

    public void incCreateCount() {
        createCount.increase();
    }

    public StatisticImpl getCreatCountStat() {
        return createCount;
    }
    
    public void incCloseCount() {
        closeCount.increase();
    }

    public StatisticImpl getCloseCountStat() {
        return closeCount;
    }

    public boolean removePooledConnectionInfo(PooledConnectionInfo info) {
        return infoList.remove(info);
    }

    public void addPooledConnectionInfo(PooledConnectionInfo info) {
        infoList.add(info);
    }

    public RangeStatisticImpl getWaitingThreadCountStat() {
        return waitingThreadCount;
    }

    /**
     * Copies the elements under the list's lock at call time; later adds or removes do not change
     * the returned array.
     */
    public JDBCPooledConnectionInfo[] getPooledConnectionInfoArray() {
        return infoList.toArray(new JDBCPooledConnectionInfo[infoList.size()]);
    }

    /**
     * Clears only the per-connection info; counters, statistics and the snapshot keep their
     * values.
     */
    public void destroy() {
        infoList.clear();
    }

    /**
     * Active count is pool size minus idle size, for example 10 pooled and 3 idle gives 7 active.
     * The two values are read separately, not from one snapshot.
     */
    public void setCPInfo(CPInfo cpInfo) {
        int idleSize = (int) idlePoolSize.getCurrent();
        cpInfo.setActive(getCurrentPoolSize() - idleSize);
        cpInfo.setIdle(idleSize);
        cpInfo.setDisposable((int) disposableConnectionSizeStat.getCurrent());
    }

    public StatisticImpl getWaitTimeStatistic() {
        return waitTimeStat;
    }
    
    public StatisticImpl getUseTimeStatistic() {
        return useTimeStat;
    }

    /**
     * startTime must be in milliseconds from System.currentTimeMillis, because the elapsed use
     * time is computed here. addToWaitTimeStat instead takes an already measured duration.
     */
    public void addToUseTimeStat(long startTime) {
        useTimeStat.addData(System.currentTimeMillis() - startTime);
    }

    public void addToWaitTimeStat(long time) {
        waitTimeStat.addData(time);
    }

    public RangeStatisticImpl getDisposableConnectionSizeStatistic() {
        return disposableConnectionSizeStat;
    }

    public void lockPoolFullLock() {
        poolFullLock.lock();
    }

    public void unlockPoolFullLock() {
        poolFullLock.unlock();
    }

    public boolean tryLockPoolFullLock(long waitTime, TimeUnit timeUnit) throws InterruptedException {
        return poolFullLock.tryLock(waitTime, timeUnit);
    }

    /**
     * The caller must hold poolFullLock. The boolean from await is dropped, so a return does not
     * say whether a signal or the timeout ended the wait, and the snapshot should be checked
     * again.
     */
    public void awaitPoolNotFullCondition(long time, TimeUnit timeUnit) throws InterruptedException {
        poolNotFullCondition.await(time, timeUnit);
    }

    /**
     * For a ReentrantLock condition the calling thread must hold poolFullLock. The mutators call
     * these only when the replaced snapshot was full, which is exactly when they locked it.
     */
    public void signalPoolNotFullCondition() {
        poolNotFullCondition.signal();
    }

    public void signalAllPoolNotFullCondition() {
        poolNotFullCondition.signalAll();
    }

    /**
     * Returns the shared reference itself, not a copy, so callers see the live snapshot.
     */
    public AtomicReference<PoolFullSnapshot> getPoolFullSnapshot() {
        return poolFullSnapshot;
    }
}
