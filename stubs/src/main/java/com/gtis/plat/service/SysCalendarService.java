// Stand-in for the host platform's working calendar.
package com.gtis.plat.service;

import java.util.Date;

public interface SysCalendarService {

    /**
     * The time a limit runs out when it starts at begin: "5" is five working days, "12.5h" twelve
     * and a half working hours. Null when begin is null or the limit is blank or not above zero.
     */
    Date getOverTime(Date begin, String timeLimit);

    /** The working hours from begin to end, negative when end comes first. */
    Double getWorkDayHours(Date begin, Date end);
}
