/*
 * Its execute method does no work and always returns the result "success".
 */
package cn.syvatec.buildland.web.action.surveybound;

public class KcdjTbAction {

    public String execute() throws Exception{
        return  "success";
    }
}
