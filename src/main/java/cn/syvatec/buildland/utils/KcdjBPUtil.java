/*
 * Reads a survey-and-boundary submission, given as a zip archive holding XML or as an XML string,
 * into one BlSurveyBound with its boundary points and land-class areas. The file entry points
 * unzip into a fresh temporary folder and parse the first XML file found, using a reader that
 * loads no external entities or DTDs. They then pass the Document to init(Document), which fills
 * the bound from whichever of four DATA blocks are present. Each init stores the DAO that
 * parseTBMJ later queries. Land codes missing from the dictionary are gathered in PublicUtil.msg.
 */
package cn.syvatec.buildland.utils;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.TDicDlbmCategory;

import com.gtis.common.util.UUIDGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.json.JSONUtil;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 勘测定界报批工具
 */
public class KcdjBPUtil {

    /**
     * dao
     */
    BaseDao baseDao;
    // 土地来源
    private String landType;

    /**
     * 初始化
     *
     * @param file
     * @param baseDao
     * @return
     * @throws Exception
     */
    public BlSurveyBound init(String file, BaseDao baseDao) throws Exception {
        this.baseDao = baseDao;
        File f = new File(file);
        // A missing file yields null rather than an exception, and so does an archive with no XML
        // file in it.
        if (f.exists()) {
            // Each call extracts into its own generated-name folder under kcdj, so separate
            // imports do not share extracted files.
            String path = PublicUtil.getTempPath("kcdj" + File.separator + UUIDGenerator.generate());
            FileUtil.unzip(f.getPath(), path);

            // Only the first XML file in the list is parsed; any others in the archive are
            // ignored.
            List<String> xmlFilePath = FileUtil.getFileName(path, "xml", null);
            if (xmlFilePath != null && xmlFilePath.size() > 0) {
                File xmlFile = new File(xmlFilePath.get(0));
                // This path does not clear PublicUtil.msg itself; init(Document) does that before
                // parsing.
                return init(createSaxReader().read(xmlFile), baseDao);
            }
        }
        return null;
    }

    /**
     * 初始化
     *
     * @param xmlStr
     * @param baseDao
     */
    public BlSurveyBound initByXmlStr(String xmlStr, BaseDao baseDao) throws Exception {
        this.baseDao = baseDao;
        // The string is parsed directly, with no archive or temporary folder involved.
        Document doc = createSaxReader().read(new StringReader(xmlStr));
        return init(doc, baseDao);
    }

    /**
     * 初始化
     *
     * @param file
     * @param baseDao
     * @return
     * @throws Exception
     */
    public BlSurveyBound init(File file, BaseDao baseDao) throws Exception {
        this.baseDao = baseDao;
        // Clears the message before parsing so old illegal land-code notes do not carry over; it
        // is kept per thread, so an upload running at the same time keeps its own.
        PublicUtil.msg.set("");
        if (file.exists()) {
            String path = PublicUtil.getTempPath("kcdj" + File.separator + UUIDGenerator.generate());
            FileUtil.unzip(file.getPath(), path);

            List<String> xmlFilePath = FileUtil.getFileName(path, "xml", null);
            if (xmlFilePath != null && xmlFilePath.size() > 0) {
                File xmlFile = new File(xmlFilePath.get(0));

                FileInputStream fis = new FileInputStream(xmlFile);
                SAXReader sax = createSaxReader();// 创建一个SAXReader对象
                Document doc = sax.read(fis);
                return init(doc, baseDao);

            }
        }
        return null;
    }

    /**
     * 创建不加载外部实体的SAXReader
     */
    private static SAXReader createSaxReader() throws Exception {
        // Disabling external general entities, external parameter entities and external DTD
        // loading stops the parser from reading files or URLs named inside the document.
        // setFeature throws if the parser lacks a feature, which is why the method declares
        // Exception.
        SAXReader sax = new SAXReader();
        sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return sax;
    }

