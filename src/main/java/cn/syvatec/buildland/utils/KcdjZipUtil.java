/*
 * Reads a zipped survey-and-boundary (勘测定界) result into one BlSurveyBound. The archive is unzipped
 * to a temporary directory, the first XML file listed is parsed with dom4j, and its DATA sections
 * are mapped in turn. KCDJB and KCMJB fill scalar fields, PARCEL with JZDB yields the boundary
 * points, and TBDK yields land-class area records, each linked back to the bound. The instance
 * keeps the DAO and a land type for the TBDK step, so setLandType must run before init if a land
 * type is wanted.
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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.json.JSONUtil;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class KcdjZipUtil {

    //数据库操作
    BaseDao baseDao;
    //地类类型
    private String landType;


    /**
     * 解析勘测定界数据
     */
    public BlSurveyBound init(String filePath, BaseDao baseDao) throws Exception {
        // Both overloads store the DAO before parsing because parseTBMJ reads the field instead of
        // taking it as an argument.
        this.baseDao = baseDao;
        return init(new File(filePath), baseDao);
    }

    /**
     * 解析勘测定界数据
     */
    public BlSurveyBound init(File zipFile, BaseDao baseDao) throws Exception {
        this.baseDao = baseDao;
        BlSurveyBound blSurveyBound = new BlSurveyBound();
        // PublicUtil.msg is kept per thread: it is cleared here and parseTBMJ appends any
        // rejected land-class codes, so read it after this call returns, on the same thread.
        PublicUtil.msg.set("");
        // A missing file skips all parsing, so the caller gets an empty bound and an empty message
        // rather than an exception.
        if (zipFile.exists()) {
        /*<<解压文件到临时目录
                */
            String descDir = PublicUtil.getTempPath("kcdj");
            FileUtil.unzip(zipFile.getPath(), descDir);

            /**
             * 勘测定界成果文件
             */
            List<String> xmlFileList = FileUtil.getFileName(descDir, "xml", null);

            //只解析第一个
            if (xmlFileList != null && xmlFileList.size() > 0) {
                // Only the first name returned by FileUtil.getFileName is read; with several XML
                // files in the archive, that method's ordering decides which one is used.
                File xmlFile = new File(xmlFileList.get(0));

                FileInputStream inputStream = new FileInputStream(xmlFile);
                SAXReader saxReader = new SAXReader();
                //不解析外部实体
                saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                // With external DTD loading also off, a DOCTYPE naming an outside DTD is not
                // fetched during the read.
                saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                Document document = saxReader.read(inputStream); // 读取XML文件,获得document对象
                Element root = document.getRootElement();

             /*<<勘测定界上报
              */
                String tempKcdjReportPath = "//DATA[@DATANAME='KCDJB']";
                // Each section is located anywhere in the document by its DATANAME attribute and
                // only the first match is used; a missing section is skipped and leaves its fields
                // untouched, except the PARCEL step, which always runs and always assigns a point
                // set.
                Element kcdjReportElment = (Element) root.selectSingleNode(tempKcdjReportPath);
                if (kcdjReportElment != null) {
                    parseKCDJREPORT(blSurveyBound, kcdjReportElment);
                }
            /*<<用地面积
             */
                String tempKcdjMjReportPath = "//DATA[@DATANAME='KCMJB']";
                Element kcdjMjReportElment = (Element) root.selectSingleNode(tempKcdjMjReportPath);
                if (kcdjMjReportElment != null) {
                    parseKCDJMJREPORT(blSurveyBound, kcdjMjReportElment);
                }

            /**
             * 解析界址点
             */
                parsePARCEL(blSurveyBound, root);


            /*<<取地类面积
             */
                String tempTbmjPath = "//DATA[@DATANAME='TBDK']";
                Element tbmjElment = (Element) root.selectSingleNode(tempTbmjPath);
                if (tbmjElment != null) {
                    // This step depends on baseDao and landType already being set on this
                    // instance.
                    parseTBMJ(blSurveyBound, tbmjElment);
                }

                inputStream.close();
                //清除临时文件
                FileUtil.deleteDirectory(descDir);
                // The finished bound is serialised to JSON and written to standard output.
                System.out.println(JSONUtil.serialize(blSurveyBound));
            }
        }
        return blSurveyBound;
    }

    /**
     * 解析 KCDJB 勘测定界上报
     */
    private void parseKCDJREPORT(BlSurveyBound blSurveyBound, Element parentElement) {
        // Only the first ROW child is read; any further rows in the section are ignored.
        Element kcdjElement = (Element) parentElement.selectSingleNode("ROW");
        blSurveyBound.setUnitName(CommonUtil.getAttributeValueStr(kcdjElement, "YDDW"));
        blSurveyBound.setContact(CommonUtil.getAttributeValueStr(kcdjElement, "LXR"));
        blSurveyBound.setUnitAddress(CommonUtil.getAttributeValueStr(kcdjElement, "YDDWDZ"));
        String landLocation = CommonUtil.getAttributeValueStr(kcdjElement, "TDZL");
        if (StringUtils.isNotBlank(landLocation)) {
            // Punctuated forms go before the bare word so no separator is left over: "国有、X村 1组"
            // becomes "X村1组" after the spaces are removed too.
            landLocation = StringUtils.replace(landLocation, "国有、", "");
            landLocation = StringUtils.replace(landLocation, "国有，", "");
            landLocation = StringUtils.replace(landLocation, "国有,", "");
            landLocation = StringUtils.replace(landLocation, "国有", "");
            landLocation = StringUtils.replace(landLocation, " ", "");
        }
        blSurveyBound.setLandLocation(landLocation);
        blSurveyBound.setTelephone(CommonUtil.getAttributeValueStr(kcdjElement, "LXDH"));
        blSurveyBound.setManagementUnit(CommonUtil.getAttributeValueStr(kcdjElement, "ZGBM"));
        blSurveyBound.setUnitKind(CommonUtil.getAttributeValueStr(kcdjElement, "DWXZ"));
        blSurveyBound.setSurveyUnit(CommonUtil.getAttributeValueStr(kcdjElement, "KCDJDW"));
        blSurveyBound.setLandUse(CommonUtil.getAttributeValueStr(kcdjElement, "YT"));
        blSurveyBound.setApplyDate(CommonUtil.getAttributeValueDate(kcdjElement, "SQRQ"));
        blSurveyBound.setBoundarypointNum(CommonUtil.getAttributeValuDouble(kcdjElement, "JZS"));
        blSurveyBound.setMapNo(CommonUtil.getAttributeValueStr(kcdjElement, "TFH"));
        blSurveyBound.setSurveySign(CommonUtil.getAttributeValueStr(kcdjElement, "KCDJDWYJ"));
        blSurveyBound.setSbNo(CommonUtil.getAttributeValueStr(kcdjElement, "BH"));
        blSurveyBound.setProjName(CommonUtil.getAttributeValueStr(kcdjElement, "JSXMMC"));
        blSurveyBound.setActualSurveyArea(CommonUtil.getAttributeValuDouble(kcdjElement, "DKMJ"));
        blSurveyBound.setSurveyMethod(CommonUtil.getAttributeValueStr(kcdjElement, "SCFF"));
    }

    /**
     * 解析 KCMJB 用地面积属性
     */
    private void parseKCDJMJREPORT(BlSurveyBound blSurveyBound, Element parentElement) {
        // As with KCDJB, only the first ROW is read; all eight area values are taken as doubles.
        Element kcdjElement = (Element) parentElement.selectSingleNode("ROW");
        blSurveyBound.setRequisitionArea(CommonUtil.getAttributeValuDouble(kcdjElement, "ZYMJ"));
        blSurveyBound.setQizhongChurangArea(CommonUtil.getAttributeValuDouble(kcdjElement, "ZBCRMJ"));
        blSurveyBound.setQizhongHuaboArea(CommonUtil.getAttributeValuDouble(kcdjElement, "ZBHBMJ"));
        blSurveyBound.setHuayongArea(CommonUtil.getAttributeValuDouble(kcdjElement, "BYMJ"));
        blSurveyBound.setShiyongArea(CommonUtil.getAttributeValuDouble(kcdjElement, "SYMJ"));
        blSurveyBound.setQizhongUseLeaseArea(CommonUtil.getAttributeValuDouble(kcdjElement, "SYZLMJ"));
        blSurveyBound.setTempUseArea(CommonUtil.getAttributeValuDouble(kcdjElement, "LSSYMJ"));
        blSurveyBound.setQizhongTempLeaseArea(CommonUtil.getAttributeValuDouble(kcdjElement, "LSSYZLMJ"));
    }

    /**
     * 解析地块构成点和地块与界址点关系
     */
    private void parsePARCEL(BlSurveyBound blSurveyBound, Element root) throws Exception {
        //地块与界址点关系
        Set<BlPntCoord> pntSet = new HashSet<BlPntCoord>();

        //地块构成点
        String tempParcelPath = "//DATA[@DATANAME='PARCEL']";
        // PARCEL supplies the parcel order, and JZDB (looked up below) supplies the points of
        // every parcel in one flat list.
        Element parcelElment = (Element) root.selectSingleNode(tempParcelPath);
        if (parcelElment != null && parcelElment != null && parcelElment.elements().size() > 0) {
            List<Element> parcelList = parcelElment.elements();
            if (parcelList != null && parcelList.size() > 0) {//地块构成点
                //界址点简要属性
                String tempJzdbPath = "//DATA[@DATANAME='JZDB']";
                Element jzdbElment = (Element) root.selectSingleNode(tempJzdbPath);

                if (jzdbElment != null) {
                    List<Element> jzdEleList = jzdbElment.elements();
                    // jzdRow is a cursor shared by all parcels: JZDB rows must be grouped by
                    // PARCELID in the same order as the PARCEL rows, because each parcel's scan
                    // starts where the previous one stopped.
                    Integer jzdRow = 0;
                    for (int i = 0; i < parcelList.size(); i++) {
                        // Polygon numbers follow the PARCEL position, so a parcel with a blank
                        // PARCELID still uses up its number: the third PARCEL row is polygon 3
                        // whatever the first two held.
                        Integer polygon = i + 1;
                        Integer roundNo = 0;
                        Integer dh = 0;

                        String parcelId = CommonUtil.getAttributeValueStr(parcelList.get(i), "PARCELID");
                        if (StringUtils.isNotBlank(parcelId)) {
                            // If the row at the cursor already belongs to another parcel, the loop
                            // breaks at once and this parcel gets no points; when a parcel's rows
                            // reach the end of JZDB the cursor is not moved, so a following parcel
                            // stops on its first mismatch.
                            for (int j = jzdRow; j < jzdEleList.size(); j++) {
                                Element rowElement = jzdEleList.get(j);
                                String jzdParcelId = CommonUtil.getAttributeValueStr(rowElement, "PARCELID");
                                if (!parcelId.equals(jzdParcelId)) {
                                    jzdRow = j;
                                    break;
                                }
                                // dh holds the first point number of the open ring and 0 means no
                                // ring is open; roundNo counts rings within this parcel.
                                Integer curxh = CommonUtil.getAttributeValueInteger(rowElement, "XH");
                                Integer curdh = CommonUtil.getAttributeValueInteger(rowElement, "DH");
                                //圈号：回到起始点号时闭合，下一个点开始新的一圈
                                if (Objects.equals(curdh, dh)) {
                                    dh = 0;
                                } else if (dh == 0) {
                                    // A point arriving with no ring open starts the next ring: DH
                                    // 1,2,3,1,5,6,5 gives rounds 1,1,1,1,2,2,2, the closing point
                                    // staying in the ring it closes.
                                    roundNo++;
                                    dh = curdh;
                                }
                                // Each point gets a fresh UUID as id, and its number is "J"
                                // followed by DH, so DH 12 becomes "J12".
                                BlPntCoord blPntCoord = new BlPntCoord();
                                blPntCoord.setPcdId(UUIDGenerator.generate());
                                blPntCoord.setPntIndex(curxh);
                                blPntCoord.setPntNo("J" + curdh);
                                blPntCoord.setxCoord(CommonUtil.getAttributeValuBigDecimal(rowElement, "X"));
                                blPntCoord.setyCoord(CommonUtil.getAttributeValuBigDecimal(rowElement, "Y"));
                                blPntCoord.setPntType(CommonUtil.getAttributeValueStr(rowElement, "JZCL"));
                                blPntCoord.setBorderLength(CommonUtil.getAttributeValuBigDecimal(rowElement, "JL"));
                                // ringLevel stores the same round number as text.
                                blPntCoord.setRingLevel(String.valueOf(roundNo));
                                blPntCoord.setRoundNo(roundNo);
                                blPntCoord.setPolygonNo(polygon);
                                blPntCoord.setBlSurveyBound(blSurveyBound);
                                // The HashSet keeps no order, so pntIndex (from XH), polygonNo and
                                // roundNo are the only record of a point's position.
                                pntSet.add(blPntCoord);
                            }
                        }
                    }
                }
            }
        }
        // Assigned even when PARCEL or JZDB is missing, so the bound always ends with a set,
        // possibly empty, replacing any earlier one.
        blSurveyBound.setBlPntCoords(pntSet);
    }

    /**
     * 解析 TBDK 地块面积
     */
    public void parseTBMJ(BlSurveyBound blSurveyBound, Element parentElement) {
        // Each ROW yields at most one area record; a row is dropped without a message when the
        // joined owner text or DLDM is blank.
        List rowList = parentElement.selectNodes("ROW");
        List<BlSurveyArea> areaList = new ArrayList<>();
        Iterator iter = rowList.iterator();
        while (iter.hasNext()) {
            Element row = (Element) iter.next();
            BlSurveyArea area = new BlSurveyArea();
            area.setVillage(CommonUtil.getAttributeValueStr(row, "XIANG"));
            area.setCountyside(CommonUtil.getAttributeValueStr(row, "CUN"));
            area.setGroupName(CommonUtil.getAttributeValueStr(row, "ZU"));
            //权利人 = 乡 + 村 + 组
            String landOwner = area.getVillage() + area.getCountyside() + area.getGroupName();
            if (StringUtils.isNotBlank(landOwner)) {
                area.setLandOwner(landOwner);
                String dlbm = CommonUtil.getAttributeValueStr(row, "DLDM");
                if (StringUtils.isNotBlank(dlbm)) {//校验地类代码是否存在
                    // One dictionary query per row checks that the code exists in
                    // TDicDlbmCategory.
                    List<TDicDlbmCategory> dicDlbmList = baseDao.getByJpql(" from TDicDlbmCategory t where t.dlbm=?0", dlbm);
                    if (dicDlbmList != null && dicDlbmList.size() > 0) {
                        area.setLandType(dlbm);
                        area.setTbh(CommonUtil.getAttributeValueStr(row, "TBH"));
                        area.setTfh(CommonUtil.getAttributeValueStr(row, "TFH"));
                        //土地权属性质
                        String qsxz = CommonUtil.getAttributeValueStr(row, "QSXZ");
                        area.setArea(CommonUtil.getAttributeValuDouble(row, "DLMJ"));
                        if (StringUtils.isNotBlank(qsxz)) {
                            // Only the first character of QSXZ decides: "10" gives owner kind "1"
                            // with the area in gyArea, while "30" gives "4" with it in jtArea;
                            // each record fills just one of the two.
                            if (qsxz.startsWith("1") || qsxz.startsWith("2")) {//国有
                                area.setOwnerKind("1");
                                area.setGyArea(area.getArea());
                            } else {
                                area.setOwnerKind("4");
                                area.setJtArea(area.getArea());
                            }
                        } else {
                            //默认为集体所有
                            area.setOwnerKind("4");
                            area.setJtArea(area.getArea());
                        }
                        areaList.add(area);
                    } else {
                        // Unknown codes are collected rather than thrown and their rows left out:
                        // with two such codes the message is the prefix, then each code followed
                        // by a semicolon.
                        if (StringUtils.isBlank(PublicUtil.msg.get())) {
                            PublicUtil.msg.set("存在非法的地类代码：");
                        }
                        PublicUtil.msg.set(PublicUtil.msg.get() + dlbm + ";");
                    }
                }
            }
        }

        //地类解析
        Set<BlSurveyArea> areaSet = KcdjUtil.getBlSurveyAreaSet(areaList, blSurveyBound, landType);
        // Accepted rows are passed with the landType field, null unless setLandType ran, to
        // KcdjUtil.getBlSurveyAreaSet, and its result replaces the bound's area set.
        blSurveyBound.setBlSurveyAreas(areaSet);
    }

    public String getLandType() {
        return landType;
    }

    /**
     * landType is read only by parseTBMJ, so it must be set before init to take effect.
     */
    public void setLandType(String landType) {
        this.landType = landType;
    }
}
