// Stand-in for the host platform's working calendar: Monday to Friday are working days, Saturday
// and Sunday are not, and there is no holiday table. A working day counts as the hours of the
// setting platform.workday.hours (24 when it is not set), spread over the whole day.
package com.gtis.plat.service.impl;

import com.gtis.config.AppConfig;
import com.gtis.plat.service.SysCalendarService;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.stereotype.Component;

@Component("SysCalendarService")
public class SysCalendarServiceImpl implements SysCalendarService {

    private static final long DAY = 24L * 3600 * 1000;

    public Date getOverTime(Date begin, String timeLimit) {
        if (begin == null || StringUtils.isBlank(timeLimit)) {
            return null;
        }
        String limit = timeLimit.trim();
        boolean hours = StringUtils.endsWithIgnoreCase(limit, "h");
        double amount = Double.parseDouble(hours ? limit.substring(0, limit.length() - 1) : limit);
        if (amount <= 0) {
            return null;
        }
        long remaining = Math.round((hours ? amount / workDayHours() : amount) * DAY);
        long time = begin.getTime();
        while (remaining > 0) {
            long dayEnd = nextDay(time);
            if (isWorkDay(time)) {
                long step = Math.min(remaining, dayEnd - time);
                remaining -= step;
                time += step;
            } else {
                time = dayEnd;
            }
        }
        return new Date(time);
    }

    public Double getWorkDayHours(Date begin, Date end) {
        if (begin == null || end == null) {
            return null;
        }
        if (end.before(begin)) {
            return -getWorkDayHours(end, begin);
        }
        long worked = 0;
        for (long time = begin.getTime(); time < end.getTime(); time = nextDay(time)) {
            if (isWorkDay(time)) {
                worked += Math.min(nextDay(time), end.getTime()) - time;
            }
        }
        return (double) worked / DAY * workDayHours();
    }

    private static double workDayHours() {
        return NumberUtils.toDouble(AppConfig.getProperty("platform.workday.hours"), 24);
    }

    private static boolean isWorkDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
    }

    /** The midnight that follows the time. */
    private static long nextDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }
}