    /**
     * 初始化
     *
     * @param doc
     * @return
     * @throws Exception
     */
    public BlSurveyBound init(Document doc, BaseDao baseDao) throws Exception {
        this.baseDao = baseDao;
        BlSurveyBound blSurveyBound = new BlSurveyBound();
        // This is cleared here as well, so callers that pass a Document straight in, such as
        // initByXmlStr, also start with an empty message.
        PublicUtil.msg.set("");
        Element root = doc.getRootElement();// 获取根节点

        //XML:开发建设项目单宗用地报批表
        String tempKcdjReportPath = "//DATA[@DATANAME='KCDJB']";
        // The // path finds the first matching DATA element anywhere in the tree, so a second
        // block with the same DATANAME is ignored. An absent block only leaves its fields unset.
        Element kcdjReportElment = (Element) root.selectSingleNode(tempKcdjReportPath);
        if (kcdjReportElment != null) {
            //解析开发建设项目单宗用地报批表XML的数据对象
            parseKCDJREPORT(blSurveyBound, kcdjReportElment);
        }
        //XML:开发建设项目报批面积表
        String tempKcdjMjReportPath = "//DATA[@DATANAME='KCMJB']";
        Element kcdjMjReportElment = (Element) root.selectSingleNode(tempKcdjMjReportPath);
        if (kcdjMjReportElment != null) {
            //解析开发建设项目报批面积表XML的数据对象
            parseKCDJMJREPORT(blSurveyBound, kcdjMjReportElment);
        }
        //XML:界址点表
        String tempJZBSBPath = "//DATA[@DATANAME='JZDB']";
        Element JZBSBElment = (Element) root.selectSingleNode(tempJZBSBPath);
        if (JZBSBElment != null) {
            //解析界址标识表XML的数据对象
            parseJZBSB(blSurveyBound, JZBSBElment);
        }
        //XML:土地分类面积TDFLMJ_Transition
        String tempTBMJPath = "//DATA[@DATANAME='TDFLMJ_Transition']";
        Element TBMJElment = (Element) root.selectSingleNode(tempTBMJPath);
        if (TBMJElment != null) {
            //解析土地分类面积XML的数据对象
            parseTBMJ(blSurveyBound, TBMJElment);
        }
        // The whole bound, points and areas included, is serialized to standard output on every
        // call.
        System.out.println(JSONUtil.serialize(blSurveyBound));
        return blSurveyBound;
    }

