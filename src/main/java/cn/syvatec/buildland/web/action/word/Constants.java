/*
 * Shared string constants: identifiers whose names end in ELEMENTID, a default document file name,
 * and Chinese markers that label the department of a 政审 person.
 */
package cn.syvatec.buildland.web.action.word;

/**
 * @class Constants.java
 */
public class Constants {

    public static final String SAVECTRLELEMENTID = "saveCtrl";

    /**
     * The values are the camel-case or pinyin strings as written; code that matches an element
     * against them must use the exact text.
     */
    public static final String CANEXECMECROELEMENTID = "canExecMacro";
    public static final String CANTRANSCEBELEMENTID = "canTransCEB";
    public static final String CANIMPORTELEMENTID = "canImport";
    public static final String BUMENSHENHEELEMENTID = "bumenshenhe";

    public static final String JIAODUIELEMENTID = "jiaodui";
    public static final String BANGONGSHISHENHEELEMENTID = "bangongshishenhe";
    public static final String HUIQIANELEMENTID = "huiqian";
    public static final String QIANFAEELEMENTID = "qianfa";
    /**
     * A plain file name with no directory part.
     */
    public static final String DISPATCHDOCFILENAME="blank.doc";

    /**
     * 政审人员机构标志"区"
     */
    public static final String ZSPEOPLEDEPTINDEXOFZONE = "区";
    /**
     * 政审人员机构标志"国"
     */
    public static final String ZSPEOPLEDEPTINDEXOFCOUNTRY = "国";

    /**
     * 政审人员机构标志"开发区"
     */
    public static final String  ZSPEOPLEDEVELOPMENTZONE= "开发区";

    /**
     * 政审人员机构标志"市区"
     */
    public static final String  ZSPEOPLEDOWNTOWNAREA= "市区";

    /**
     * 政审人员机构标志"镇国土所"
     */
    public static final String  ZSPEOPLETOWNLB = "镇国土所";

    /**
     * 政审人员机构标志"本局"
     */
    public static final String  ZSPEOPLENOTOWNLB= "本局";

}
