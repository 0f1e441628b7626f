/*
 * Static helpers that read the logged-in user, either from the request's CAS principal or from the
 * Spring Security context, and format today's date in Chinese. Each request-based getter goes
 * through getUserInfo, which casts the principal to a CAS token and its user details to UserInfo.
 * getCurrentUser instead reads the thread's security context and maps anonymous logins to one
 * shared guest. getCurTime builds a date string and appends a weekday name from
 * getChineseDayOfWeek.
 */
package cn.syvatec.buildland.web.util;

import com.gtis.plat.vo.PfConfigVo;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.Authentication;
import org.springframework.security.context.SecurityContext;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.anonymous.AnonymousAuthenticationToken;
import org.springframework.security.providers.cas.CasAuthenticationToken;

public class SessionUtil {
    /**
     * One empty UserInfo instance, handed to every caller whose authentication is anonymous.
     */
    private static final UserInfo guest = new UserInfo();

    public static UserInfo getUserInfo(HttpServletRequest request) {
        // Requires the request principal to be a CasAuthenticationToken; any other principal type
        // fails this cast.
        CasAuthenticationToken casAuth = (CasAuthenticationToken) request.getUserPrincipal();
        UserInfo info = (UserInfo) casAuth.getUserDetails();
        return info;
    }

    public static PfConfigVo getUserConfig(HttpServletRequest request) {
        UserInfo info = getUserInfo(request);
        return info.getConfig();
    }

    public static String getUserId(HttpServletRequest request) {
        UserInfo info = getUserInfo(request);
        return info.getId();
    }

    public static String getUserIds(HttpServletRequest request) {
        UserInfo info = getUserInfo(request);
        return info.getUsersIdAll();
    }

    /**
     * 获取当前用户ID
     */
    public static String getCurrentUserId() {
        UserInfo user = getCurrentUser();
        // Yields null when there is no authentication, and the guest's id for anonymous users.
        return user != null ? user.getId() : null;
    }

    /**
     * 获取当前用户信息，匿名用户返回访客
     */
    public static UserInfo getCurrentUser() {
        SecurityContext context = SecurityContextHolder.getContext();
        if (context != null) {
            Authentication authentication = context.getAuthentication();
            if (authentication != null) {
                // Checked before the UserInfo cast below, so anonymous logins never reach that
                // cast.
                if (authentication instanceof AnonymousAuthenticationToken) {
                    return guest;
                }
                return (UserInfo) authentication.getPrincipal();
            }
        }
        return null;
    }

    public static String getUserName(HttpServletRequest request) {
        UserInfo userInfo = getUserInfo(request);
        return userInfo.getUsername();
    }
    public static List<PfOrganVo> getOrganName(HttpServletRequest request) {
        UserInfo userInfo = getUserInfo(request);
        return userInfo.getLstOragn();
    }
    /**
     * 获取当前系统时间(中文)
     */
    public static String getCurTime() {
        String result = "";
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat tempDate = new SimpleDateFormat("yyyy年MM月dd日 ");
        result = tempDate.format(cal.getTime());
        // The date pattern already ends in a space, so two spaces come before 星期.
        result += " 星期" + getChineseDayOfWeek(cal.get(cal.DAY_OF_WEEK));
        return result;
    }

    //转换成中文星期几
    public static String getChineseDayOfWeek(int dayOfWeek) {
        // Follows Calendar numbering, Sunday = 1 to Saturday = 7; for example, 4 (Wednesday) gives
        // 三, and any value outside 1–7 gives an empty string.
        switch (dayOfWeek) {
            case 1:
                return "日";
            case 2:
                return "一";
            case 3:
                return "二";
            case 4:
                return "三";
            case 5:
                return "四";
            case 6:
                return "五";
            case 7:
                return "六";
        }
        return "";
    }

    public static void main(String[] args) {

    }
}
