/*
 * Builds dom4j ROWDATA elements whose ROW children carry attributes that fill report placeholders
 * for one project, identified by pbId. Plot rows come from the survey boundary of each land item
 * linked to the project. Land class area rows come from the area model that BlProjBuildService
 * returns. Catalogue rows come from the injected reportFileFolderMap, whose insertion order sets
 * their sort numbers. The file-center method walks the project's node in the WORK_FLOW_STUFF
 * workspace and keeps PDF files whose parent folder name is a key of that map. The methods share
 * only the injected beans, and each call builds and returns a new root element.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.utils.CalendarUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.model.impl.File;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("BlRrojBuildExportHandleServiceImpl")
public class BlRrojBuildExportHandleServiceImpl {

    @Autowired
    BaseDao baseDao;

    @Autowired
    BlProjBuildService blProjBuildService;

    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;

    @Resource
    @Qualifier("FileService")
    private FileService fileService;

    /**
     * Keys are folder names, matched against file-center parent node names. Values are display
     * names, written to FILE_NAME and INFO. As a LinkedHashMap it iterates in insertion order,
     * which handleBlFileList and handleBlFileCenterList both turn into 1-based positions.
     */
    @Resource
    @Qualifier("reportFileFolderMap")
    private LinkedHashMap<String, String> reportFileFolderMap;

    /**
     * 处理占位符的方法，用于生成宗地图：属性信息
     *
     * @param pbId
     * @return
     */
    public Element handleBlPlot(String pbId) {

        Element rowDataElement = DocumentHelper.createElement("ROWDATA");

        //根据地块获取所有的勘测定界信息
        //1. 获取项目包含的地块
        //2. 获取地块对应的勘测定界

        String jpql = " select b from BlBuildlanditem b,BlProjPlotRel ppr where ppr.pbId=?0 and ppr.proId=b.proId";
        // Joins land items to BlProjPlotRel on proId and binds pbId to the positional parameter
        // ?0, so every land item related to this pbId is returned. An empty list leaves ROWDATA
        // with no ROW children.
        List<BlBuildlanditem> blBuildlanditemList = baseDao.getByJpql(jpql, pbId);

        for(BlBuildlanditem blBuildlanditem:blBuildlanditemList){
            jpql = "from BlSurveyBound s where s.proId=?0";
            // A unique-result lookup, so at most one survey boundary is expected per proId. Land
            // items without a boundary are passed over by the null check below.
            BlSurveyBound blSurveyBound = (BlSurveyBound) baseDao.getUniqueResultByJpql(jpql, blBuildlanditem.getProId());

            //生成宗地图属性表中的信息
            if (blSurveyBound != null) {
                //勘测定界坐标点集合
                Set<BlPntCoord> blPntCoordSet = blSurveyBound.getBlPntCoords();

                // A null or empty coordinate set adds no rows for this land item.
                if (blPntCoordSet != null && blPntCoordSet.size()>0) {
                    //按多边形编号统计坐标点个数
                    Map<String, Integer> polygonMap = new HashMap<String, Integer>();

                    // Counts points per polygon, keyed by the string form of polygonNo. Example:
                    // polygon numbers 1, 1, 1, 2, 2 give {"1"=3, "2"=2}, which yields two ROWs
                    // with PNT_COUNT "3" and "2".
                    for (BlPntCoord blPntCoord : blPntCoordSet) {
                        if (!polygonMap.containsKey(String.valueOf(blPntCoord.getPolygonNo()))) {
                            polygonMap.put(String.valueOf(blPntCoord.getPolygonNo()), 1);
                        } else {
                            polygonMap.put(String.valueOf(blPntCoord.getPolygonNo()), polygonMap.get(String.valueOf(blPntCoord.getPolygonNo())) + 1);
                        }
                    }

                    // HashMap iteration order is unspecified, so polygon rows are not guaranteed
                    // to come out in polygon-number order.
                    for (String key : polygonMap.keySet()) {
                        String plNo = key;
                        Integer pntCount = polygonMap.get(key);

                        Element rowElement = DocumentHelper.createElement("ROW");
                        // A null survey date becomes an empty string. Otherwise the date is
                        // formatted with CalendarUtil.sdf.
                        rowElement.addAttribute("SURVEY_DATE", blSurveyBound.getSurveyDate() != null ? CalendarUtil.sdf.format(blSurveyBound.getSurveyDate()) : "");
                        rowElement.addAttribute("PL_NO", plNo);
                        rowElement.addAttribute("PNT_COUNT", pntCount != null ? String.valueOf(pntCount) : "");
                        // Joins proId and polygon number with an underscore. Proid "P1" with
                        // polygon "2" gives "P1_2", which is distinct for each polygon of one land
                        // item.
                        rowElement.addAttribute("PL_ID", blBuildlanditem.getProId() + "_" + plNo);
                        rowElement.addAttribute("SB_SB_ID", blSurveyBound.getSbId());
                        rowElement.addAttribute("SURVEY_MAP_LINK", "勘测定界图");
                        rowElement.addAttribute("PURPOSE", blSurveyBound.getLandUse() != null ? blSurveyBound.getLandUse() : "");
                        rowElement.addAttribute("PNT_SURVEY", blSurveyBound.getSurveyUnit() != null ? blSurveyBound.getSurveyUnit() : "");
                        // Filled only when both the censor and the checker are present, joined by
                        // one space. If either is null, the value is "".
                        rowElement.addAttribute("PNT_CHECKER", blSurveyBound.getMaterialCensor() != null && blSurveyBound.getMaterailChecker() != null ? blSurveyBound.getMaterialCensor() + " " + blSurveyBound.getMaterailChecker() : "");
                        rowElement.addAttribute("LAND_TYPE", "地类编码");
                        rowElement.addAttribute("DIKUAI_NO", blSurveyBound.getSbNo() != null ? blSurveyBound.getSbNo() : "");
                        rowElement.addAttribute("SHAPE_TYPE", "面");
                        rowElement.addAttribute("MAP_NO", blSurveyBound.getMapNo() != null ? blSurveyBound.getMapNo() : "");
                        // Appends the polygon number to the project name in brackets, so every
                        // polygon row of the same boundary gets a different name.
                        rowElement.addAttribute("PL_NAME", blSurveyBound.getProjName() + "（" + plNo + ")");
                        rowElement.addAttribute("PB_PB_ID", pbId);
                        rowDataElement.add(rowElement);
                    }
                }
            }
        }

        return rowDataElement;
    }

    /**
     * 处理占位符的方法，用于生成宗地图：勘测定界信息
     *
     * @param pbId
     * @return
     */
    public Element handleBlLandClassAreaSum(String pbId) throws Exception{
        Element rowDataElement = DocumentHelper.createElement("ROWDATA");

        // A null model leaves ROWDATA empty, and so does a null region list. Otherwise there is
        // one ROW per region area model.
        PlotAreaModel plotAreaModel = blProjBuildService.getPlotAreaModelByPbId(pbId);

        if(plotAreaModel!=null){
            plotAreaModel.setAreaUnit(1);
            List<PlotRegionAreaModel> plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList();

            if(plotRegionAreaModelList!=null){
                for(PlotRegionAreaModel plotRegionAreaModel:plotRegionAreaModelList){
                    Element rowElement = DocumentHelper.createElement("ROW");

                    // Each land class fills three attributes by calling getAreaBydlmAndqsxz with
                    // the flag pairs (true,true), (true,false) and (false,true). These go in that
                    // order to the plain attribute, the GY attribute and the JT attribute.
                    rowElement.addAttribute("NYD3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true,true)));
                    rowElement.addAttribute("NYDGY3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true,false)));
                    rowElement.addAttribute("NYDJT3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, false,true)));

                    rowElement.addAttribute("GD8",String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,true,true)));
                    rowElement.addAttribute("GDGY8",String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,true,false)));
                    rowElement.addAttribute("GDJT8",String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,false,true)));

                    // These three classes pass the literal codes "011", "012" and "013" instead of
                    // DlbmModel constants.
                    rowElement.addAttribute("GGST8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz("011", true,true)));
                    rowElement.addAttribute("GGSTGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz("011", true,false)));
                    rowElement.addAttribute("GGSTJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz("011", false,true)));

                    rowElement.addAttribute("SJD8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz("012", true,true)));
                    rowElement.addAttribute("SJDGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz("012", true,false)));
                    rowElement.addAttribute("SJDJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz("012", false,true)));

                    rowElement.addAttribute("HD8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz("013", true,true)));
                    rowElement.addAttribute("HDGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz("013", true,false)));
                    rowElement.addAttribute("HDJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz("013", false,true)));

                    rowElement.addAttribute("YD8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_YD, true,true)));
                    rowElement.addAttribute("YDGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_YD, true,false)));
                    rowElement.addAttribute("YDJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_YD, false,true)));

                    rowElement.addAttribute("LD8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_LD, true,true)));
                    rowElement.addAttribute("LDGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_LD, true,false)));
                    rowElement.addAttribute("LDJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_LD, false,true)));

                    rowElement.addAttribute("MCD8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_CD, true,true)));
                    rowElement.addAttribute("MCDGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_CD, true,false)));
                    rowElement.addAttribute("MCDJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_CD, false,true)));

                    rowElement.addAttribute("NYDSY3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_QTNYD, true,true)));
                    rowElement.addAttribute("NYDSYGY3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_QTNYD, true,false)));
                    rowElement.addAttribute("NYDSYJT3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_QTNYD, false,true)));

                    rowElement.addAttribute("JSYD3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, true,true)));
                    rowElement.addAttribute("JSYDGY3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, true,false)));
                    rowElement.addAttribute("JSYDJT3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, false,true)));

                    rowElement.addAttribute("GKJMD8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_CZCJGKYD, true,true)));
                    rowElement.addAttribute("GKJMDGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_CZCJGKYD, true,false)));
                    rowElement.addAttribute("GKJMDJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_CZCJGKYD, false,true)));

                    rowElement.addAttribute("JTYD8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_JTYSYD, true,true)));
                    rowElement.addAttribute("JTYDGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_JTYSYD, true,false)));
                    rowElement.addAttribute("JTYDJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_JTYSYD, false,true)));

                    // Two class codes are joined with a comma into one string, so for SLSS a
                    // single call receives a comma-separated code list.
                    rowElement.addAttribute("SLSS8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_SYJSLSSYD + ","+ DlbmModel.DLDM_JSYD_KXD, true,true)));
                    rowElement.addAttribute("SLSSGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_SYJSLSSYD + ","+ DlbmModel.DLDM_JSYD_KXD, true,false)));
                    rowElement.addAttribute("SLSSJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_SYJSLSSYD + ","+ DlbmModel.DLDM_JSYD_KXD, false,true)));

                    rowElement.addAttribute("WYD3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, true,true)));
                    rowElement.addAttribute("WYDGY3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, true,false)));
                    rowElement.addAttribute("WYDJT3", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, false,true)));

                    rowElement.addAttribute("WYD8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_QTYD, true,true)));
                    rowElement.addAttribute("WYDGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_QTYD, true,false)));
                    rowElement.addAttribute("WYDJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_QTYD, false,true)));

                    rowElement.addAttribute("WLYTD8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_WLYD, true,true)));
                    rowElement.addAttribute("WLYTDGY8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_WLYD, true,false)));
                    rowElement.addAttribute("WLYTDJT8", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_WLYD, false,true)));

                    // The HJ totals use DLDM_ED_ALL with the same three flag pairs.
                    rowElement.addAttribute("HJ", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_ED_ALL, true,true)));
                    rowElement.addAttribute("HJGY", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_ED_ALL, true,false)));
                    rowElement.addAttribute("HJJT", String.valueOf(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_ED_ALL, false,true)));

                    // Copies the region names, as the model holds them, into the XIANG, CUN and ZU
                    // attributes.
                    rowElement.addAttribute("XIANG", plotRegionAreaModel.getCountysideName());
                    rowElement.addAttribute("CUN", plotRegionAreaModel.getVillgeName());
                    rowElement.addAttribute("ZU", plotRegionAreaModel.getGroupName());

                    // These placeholders are always written as empty strings, so the template
                    // still gets the attributes.
                    rowElement.addAttribute("BZDXZDM", "");
                    rowElement.addAttribute("BZDDWH", "");
                    rowElement.addAttribute("BZDDW", "");



                    rowElement.addAttribute("PB_PB_ID", pbId);
                    // The id comes from the boundary of the region's first survey area. The
                    // region's survey area list must therefore hold at least one entry with a
                    // boundary.
                    rowElement.addAttribute("SB_SB_ID", plotRegionAreaModel.getBlSurveyAreaList().get(0).getBlSurveyBound().getSbId());
                    rowElement.addAttribute("TDZL", "");
                    rowDataElement.add(rowElement);
                }

            }
        }

        return rowDataElement;
    }

    /**
     * 处理占位符的方法，用于生成项目封面：目录信息
     *
     * @param pbId
     * @return
     */
    public Element handleBlFileList(String pbId) {
        Element rowDataElement = DocumentHelper.createElement("ROWDATA");

        int index = 0;
        // Adds one ROW per map entry, in insertion order. The attributes are fixed, apart from the
        // date, sort code, name and ids.
        for (Map.Entry<String, String> entry : reportFileFolderMap.entrySet()) {

            String fileName = entry.getValue();
            // A fresh UUID is made for each row and used as both ID and FILE_ID, unless the row is
            // the special entry below.
            String id = UUIDGenerator.generate();
            Element rowElement = DocumentHelper.createElement("ROW");
            // FILE_DATE is the current date as a string from CalendarUtil, so every row of one
            // call shares the same day.
            rowElement.addAttribute("FILE_DATE", CalendarUtil.getCurStrDate());
            rowElement.addAttribute("FILE_AMOUNT", "0");
            rowElement.addAttribute("EVENT_ID", "EVENT_ID");
            rowElement.addAttribute("FILE_VERSION", "");
            // Evaluates left to right, so the integer is added first and then turned into a
            // string. Index 0 gives "1", not "01".
            rowElement.addAttribute("SORT_CODE", index + 1 + "");
            rowElement.addAttribute("MEDIA", "电子");
            rowElement.addAttribute("IS_MUST", "0");
            rowElement.addAttribute("FILE_TYPE", "");
            rowElement.addAttribute("FILE_STATUS", "");
            rowElement.addAttribute("FILE_NAME", fileName);
            rowElement.addAttribute("HDL_DPTID", "");
            rowElement.addAttribute("HDL_EMPID", "");

            // Compares the map value, not the key. The entry whose display name is "其他材料" uses
            // pbId as ID and FILE_ID and gets CK_FLAG "1". Every other entry gets the generated id
            // and "0".
            if (fileName.equals("其他材料")) {
                rowElement.addAttribute("ID", pbId);
                rowElement.addAttribute("FILE_ID", pbId);
                rowElement.addAttribute("CK_FLAG", "1");
            } else {
                rowElement.addAttribute("ID", id);
                rowElement.addAttribute("FILE_ID", id);
                rowElement.addAttribute("CK_FLAG", "0");
            }
            rowDataElement.add(rowElement);

            index++;
        }

        return rowDataElement;
    }

    /**
     * 处理占位符的方法，用于生成项目封皮：申报材料
     *
     * @param pbId
     * @return
     */
    public Element handleBlFileCenterList(String pbId){
        Element rowDataElement = DocumentHelper.createElement("ROWDATA");
        try {
            // A blank pbId skips the lookup and returns an empty ROWDATA.
            if (StringUtils.isNotBlank(pbId)) {
                // The project's node is found by the name pbId inside the WORK_FLOW_STUFF
                // workspace. The rows are then built from that node's child list.
                Space space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);
                Node prjNode = nodeService.getNode(space.getId(), pbId, true);
                Integer nodeId = prjNode.getId();
                List<Node> nodeList = nodeService.getAllChildNodes(nodeId);

                if (nodeList != null && nodeList.size() > 0) {
                    // Maps each folder key to its 1-based position in reportFileFolderMap, used as
                    // PART_ORDER. Example: the third key maps to 3.
                    HashMap<String, Integer> fileIndexMap = new HashMap();
                    Integer index = 0;
                    for (Map.Entry<String, String> entry : reportFileFolderMap.entrySet()) {
                        fileIndexMap.put(entry.getKey(), index + 1);
                        index ++;
                    }


                    for (int i = 0; i < nodeList.size(); i++) {
                        Node childNode = nodeList.get(i);
                        String childName = childNode.getName();

                        // Keeps only File nodes whose extension is "pdf". The comparison ignores
                        // case, so "PDF" also matches.
                        if (childNode != null && childNode instanceof File) {
                            File file = (File) childNode;
                            if(file!=null && StringUtils.equalsIgnoreCase(file.getExtension(),"pdf")){
                                Integer parentId = childNode.getParentId();
                                // Makes one extra node lookup per kept PDF to read the name of its
                                // parent folder.
                                Node parentNode = nodeService.getNode(parentId);
                                String parentName = parentNode.getName();
                                // The parent folder name must be a key of the map with a non-null
                                // value. PDFs in any other folder add no row.
                                if (reportFileFolderMap.containsKey(parentName) && reportFileFolderMap.get(parentName) != null) {
                                    Element rowElement = DocumentHelper.createElement("ROW");
                                    rowElement.addAttribute("BODY", "");
                                    // NO is the fixed "89" on every row. ID is the parent folder's
                                    // id, so PDFs in the same folder share an ID.
                                    rowElement.addAttribute("NO", "89");
                                    rowElement.addAttribute("PART_ORDER", fileIndexMap.get(parentName).toString());
                                    rowElement.addAttribute("ID", parentId.toString());
                                    rowElement.addAttribute("INFO", reportFileFolderMap.get(parentName).toString());
                                    rowElement.addAttribute("CLASS_NAME", childNode.getDescription() == null ? "" : childNode.getDescription());
                                    rowElement.addAttribute("FILE_NAME", childName);
                                    rowDataElement.add(rowElement);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        // Any exception thrown inside the try block is caught, so the element is returned with
        // whatever rows were added before it.
        return rowDataElement;
    }

    /**
     * 处理占位符的方法，用于生成项目封皮：附件材料
     *
     * @param pbId
     * @return
     */
    public Element handleAttacheList(String pbId){
        // Returns a ROWDATA element with no ROW children. The pbId argument is not read.
        Element rowDataElement = DocumentHelper.createElement("ROWDATA");

        return rowDataElement;
    }

}
