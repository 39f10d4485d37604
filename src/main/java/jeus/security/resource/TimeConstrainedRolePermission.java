package jeus.security.resource;

import java.security.Permission;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Permission class for a role-based permission where the name is the role name
 * and the actions is a string with a time constraint. For example, it might 
 * hold 9:00-17:00;Mon,Tue,Wed This will "imply" all other 
 * TimeConstrainedRolePermissions with the same name only * and yield true if
 * the current day and time falls within the rules
 * 
 **/
@SuppressWarnings("serial")
public class TimeConstrainedRolePermission extends RolePermission {
    
    /**
     * The constraint in its original String format. This is returned by
     * getActions().
     */
    private String timeConstraint = "*";
    
    /**
     * The starting time of this constraint in minutes, using a 24-hour 
     * clock. If this is set to Integer.MIN_VALUE then it will always be true.
     */
    private int startTime = Integer.MIN_VALUE;
    
    /**
     * The ending time of this constraint in minutes. If this is Integer.MAX_VALUE
     * then it will always be true.
     */
    private int endTime = Integer.MAX_VALUE;
    
    /**
     * A set of included days of the week. Days are in Integer form as 
     * interpreted by Calendar.get(DAY_OF_WEEK).
     */
    private Set includedDays = new HashSet();
    
    /**
     * RolePermission constructor, no time constraints given. 
     * 
     * @param name of the role
     */
    public TimeConstrainedRolePermission(String name) {
        // "*" means no constraint, and implies then falls straight back to the plain role check.
        this(name, "*");
    }
    
    /**
     * RolePermission constructor.
     * 
     * @param name of the role
     */
    public TimeConstrainedRolePermission(String name, String actions) {
        super(name);
        // A null actions string also keeps timeConstraint at "*", so getActions returns "*" rather
        // than null.
        if((actions == null) || actions.equals("*")) {
            return ;
        }
        timeConstraint = actions;
        parseTimeConstraint();
    }
    
    private void parseTimeConstraint() {
        StringTokenizer st = new StringTokenizer(timeConstraint, ";");
        if(st.hasMoreTokens()) {
            String time = st.nextToken();
            StringTokenizer st1 = new StringTokenizer(time, "-");
            // A time range without exactly one "-" is ignored and the full-day bounds stay in
            // place; an hour or minute that is not a number throws NumberFormatException.
            if(st1.countTokens() == 2) {
                String startTime = st1.nextToken();
                String endTime = st1.nextToken();
               StringTokenizer stStart = new StringTokenizer(startTime, ":");
               if(stStart.countTokens() == 2) {
                   String startHours = stStart.nextToken();
                   String startMinutes = stStart.nextToken();
                   int startH = Integer.parseInt(startHours);
                   int startM = Integer.parseInt(startMinutes);
                   // Minutes since midnight, so 9:00 gives 540 and 17:30 gives 1050.
                   this.startTime = startH * 60 + startM;
               }
               StringTokenizer stEnd = new StringTokenizer(endTime, ":");
               if(stEnd.countTokens() == 2) {
                   String endHours = stEnd.nextToken();
                   String endMinutes = stEnd.nextToken();
                   int endH = Integer.parseInt(endHours);
                   int endM = Integer.parseInt(endMinutes);
                   this.endTime = endH * 60 + endM;
               }
            }
        }
        // With no day section every day of the week is allowed; a day section whose names are all
        // unknown leaves the set empty, and then implies is never true.
        if(st.hasMoreTokens()) {
            String days = st.nextToken();
            StringTokenizer st1 = new StringTokenizer(days, ",");
            while(st1.hasMoreTokens()) {
                String day = st1.nextToken();
                if(day.equalsIgnoreCase("mon") || day.equalsIgnoreCase("monday")) {
                    includedDays.add(new Integer(Calendar.MONDAY));
                    continue;
                } 
                if(day.equalsIgnoreCase("tue") || day.equalsIgnoreCase("tuesday")) {
                    includedDays.add(new Integer(Calendar.TUESDAY));
                    continue;
                } 
                if(day.equalsIgnoreCase("wed") || day.equalsIgnoreCase("wednesday")) {
                    includedDays.add(new Integer(Calendar.WEDNESDAY));
                    continue;
                }
                if(day.equalsIgnoreCase("thu") || day.equalsIgnoreCase("thursday")) {
                    includedDays.add(new Integer(Calendar.THURSDAY));
                    continue;
                }
                if(day.equalsIgnoreCase("fri") || day.equalsIgnoreCase("friday")) {
                    includedDays.add(new Integer(Calendar.FRIDAY));
                    continue;
                }
                if(day.equalsIgnoreCase("sat") || day.equalsIgnoreCase("saturday")) {
                    includedDays.add(new Integer(Calendar.SATURDAY));
                    continue;
                }
                if(day.equalsIgnoreCase("sun") || day.equalsIgnoreCase("sunday")) {
                    includedDays.add(new Integer(Calendar.SUNDAY));
                    continue;
                } 
            }
        } else {
            includedDays.add(new Integer(Calendar.MONDAY));
            includedDays.add(new Integer(Calendar.TUESDAY));
            includedDays.add(new Integer(Calendar.WEDNESDAY));
            includedDays.add(new Integer(Calendar.THURSDAY));
            includedDays.add(new Integer(Calendar.FRIDAY));
            includedDays.add(new Integer(Calendar.SATURDAY));
            includedDays.add(new Integer(Calendar.SUNDAY));
        }
    }

    /**
     * Overrides RolePermission.equals. It also compares the start and end
     * times.
     * 
     * @param other the object to check for equality
     * @returns returns true if "other" is a TimeConstrainedRolePermission and Strings
     *          getName() and other.getName() are equal
     */
    public boolean equals(Object other) {
        if(other == null) {
            return false;
        }
        if(other == this) {
            return true;
        }
        // Only the name and the start and end times are compared, not includedDays, so constraints
        // that differ only in their days are equal. hashCode uses the same fields.
        if(other instanceof TimeConstrainedRolePermission) {
            TimeConstrainedRolePermission roleperm = (TimeConstrainedRolePermission) other;
            return (super.equals(roleperm) &&
			(startTime == roleperm.startTime) &&
			(endTime == roleperm.endTime));
        }
        return false;
    }

    public int hashCode() {
        return getName().hashCode() + 31 * startTime + endTime;
    }
        
    /**
     * returns the time constraint for this permission
     * 
     */        
    public String getActions() {
        return timeConstraint;        
    }
        
    /**
     * Overrides RolePermission.implies. It only implies based on role name
     * comparison if the day & time are currently in range. 
     * 
     **/
    public boolean implies(Permission perm) {
        if(timeConstraint.equals("*")) {
            return super.implies(perm);
        }
        Calendar cal = Calendar.getInstance();
        int curHour   = cal.get(cal.HOUR_OF_DAY);
        int curMinute = cal.get(cal.MINUTE);
        int now = curHour * 60 + curMinute;
        // Boxed so the lookup matches the Integer values stored in includedDays.
        Integer dayOfWeek = new Integer(cal.get(cal.DAY_OF_WEEK));
        
        // Both bounds are inclusive and the range cannot wrap past midnight; a range like
        // 22:00-02:00 gives start 1320 and end 120, and no time falls inside it.
        if((now >= startTime) && (now <= endTime)) {
            if(includedDays.contains(dayOfWeek)) {
                return super.implies(perm);
            }
        }
        return false;
    }
}
