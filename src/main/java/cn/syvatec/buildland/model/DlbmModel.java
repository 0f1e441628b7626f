package cn.syvatec.buildland.model;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Land-class codes of the national land-use classification (GB/T 21010-2007, the codes of the
 * second land survey, e.g. 011 paddy field) grouped into the three classes of the Land Management
 * Law: agricultural land (NYD), construction land (JSYD) and unused land (WLYD).
 * <p>
 * Every DLDM_* constant is a comma list of codes. PlotAreaModel matches a survey area when its
 * land type starts with one of them; a key shorter than 3 characters is first looked up in
 * dldmMap (or newDldmMap).
 */
public class DlbmModel {

    /** 耕地 */
    public static final String DLDM_NYD_GD = "011,012,013";
    /** 园地 */
    public static final String DLDM_NYD_YD = "021,022,023";
    /** 林地 */
    public static final String DLDM_NYD_LD = "031,032,033";
    /** 牧草地 */
    public static final String DLDM_NYD_CD = "041,042";
    /** 其他农用地：农村道路、坑塘水面、沟渠、设施农用地、田坎 */
    public static final String DLDM_NYD_QTNYD = "104,114,117,122,123";
    /** 农用地 */
    public static final String DLDM_NYD = DLDM_NYD_GD + "," + DLDM_NYD_YD + "," + DLDM_NYD_LD + ","
            + DLDM_NYD_CD + "," + DLDM_NYD_QTNYD;
    /** 耕地 */
    public static final String DLDM_GD = DLDM_NYD_GD;

    /** 城镇村及工矿用地 */
    public static final String DLDM_JSYD_CZCJGKYD = "051,052,053,054,061,062,063,071,072,081,082,083,084,085,086,"
            + "087,088,091,092,093,094,095,201,202,203,204,205";
    /** 交通运输用地（农村道路除外） */
    public static final String DLDM_JSYD_JTYSYD = "101,102,103,105,106,107";
    /** 水域及水利设施用地：水库水面、水工建筑用地 */
    public static final String DLDM_JSYD_SYJSLSSYD = "113,118";
    /** 空闲地 */
    public static final String DLDM_JSYD_KXD = "121";
    /** 建设用地 */
    public static final String DLDM_JSYD = DLDM_JSYD_CZCJGKYD + "," + DLDM_JSYD_JTYSYD + ","
            + DLDM_JSYD_SYJSLSSYD + "," + DLDM_JSYD_KXD;

    /** 未利用土地：其他草地、盐碱地、沼泽地、沙地、裸地 */
    public static final String DLDM_WLYD_WLYD = "043,124,125,126,127";
    /** 其他土地：河流水面、湖泊水面、沿海滩涂、内陆滩涂、冰川及永久积雪 */
    public static final String DLDM_WLYD_QTYD = "111,112,115,116,119";
    /** 未利用地中的水域 */
    public static final String DLDM_WLYD_SLSS = "111,112,115,116,119";
    /** 未利用地 */
    public static final String DLDM_WLYD = DLDM_WLYD_WLYD + "," + DLDM_WLYD_QTYD;

    /** Every code of the second land survey, in code order. */
    public static final String DLDM_ED_ALL = "011,012,013,021,022,023,031,032,033,041,042,043,"
            + "051,052,053,054,061,062,063,071,072,081,082,083,084,085,086,087,088,091,092,093,094,095,"
            + "101,102,103,104,105,106,107,111,112,113,114,115,116,117,118,119,"
            + "121,122,123,124,125,126,127,201,202,203,204,205";

    /** Second-level keys of dldmMap: 11 耕地, 12 园地, 13 林地. */
    public static final String GD_DLDM_11 = "11";
    public static final String GD_DLDM_12 = "12";
    public static final String GD_DLDM_13 = "13";

    /**
     * Short key to code list: 1/2/3 are the three classes, 11-15, 21-24 and 31-33 their
     * subclasses (the same keys the compensation standard rows store as land type).
     */
    public static final HashMap<String, String> dldmMap = new LinkedHashMap<String, String>();

    /** Short key to code list by the first level of the national classification, in column order. */
    public static final LinkedHashMap<String, String> newDldmMap = new LinkedHashMap<String, String>();

    /** Code or key to its name. */
    public static final HashMap<String, String> dlmcMap = new HashMap<String, String>();

