/*
 * Declares no members; rows live in Data as ordered string maps.
 */
package cn.syvatec.buildland.exchange.province.xml;

public class Row {

}