    /**
     * 方法解析xml文件中开发建设项目单宗用地报批表节点对应的数据值并存储到blSurveyBound对象中
     *
     * @param blSurveyBound
     * @param parentElement
     */
    private void parseKCDJREPORT(BlSurveyBound blSurveyBound, Element parentElement) {
        // Only the first ROW is read; any further rows in this block are ignored.
        Element kcdjElement = (Element) parentElement.selectSingleNode("ROW");
        //单位名称
        blSurveyBound.setUnitName(CommonUtil.getAttributeValueStr(kcdjElement, "YDDW"));
        //联系人
        blSurveyBound.setContact(CommonUtil.getAttributeValueStr(kcdjElement, "LXR"));
        //用地单位地址
        blSurveyBound.setUnitAddress(CommonUtil.getAttributeValueStr(kcdjElement, "YDDWDZ"));
        String landLocation = CommonUtil.getAttributeValueStr(kcdjElement, "TDZL");
        // The forms with a trailing 、，or , are removed before the bare word so that the separator
        // goes with it; only ASCII spaces are then stripped. For example, "国有、东 街" becomes "东街". A
        // blank value is stored unchanged.
        if (StringUtils.isNotBlank(landLocation)) {
            //去除土地座落里面的的国有字样
            landLocation = StringUtils.replace(landLocation, "国有、", "");
            landLocation = StringUtils.replace(landLocation, "国有，", "");
            landLocation = StringUtils.replace(landLocation, "国有,", "");
            landLocation = StringUtils.replace(landLocation, "国有", "");
            landLocation = StringUtils.replace(landLocation, " ", "");
        }
        //土地座落
        blSurveyBound.setLandLocation(landLocation);
        //联系电话
        blSurveyBound.setTelephone(CommonUtil.getAttributeValueStr(kcdjElement, "LXDH"));
        //主管部门
        blSurveyBound.setManagementUnit(CommonUtil.getAttributeValueStr(kcdjElement, "ZGBM"));
        //单位性质
        blSurveyBound.setUnitKind(CommonUtil.getAttributeValueStr(kcdjElement, "DWXZ"));
        //勘测单位
        blSurveyBound.setSurveyUnit(CommonUtil.getAttributeValueStr(kcdjElement, "KCDJDW"));
        //用途
        blSurveyBound.setLandUse(CommonUtil.getAttributeValueStr(kcdjElement, "YT"));
        //申请日期
        blSurveyBound.setApplyDate(CommonUtil.getAttributeValueDate(kcdjElement, "SQRQ"));
        //界址点数
        blSurveyBound.setBoundarypointNum(CommonUtil.getAttributeValuDouble(kcdjElement, "JZS"));
        //图幅号
        blSurveyBound.setMapNo(CommonUtil.getAttributeValueStr(kcdjElement, "TFH"));
        //项目负责人
        blSurveyBound.setProjPrincipal(CommonUtil.getAttributeValueStr(kcdjElement, "KCDJFZR"));
        //勘测日期
        blSurveyBound.setSurveyDate(CommonUtil.getAttributeValueDate(kcdjElement, "KCDJSCRQ"));
        //编号
        blSurveyBound.setSbNo(CommonUtil.getAttributeValueStr(kcdjElement, "BH"));
        //项目名称
        blSurveyBound.setProjName(CommonUtil.getAttributeValueStr(kcdjElement, "JSXMMC"));
        //实测面积
        blSurveyBound.setActualSurveyArea(CommonUtil.getAttributeValuDouble(kcdjElement, "DKMJ"));
        //测量方法
        blSurveyBound.setSurveyMethod(CommonUtil.getAttributeValueStr(kcdjElement, "SCFF"));
    }


    /**
     * 解析xml文件中的开发建设项目报批面积表对应的数据值并存储到blSurveyBound对象中
     *
     * @param blSurveyBound
     * @param kcdjMjReportElment
     */
    private void parseKCDJMJREPORT(BlSurveyBound blSurveyBound, Element kcdjMjReportElment) {
        // As in the main report, only the first ROW of the area block is read.
        Element kcdjElement = (Element) kcdjMjReportElment.selectSingleNode("ROW");
        //征用面积
        blSurveyBound.setRequisitionArea(CommonUtil.getAttributeValuDouble(kcdjElement, "ZYMJ"));
        //划用面积
        blSurveyBound.setHuayongArea(CommonUtil.getAttributeValuDouble(kcdjElement, "BYMJ"));
        //使用面积
        blSurveyBound.setShiyongArea(CommonUtil.getAttributeValuDouble(kcdjElement, "SYMJ"));
        //其中使用租赁面积
        blSurveyBound.setQizhongUseLeaseArea(CommonUtil.getAttributeValuDouble(kcdjElement, "SYZLMJ"));
        //临时使用面积
        blSurveyBound.setTempUseArea(CommonUtil.getAttributeValuDouble(kcdjElement, "LSSYMJ"));
        //其中临时使用租赁面积
        blSurveyBound.setQizhongTempLeaseArea(CommonUtil.getAttributeValuDouble(kcdjElement, "LSSYZLMJ"));
        //合计出让面积
        blSurveyBound.setQizhongChurangArea(CommonUtil.getAttributeValuDouble(kcdjElement, "HJCRMJ"));
        //合计划拨面积
        blSurveyBound.setQizhongHuaboArea(CommonUtil.getAttributeValuDouble(kcdjElement, "HJHBMJ"));
    }


