/*
 * Holds the plan operation type codes; each enum constant carries the integer code it is stored
 * under.
 */
package cn.syvatec.buildland.web.util;

/**
 * 土地利用计划的代码
 */
public class TdjhConstants {

    /** 计划操作类型 */
    public enum Jhczlx {
        /** 计划下达 */
        JHXD(1);

        private final Integer bm;

        Jhczlx(Integer bm) {
            this.bm = bm;
        }

        /** 存入 CZLX 的代码 */
        public Integer getBm() {
            return bm;
        }
    }
}