    static {
        // Declared as HashMap but built as LinkedHashMap, so iteration follows this put order:
        // each class, then its subclasses.
        dldmMap.put("1", DLDM_NYD);
        dldmMap.put("11", DLDM_NYD_GD);
        dldmMap.put("12", DLDM_NYD_YD);
        dldmMap.put("13", DLDM_NYD_LD);
        dldmMap.put("14", DLDM_NYD_CD);
        dldmMap.put("15", DLDM_NYD_QTNYD);
        dldmMap.put("2", DLDM_JSYD);
        dldmMap.put("21", DLDM_JSYD_CZCJGKYD);
        dldmMap.put("22", DLDM_JSYD_JTYSYD);
        dldmMap.put("23", DLDM_JSYD_SYJSLSSYD);
        dldmMap.put("24", DLDM_JSYD_KXD);
        dldmMap.put("3", DLDM_WLYD);
        dldmMap.put("31", DLDM_WLYD_WLYD);
        // Keys 32 and 33 hold the same five codes, so an area matches both; changing one constant
        // splits them.
        dldmMap.put("32", DLDM_WLYD_SLSS);
        dldmMap.put("33", DLDM_WLYD_QTYD);

        // Keys here are first-level classification groups, not the class keys of dldmMap: "11"
        // means water here but 耕地 there. Groups 10, 11 and 12 mix codes that DLDM_NYD, DLDM_JSYD
        // and DLDM_WLYD split, so the two maps give different totals.
        newDldmMap.put("01", "011,012,013");
        newDldmMap.put("02", "021,022,023");
        newDldmMap.put("03", "031,032,033");
        newDldmMap.put("04", "041,042,043");
        newDldmMap.put("05", "051,052,053,054");
        newDldmMap.put("06", "061,062,063");
        newDldmMap.put("07", "071,072");
        newDldmMap.put("08", "081,082,083,084,085,086,087,088");
        newDldmMap.put("09", "091,092,093,094,095");
        newDldmMap.put("10", "101,102,103,104,105,106,107");
        newDldmMap.put("11", "111,112,113,114,115,116,117,118,119");
        newDldmMap.put("12", "121,122,123,124,125,126,127");
        newDldmMap.put("20", "201,202,203,204,205");

        // One table names both short keys and codes, so "11" gets the dldmMap meaning 耕地, not the
        // newDldmMap group. Names are not unique: 062 and 204 are both 采矿用地, and "24" and 121 are
        // both 空闲地, so a reverse lookup by name can pick either.
        String[][] names = {
                {"1", "农用地"}, {"11", "耕地"}, {"12", "园地"}, {"13", "林地"}, {"14", "牧草地"},
                {"15", "其他农用地"}, {"2", "建设用地"}, {"21", "城镇村及工矿用地"}, {"22", "交通运输用地"},
                {"23", "水域及水利设施用地"}, {"24", "空闲地"}, {"3", "未利用地"}, {"31", "未利用土地"},
                {"32", "水域"}, {"33", "其他土地"},
                {"011", "水田"}, {"012", "水浇地"}, {"013", "旱地"}, {"021", "果园"}, {"022", "茶园"},
                {"023", "其他园地"}, {"031", "有林地"}, {"032", "灌木林地"}, {"033", "其他林地"},
                {"041", "天然牧草地"}, {"042", "人工牧草地"}, {"043", "其他草地"}, {"051", "批发零售用地"},
                {"052", "住宿餐饮用地"}, {"053", "商务金融用地"}, {"054", "其他商服用地"}, {"061", "工业用地"},
                {"062", "采矿用地"}, {"063", "仓储用地"}, {"071", "城镇住宅用地"}, {"072", "农村宅基地"},
                {"081", "机关团体用地"}, {"082", "新闻出版用地"}, {"083", "科教用地"}, {"084", "医卫慈善用地"},
                {"085", "文体娱乐用地"}, {"086", "公共设施用地"}, {"087", "公园与绿地"}, {"088", "风景名胜设施用地"},
                {"091", "军事设施用地"}, {"092", "使领馆用地"}, {"093", "监教场所用地"}, {"094", "宗教用地"},
                {"095", "殡葬用地"}, {"101", "铁路用地"}, {"102", "公路用地"}, {"103", "街巷用地"},
                {"104", "农村道路"}, {"105", "机场用地"}, {"106", "港口码头用地"}, {"107", "管道运输用地"},
                {"111", "河流水面"}, {"112", "湖泊水面"}, {"113", "水库水面"}, {"114", "坑塘水面"},
                {"115", "沿海滩涂"}, {"116", "内陆滩涂"}, {"117", "沟渠"}, {"118", "水工建筑用地"},
                {"119", "冰川及永久积雪"}, {"121", "空闲地"}, {"122", "设施农用地"}, {"123", "田坎"},
                {"124", "盐碱地"}, {"125", "沼泽地"}, {"126", "沙地"}, {"127", "裸地"}, {"201", "城市"},
                {"202", "建制镇"}, {"203", "村庄"}, {"204", "采矿用地"}, {"205", "风景名胜及特殊用地"}};
        // dlmcMap is a plain HashMap, so iteration order is lost; a repeated key would let the
        // later row win.
        for (String[] name : names) {
            dlmcMap.put(name[0], name[1]);
        }
    }
}
