/*
 * Holds the module's fixed code lists as nested enums, each pairing a Chinese display name (mc)
 * with, in most of them, a stored code (bm). In every enum except Dklx, toString returns the code,
 * so string concatenation or String.valueOf yields the value to store or match. Dklx has only a
 * name, and its toString returns that name. Names are read through getMc, and codes through getBm
 * where that getter exists.
 */
package cn.syvatec.buildland.utils;

public class BuildlandConstants {
    /**
     * 权属性质
     */
    public enum Qsxz {
        /**
         * Qsxz has no getBm, so its code is reached only through toString: String.valueOf(Qsxz.JT)
         * gives "4" and GY gives "2".
         */
        JT("集体", "4"),
        GY("国有", "2");

        private String mc;
        private String bm;

        Qsxz(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        public String getMc() {
            return this.mc;
        }
    }


    /**
     * 地块类型
     */
    public enum Dklx {
        /**
         * Dklx constants carry only a name, so printing JZYZ gives 既征又转 rather than a short code.
         */
        ZZBZ_ZHUAN("只转不征"), ZZBZ_ZHENG("只征不转"), JZYZ("既征又转");

        private String mc;

        Dklx(String mc) {
            this.mc = mc;
        }

        public String toString() {
            return mc;
        }
    }

    /**
     * 报盘类型
     */
    public enum Bplx{
        /**
         * Codes "0" to "2" follow declaration order, so each code equals ordinal(): PCXM has
         * ordinal 1 and code "1".
         */
        DDXZ("单独选址项目", "0"),
        PCXM("批次城镇建设用地", "1"),
        GGXM("挂钩项目（含万顷良田）", "2");

        Bplx(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        private String mc;

        private String bm;

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }


    /**
     * 土地来源
     */
    public enum TdlyType{
        /**
         * toString gives the lower-case code, "cl" or "cb", not the Chinese name.
         */
        CL("存量", "cl"),
        CB("储备", "cb");

        TdlyType(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        private String mc;

        private String bm;

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }

    /**
     * 供地项目
     */
    public enum GdxmType{
        /**
         * Names repeat across entries: GUAPAI and HUABO both return 存量 from getMc, and JINGYING
         * and JITI both return 储备, so only the code or the constant tells them apart.
         */
        GUAPAI("存量", "guapai"),
        JINGYING("储备", "jingying"),
        HUABO("存量", "huabo"),
        JITI("储备", "jiti");

        GdxmType(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        private String mc;

        private String bm;

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }

    /**
     * 供地项目用地类型
     */
    public enum GdxmDklxType{
        /**
         * Codes run "1" to "4" in declaration order, one more than each ordinal: GONGYE has
         * ordinal 2 and code "3".
         */
        HUABO("划拨", "1"),
        JITI("集体", "2"),
        GONGYE("工业", "3"),
        JINGYING("经营", "4");

        GdxmDklxType(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        private String mc;

        private String bm;

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }

    /**
     * 预警检查异常类型
     */
    public enum QlygYjjcYclx{
        /**
         * Name and code are the same text, so toString, getMc and getBm all return 时效异常 for SXYC.
         */
        NRYC("内容异常", "内容异常"),
        SXYC("时效异常", "时效异常");

        QlygYjjcYclx(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        private String mc;

        private String bm;

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }

    /**
     * 项目分析类型（ANA_PROJ.ANA_TYPE）
     */
    public enum AnaType{
        /**
         * Each code is the constant name in lower case, e.g. CKQ gives "ckq".
         */
        BP("报批", "bp"),
        CKQ("采矿权", "ckq"),
        TKQ("探矿权", "tkq");

        AnaType(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        private String mc;

        private String bm;

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }

    /**
     * 供地分析类型（ANA_PROJ.ANA_TYPE）
     */
    public enum AnaGddkType{
        /**
         * A single constant, whose toString is "gdfx".
         */
        GDFX("供地范围", "gdfx");

        AnaGddkType(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        private String mc;

        private String bm;

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }

    /**
     * 土地利用规划分析类型（ANA_TDLYGH.GH_TYPE）
     */
    public enum AnaTdlyghType{
        /**
         * Codes are shorter than three characters: the plan list turns only such codes into names.
         */
        ZXCQ("中心城区", "1"),
        ZXFHGHM("中心城区符合规划面", "2"),
        ZXYTJJSQ("中心城区有条件建设区", "3"),
        ZXBFHGHM("中心城区不符合规划面", "4"),
        XZFHGHM("乡镇符合规划面", "5"),
        XZYTJJSQ("乡镇有条件建设区", "6"),
        XZBFHGHM("乡镇不符合规划面", "7");

        AnaTdlyghType(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        /**
         * Codes run "1" to "7" in declaration order, so XZFHGHM, the fifth constant, returns "5".
         * The 中心城区 entries hold codes 1 to 4 and the 乡镇 entries hold 5 to 7.
         */
        public String toString() {
            return bm;
        }

        private String mc;

        private String bm;

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }
}
