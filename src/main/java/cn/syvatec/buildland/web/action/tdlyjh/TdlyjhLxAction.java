/*
 * Declares an action class with no fields or methods.
 */
package cn.syvatec.buildland.web.action.tdlyjh;

public class TdlyjhLxAction {

}
