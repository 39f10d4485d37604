/*
 * Estimates how far a pool should shrink from a history of repository size samples. initialize
 * schedules a sampler that every 2000 ms appends the repository's size to sizeHistory, and
 * getSizeToBeShrinked returns the mean of those samples. The sampler and the callers touch
 * sizeHistory only under resizerLock. The repository must be set, via the constructor or
 * setConnectionRepository, before initialize runs.
 */
package jeus.jdbc.queue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;

import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.connectionpool.ConnectionPoolResizer;
import jeus.util.ScheduleTask;
import jeus.util.ScheduledExecutor;
import jeus.util.logging.JeusLogger;

public class DefaultConnectionPoolResizer implements ConnectionPoolResizer {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc.pool.resizer");
    private JDBCConnectionRepository jdbcConnectionRepository;
    private static final long SAMPLING_PERIOD = 2000L;
    private static final int MAX_HISTORY_SIZE = 150;
    private final List<Integer> sizeHistory = new ArrayList<Integer>(MAX_HISTORY_SIZE);
    private ConnectionPoolSizeSampler poolSizeSampler;
    private static final ScheduledExecutor periodicJobExecutor = ScheduledExecutor.getInstance();
    private final Lock resizerLock = new ReentrantLock();
    private String poolName;

    public DefaultConnectionPoolResizer() {
    }

    DefaultConnectionPoolResizer(JDBCConnectionRepository jdbcConnectionRepository) {
        this.jdbcConnectionRepository = jdbcConnectionRepository;
    }

    void setConnectionRepository(JDBCConnectionRepository jdbcConnectionRepository) {
        this.jdbcConnectionRepository = jdbcConnectionRepository;
    }

    @Override
    public void initialize(String poolName) throws ConnectionPoolException {
        // The sampler reads the repository on every run, so it has to be set before scheduling
        // starts.
        assert jdbcConnectionRepository != null;
        this.poolName = poolName;
        poolSizeSampler = new ConnectionPoolSizeSampler();
        periodicJobExecutor.scheduleWithFixedDelay(poolSizeSampler, SAMPLING_PERIOD, SAMPLING_PERIOD);
    }

    @Override
    public int getSizeToBeShrinked(int min, int max, int current) {
        resizerLock.lock();
        try {
            // Before any sample exists, falls back to current minus min, or -1 when current is
            // below min; once samples exist, min, max and current are ignored.
            if (sizeHistory.isEmpty()) {
                if ((current - min) >= 0)
                    return (current - min);
                else
                    return -1;
            } else {
                return retrieveMeanIdleNumAndClear();
            }
        } finally {
            resizerLock.unlock();
        }
    }

    /**
     * Integer mean that truncates: samples 4, 6 and 9 give 19 / 3 = 6. The history is then reset
     * to that single mean, so it counts as one sample in the next average. Both callers hold
     * resizerLock and call it only on a nonempty history.
     */
    private int retrieveMeanIdleNumAndClear() {
        int sum = 0;
        for (int size : sizeHistory)
            sum += size;
        int meanOfIdle = sum / sizeHistory.size();

        sizeHistory.clear();
        sizeHistory.add(meanOfIdle);

        if (logger.isLoggable(Level.FINEST))
            logger.log(Level.FINEST, "Current mean number of idle connections of pool[" + poolName + "] : " + meanOfIdle);

        return meanOfIdle;
    }

    @Override
    public void refresh() {
        resizerLock.lock();
        try {
            // With no samples left, the next getSizeToBeShrinked uses the current-minus-min
            // fallback until the sampler records again.
            sizeHistory.clear();
        } finally {
            resizerLock.unlock();
        }
    }

    @Override
    public void destroy() {
        // Needs a prior initialize, since poolSizeSampler is created there.
        poolSizeSampler.cancel();
        refresh();
    }

    private class ConnectionPoolSizeSampler extends ScheduleTask {
        public void run() {
            resizerLock.lock();
            try {
                // Caps the history at 150 entries by folding it into its mean before appending,
                // which leaves two entries after the add.
                if (sizeHistory.size() == MAX_HISTORY_SIZE) {
                    retrieveMeanIdleNumAndClear();
                }
                sizeHistory.add(jdbcConnectionRepository.size());
            } finally {
                resizerLock.unlock();
            }
        }
    }
}
