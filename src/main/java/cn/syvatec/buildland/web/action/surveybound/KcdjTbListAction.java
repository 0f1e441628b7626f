/*
 * Execute does no processing and always returns the constant result "success".
 */
package cn.syvatec.buildland.web.action.surveybound;

public class KcdjTbListAction {
    public String execute() throws Exception{
        return  "success";
    }
}
