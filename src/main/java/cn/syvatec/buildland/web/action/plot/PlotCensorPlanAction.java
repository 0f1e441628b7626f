/*
 * Action whose execute only returns "success", loading no data for its view.
 */
package cn.syvatec.buildland.web.action.plot;

public class PlotCensorPlanAction {
    public String execute() throws Exception {
        return "success";
    }
}
