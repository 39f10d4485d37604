/*
 * Base for the concrete statistics. It holds the name, unit, description and short name, all fixed
 * at construction, plus start and last-sample timestamps. Subclasses call sampled whenever they
 * record a value and supply getStatisticName for the text form. toString builds its report once
 * and caches it, and update copies another statistic's timestamps and clears that cache.
 */
package jeus.management.j2ee.statistics;

import java.io.Serializable;
import java.util.Date;

import jeus.util.StringUtil;

public abstract class StatisticImpl implements Statistic, Serializable {
    // these fields will be inherited by StatisticImpl subClass
    protected final String name;
    protected final String unit;
    protected final String desc;
    protected final String shortName;

    /**
     * Set to the construction time in milliseconds. lastSampleTime stays 0 until the first call to
     * sampled.
     */
    protected volatile long startTime = 0L;
    protected volatile long lastSampleTime = 0L;

    // cached toString() text; transient so it is rebuilt after deserialization
    private transient volatile String debugName;

    public StatisticImpl(String pName, String pUnit, String pDescription) {
        // When no separate short name is given, the full name serves as both.
        this(pName, pName, pUnit, pDescription);
    }

    public StatisticImpl(String sName, String pName, String pUnit, String pDescription) {
        name = pName;
        unit = pUnit;
        desc = pDescription;

        shortName = sName;

        startTime = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getUnit() {
        return unit;
    }

    public String getDescription() {
        return desc;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getLastSampleTime() {
        return lastSampleTime;
    }

    public void update(StatisticImpl stats) {
        startTime = stats.startTime;
        lastSampleTime = stats.lastSampleTime;
        debugName = null;
    }

    public String toString() {
        // The cached text holds the timestamps as they stood at the first call, so later samples
        // do not appear until update clears debugName. Subclasses append their live values after
        // this header.
        String s = debugName;
        if (s == null) {
            StringBuilder buffer = new StringBuilder();
            buffer.append(name).append(" [").append(getStatisticName()).append(']').append(" : ").append(StringUtil.lineSeparator);

            buffer.append('\t').append("description : ").append(desc).append(StringUtil.lineSeparator);
            buffer.append('\t').append("unit : ").append(unit).append(StringUtil.lineSeparator);
            buffer.append('\t').append("statistic start time : ").append(new Date(startTime)).append(StringUtil.lineSeparator);
            buffer.append('\t').append("last sample time : ").append(new Date(lastSampleTime)).append(StringUtil.lineSeparator);

            debugName = s = buffer.toString();
        }

        return s;
    }

    protected void sampled() {
        lastSampleTime = System.currentTimeMillis();
    }
}
