/*
 * Plain action whose execute always returns success without reading or setting any state.
 */
package cn.syvatec.buildland.web.action.plot;

public class PlotZdResetAction {
    public String execute() throws Exception {
        return "success";
    }
}
