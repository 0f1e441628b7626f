/*
 * Struts2 action whose execute only returns "success".
 */
package cn.syvatec.buildland.web.action.plot;

public class PlotZdBasicAction {
    public String execute() throws Exception {
        return "success";
    }
}
