/*
 * Struts action without state whose execute only returns the success result.
 */
package cn.syvatec.buildland.web.action.plot;

public class PlotBasicFeeAction {
    public String execute() throws Exception {
        return "success";
    }
}
