/*
 * Shared string constants for workflow-instance status labels, separator markers, a placeholder
 * token and role names. Each separator is paired with a regular-expression form that String.split
 * can use. BaseAction compares some of the role names against a user's role list.
 */
package cn.syvatec.buildland.utils;

public class StaticParamHelper {
    public static final String WFINSTANCE_STATUS_HANDLING = "正常办理";
    public static final String WFINSTANCE_STATUS_OUTDATE = "办理超期";
    public static final String WFINSTANCE_STATUS_HANG = "挂起";
    public static final String WFINSTANCE_STATUS_HANDLESTOP = "办理终止";
    public static final String WFINSTANCE_STATUS_FINISHNORMAL = "正常办结";
    public static final String WFINSTANCE_STATUS_FINISHOUTDATE = "超期办结";
    public static final String SQL_SEPARATOR = "@![SEPARATOR]!@";
    public static final String URL_SEPARATOR = "@!SEPARATOR!@";
    public static final String SYS_BUILD_PK_AUTO = "#SYSBUILDPK#";
    /**
     * This pattern matches the SQL_SEPARATOR text, with its brackets escaped, so it splits
     * SQL_SEPARATOR-joined strings.
     */
    public static final String SQL_SEPARATOR_SPLIT = "\\@!\\[SEPARATOR\\]!\\@";
    /**
     * Matches URL_SEPARATOR literally when passed to String.split. It has no brackets to escape,
     * and a backslash before a non-letter such as '@' is always a plain literal in Java regex.
     */
    public static final String URL_SEPARATOR_SPLIT = "\\@!SEPARATOR!\\@";

    public static final String CAR_KM_SHARE_DETAIL = "carKmShareDetail";
    public static final String CAR_INFO_DRIVER = "驾驶员";

    /**
     * The role names below are compared case-insensitively against PfRoleVo role names by
     * BaseAction's isTrainee, isMealManager, isOADevelop and isDeptLeader checks.
     */
    public static final String ROLE_NAME_COMPANY_LEADER = "分管领导";
    public static final String ROLE_NAME_DEPT_LEADER = "部门领导";

    public static final String CAR_ARRANGE_ROLE = "车辆安排人员";
    public static final String CAR_MANAGE_ROLE = "车辆管理人员";

    public static final String TRAINEE_ROLE = "实习生";

    public static final String MEAL_MANAGE_ROLE = "用餐管理人员";
    public static final String OA_DEVELOP = "办公平台开发人员";
}