    /**
     * 解析界址标识表XML
     *
     * @param blSurveyBound
     * @param parentElement
     */
    private void parseJZBSB(BlSurveyBound blSurveyBound, Element parentElement) {
        // 保存一个地块所有的界址点
        Set<BlPntCoord> pntSet = new HashSet<BlPntCoord>();
        // Rows are read in document order, and that order drives the ring numbering below.
        List rowList = parentElement.selectNodes("ROW");
        if (rowList != null && rowList.size() > 0) {
            // 多边形的编号固定为1
            Integer polygon = 1;
            //环编号，默认从1开始
            Integer roundNo = 1;
            //上一个界址点所属的地块ID
            String parcelId = null;
            // A ring number is bumped whenever PARCELID differs from the previous row's. IDs
            // A,A,B,B,C give rings 1,1,2,2,3, and A,B,A gives 1,2,3, because only the change from
            // the row before is checked.
            for (int j = 0; j < rowList.size(); j++) {
                Element rowElement = (Element) rowList.get(j);
                //XML:界址点所属地块ID
                String jzdParcelId = CommonUtil.getAttributeValueStr(rowElement, "PARCELID");
                //XML:第一个界址点的地块环编号为1
                if (parcelId == null) {
                    // Seeding from the first row means that row is not counted as a change, so
                    // numbering starts at ring 1.
                    parcelId = jzdParcelId;
                }
                //XML:PARCELID 地块ID改变的情况下环编号自增
                if (!parcelId.equals(jzdParcelId)) {
                    //环编号自增
                    parcelId = jzdParcelId;
                    roundNo++;
                }
                //XML:界址点序号
                Integer curxh = CommonUtil.getAttributeValueInteger(rowElement, "XH");
                //XML:界址点点号
                Integer curdh = CommonUtil.getAttributeValueInteger(rowElement, "DH");
                BlPntCoord blPntCoord = new BlPntCoord();
                //界址点主键
                blPntCoord.setPcdId(UUIDGenerator.generate());
                // The set below keeps no row order, so this XH value is the only record of point
                // sequence.
                blPntCoord.setPntIndex(curxh);
                //# 界址点号
                blPntCoord.setPntNo("J" + curdh);
                //#X
                blPntCoord.setxCoord(CommonUtil.getAttributeValuBigDecimal(rowElement, "X"));
                //# Y
                blPntCoord.setyCoord(CommonUtil.getAttributeValuBigDecimal(rowElement, "Y"));
                //# 地物类型
                blPntCoord.setPntType(CommonUtil.getAttributeValueStr(rowElement, "JZCL"));
                //# 界址点间距
                blPntCoord.setBorderLength(CommonUtil.getAttributeValuBigDecimal(rowElement, "JL"));
                //默认ringLevel和roundNo一致
                blPntCoord.setRingLevel(String.valueOf(roundNo));
                //界址点环数
                blPntCoord.setRoundNo(roundNo);
                //界址点多边形编号
                blPntCoord.setPolygonNo(polygon);
                //地块主键
                blPntCoord.setBlSurveyBound(blSurveyBound);
                pntSet.add(blPntCoord);
            }
        }
        // The set is assigned even when there are no rows, so a JZDB block without ROW elements
        // gives an empty set rather than null.
        blSurveyBound.setBlPntCoords(pntSet);
    }


    /**
     * 解析土地面积
     *
     * @param blSurveyBound
     * @param parentElement
     */
    public void parseTBMJ(BlSurveyBound blSurveyBound, Element parentElement) {
        // This needs baseDao set by an init call first; on a fresh instance it throws
        // NullPointerException once a row reaches the dictionary query.
        List rowList = parentElement.selectNodes("ROW");
        //申请项目土地面积信息
        List<BlSurveyArea> areaList = new ArrayList<BlSurveyArea>();
        for (Iterator iter = rowList.iterator(); iter.hasNext(); ) {
            Element row = (Element) iter.next();
            List tdflmjList = row.selectNodes("TDFLMJ");
            // 一个ROW下一个或多个TDFLMJ
            for (int i = 0; i < tdflmjList.size(); i++) {
                Element tdflmj = (Element) tdflmjList.get(i);
                BlSurveyArea area = new BlSurveyArea();
                //土地行政地址的乡
                area.setVillage(CommonUtil.getAttributeValueStr(row, "XIANG"));
                //土地行政地址的村
                area.setCountyside(CommonUtil.getAttributeValueStr(row, "CUN"));
                //土地行政地址的组
                area.setGroupName(CommonUtil.getAttributeValueStr(row, "ZU"));
                //土地所有者
                String landOwner = area.getVillage() + area.getCountyside() + area.getGroupName();
                if (StringUtils.isNotBlank(landOwner)) {
                    area.setLandOwner(landOwner);
                    String dlbm = CommonUtil.getAttributeValueStr(tdflmj, "DLDM");
                    //XML:如有地类编码信息，继续逻辑   反之不做后续业务逻辑
                    if (StringUtils.isNotBlank(dlbm)) {
                        // One query runs per TDFLMJ element; a match only confirms that the code
                        // exists and nothing from the entry is used.
                        List<TDicDlbmCategory> dicDlbmList = baseDao.getByJpql(" from TDicDlbmCategory t where t.dlbm=?0", dlbm);
                        if (dicDlbmList != null && dicDlbmList.size() > 0) {
                            //地类编号
                            area.setLandType(dlbm);
                            //图斑号
                            area.setTbh(CommonUtil.getAttributeValueStr(tdflmj, "TBH"));
                            //图幅号
                            area.setTfh(CommonUtil.getAttributeValueStr(tdflmj, "TFH"));
                            //权属性质
                            String qsxz = CommonUtil.getAttributeValueStr(tdflmj, "QSXZ");
                            //土地面积
                            area.setArea(CommonUtil.getAttributeValuDouble(tdflmj, "DLMJ"));
                            //权属性质代码为20时为“国有” 1，否则为“集体” 4
                            if (StringUtils.isNotBlank(qsxz) && qsxz.trim().equalsIgnoreCase("20")) {
                                area.setOwnerKind("1");//国有
                                area.setGyArea(area.getArea());//国有面积
                            } else {
                                area.setOwnerKind("4");//集体
                                area.setJtArea(area.getArea());//集体面积
                            }
                            //土地证号
                            try {
                                // If the certificate lookup fails, the error is printed and the
                                // area is still kept, with no certificate number.
                                String tdzh = KcdjUtil.getTdzhByDic(baseDao, landOwner, "tdzh", "import");
                                area.setCertNo(tdzh);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            areaList.add(area);
                        } else {
                            // The first illegal code adds the prefix. For example, codes A and
                            // then B give "存在非法的地类代码：A;B;". A repeated code is appended again each
                            // time it appears.
                            if (StringUtils.isBlank(PublicUtil.msg.get())) {
                                PublicUtil.msg.set("存在非法的地类代码：");
                            }
                            PublicUtil.msg.set(PublicUtil.msg.get() + dlbm + ";");
                        }
                    }
                }


            }

        }

        // landType is read from the field here, so it stays null unless setLandType was called
        // before init. KcdjUtil turns the collected list into the set attached to the bound.
        Set<BlSurveyArea> areaSet = KcdjUtil.getBlSurveyAreaSet(areaList, blSurveyBound, landType);
        blSurveyBound.setBlSurveyAreas(areaSet);
    }





    public String getLandType() {
        return landType;
    }

    /**
     * parseTBMJ reads this value during init, so setting it after init has no effect on that
     * import.
     */
    public void setLandType(String landType) {
        this.landType = landType;
    }


}
