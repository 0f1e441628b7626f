/*
 * Manages the boundary points (BlPntCoord rows) that belong to a project's survey-bound record
 * (BlSurveyBound) as a Struts2 action whose request parameters arrive through the setters. execute
 * resolves the project id and business type, loads or creates the survey bound, and prepares the
 * point list for the page. saveRecord upserts points posted as parallel arrays, and deleteRecord
 * removes points by id. uploadJzdFile parses an uploaded coordinate file, replaces the stored
 * points through setToDataBase, then reruns execute so the page shows the new data. goPagePrint
 * streams an XML document for printing. Each handler repeats the same busiType resolution against
 * the shared fields.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.SzdTypeService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.FileUtil;
import cn.syvatec.buildland.utils.JzdFileUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.File;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class KcdjJzdAction {
    @Autowired
    PublicDao publicDao;
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    SzdTypeService szdTypeService;

    /**
     * Project id. execute overwrites it with wiid when wiid is non-blank, and saveRecord keeps
     * only the part before the first comma.
     */
    private String proid;
    private String wiid;

    /**
     * result holds "true" or "false" as text and message holds the user-facing text; deleteRecord
     * and uploadJzdFile set them for the response.
     */
    private String result;
    private String message;
    private File uploadFile;           //上传文件

    /**
     * Must be integer text, because uploadJzdFile passes it to Integer.valueOf; the values "6" and
     * "8" get special handling there.
     */
    private String jzdType; //坐标类型
    /**
     * "xy" (case-insensitive) reads file column 3 as x and column 4 as y; any other value,
     * including null, swaps the two columns.
     */
    private String xyFormat;//xy顺序

    private List<BlPntCoord> jzdlist;
    private BlBuildlanditem blBuildlanditem;
    private BlSurveyBound blSurveyBound;
    private BlSupplyPlot blSupplyPlot;

    //界址点保存时需要的各属性
    private String[] pcdIdArr;
    private Integer[] polygonNoArr;
    private Integer[] roundNoArr;
    private Integer[] pntIndexArr;
    private String[] pntNoArr;
    private BigDecimal[] xcoordArr;
    private BigDecimal[] ycoordArr;
    private BigDecimal[] borderLengthArr;
    private String[] pntTypeArr;
    private String[] remarkArr;

    /**
     * Comma-separated point ids, URL-encoded as UTF-8, consumed by deleteRecord.
     */
    private String ids;
    private GyGdxmDk gyGdxmDk;
    /**
     * Option lists injected by bean name and only exposed to the view through their getters.
     */
    @Resource
    @Qualifier("jzdTypeList")
    List<PublicVo> jzdTypeList;
    @Resource
    @Qualifier("xyFormatList")
    List<PublicVo> xyFormatList;
    /**
     * May arrive as a comma list such as "gddk,other"; every handler keeps only the text before
     * the first comma, here "gddk".
     */
    private String busiType;  //业务类型
    /**
     * Consulted only when busiType is still blank after the lookups by wiid or proid.
     */
    private String parentProid;
    private String readOnly;            //查看状态
    /**
     * Passed unchanged to JzdFileUtil.getPntCoordArrList when an uploaded file is parsed.
     */
    private String check;      //勾选检查坐标验证正反
    /**
     * Prepares the page model and returns "success". It resolves ids, loads or creates the survey
     * bound, copies its points, appends a placeholder row, and loads supply-plot and, for "gddk",
     * plot data.
     */
    @SuppressWarnings("all")
    public String execute() throws Exception {
        // A non-blank wiid replaces proid, so every lookup below uses wiid.
        if (StringUtils.isNotBlank(wiid)){//是否存在wiid
            proid = wiid;
        }
        // The second lookup by proid runs only if the lookup by wiid gave a blank result. When
        // wiid was set, proid already equals wiid.
        if(StringUtils.isBlank(busiType)){
            busiType = PublicUtil.getBusiTypeByConfig(wiid);
        }
        if(StringUtils.isBlank(busiType)){
            busiType = PublicUtil.getBusiTypeByConfig(proid) ;
        }
        // busiType must be non-null by this point, or indexOf throws. The parentProid fallback
        // below is only reached when busiType is blank but not null, such as an empty string.
        if (busiType.indexOf(",")>-1){
            busiType = busiType.substring(0,busiType.indexOf(","));
        }

        //如果业务类型还为空  看是否存在集体返回的父项目id 如果存在的话 取集体的现场勘查
        if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid)){
            busiType = PublicUtil.getBusiTypeByConfig(parentProid);
        }
        // A failed lookup is only printed, so blBuildlanditem stays null and the page still
        // renders.
        try {
            blBuildlanditem = baseDao.getById(BlBuildlanditem.class,proid);
        }catch (Exception e){
            System.out.println(e.getMessage());
        }
        //勘测定界坐标信息
        blSurveyBound = blSurveyBoundService.findByProId(proid, busiType);
        // A missing survey bound is created and saved at once, so saveRecord later finds a parent
        // record to attach points to.
        if(blSurveyBound==null){
            blSurveyBound = new BlSurveyBound();
            blSurveyBound.setProId(proid);
            blSurveyBound.setSbId(UUIDGenerator.generate());
            blSurveyBound.setBusiType(busiType);
            baseDao.save(blSurveyBound);
        }

        if(blSurveyBound!=null && blSurveyBound.getBlPntCoords()!=null){//取界址点信息
            // Copying into a new ArrayList keeps the placeholder row added below out of the
            // entity's own point collection.
            jzdlist = new ArrayList<BlPntCoord>(blSurveyBound.getBlPntCoords());
        }
        if(jzdlist ==null){
            jzdlist= new ArrayList<>();
        }
        // The placeholder row has id "demo" and zero values. saveRecord skips it while x, y,
        // pntIndex, polygon and ring are not all positive. Once filled in, it is saved under a
        // fresh UUID instead of "demo".
        BlPntCoord vo = new BlPntCoord();
        vo.setPcdId("demo");
        vo.setBlSurveyBound(blSurveyBound);
        vo.setPntIndex(0);
        vo.setxCoord(new BigDecimal(0));
        vo.setyCoord(new BigDecimal(0));
        vo.setBorderLength(new BigDecimal(0));
        vo.setPolygonNo(1);
        vo.setRoundNo(1);
        jzdlist.add(vo);

        blSupplyPlot = PublicUtil.initSupplyPlot(blProjPlotRelService,blSupplyPlotService,blSurveyBound,proid);
        // Only for "gddk": the land-use code tdyt is replaced with its display name looked up
        // under type "tdyt". Any exception, including a failed lookup, is printed, and the code
        // stays as it was.
        if(busiType.equals("gddk")){
            try {
                gyGdxmDk = baseDao.getById(GyGdxmDk.class, proid);
                if (gyGdxmDk != null && StringUtils.isNotBlank(gyGdxmDk.getTdyt())) {
                    String tdyt = szdTypeService.findByTypeAndDm("tdyt", gyGdxmDk.getTdyt()).getMc();
                    gyGdxmDk.setTdyt(tdyt);
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }

        return "success";
    }


    /**
     * Inserts or updates each posted row under the project's survey bound. It renders a JSON
     * result and returns "none". If no survey bound is found, or pcdIdArr is null or empty,
     * nothing is saved and no JSON is rendered. proid must be non-null here because indexOf is
     * called on it directly.
     */
    public String saveRecord() throws Exception {
        if(proid.indexOf(",")>-1){
            proid = proid.substring(0,proid.indexOf(","));
        }

        if(StringUtils.isBlank(busiType)){
            busiType = PublicUtil.getBusiTypeByConfig(proid);
        }
        if (busiType.indexOf(",")>-1){
            busiType = busiType.substring(0,busiType.indexOf(","));
        }

        //如果业务类型还为空  看是否存在集体返回的父项目id 如果存在的话 取集体的现场勘查
        if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid)){
            busiType = PublicUtil.getBusiTypeByConfig(parentProid);
        }
        // Unlike execute, this never creates the survey bound; a null result means none of the
        // rows are saved.
        blSurveyBound = blSurveyBoundService.findByProId(proid,busiType);
        try {
            if(blSurveyBound!=null && pcdIdArr!=null&&pcdIdArr.length>0){
                for(int i=0;i<pcdIdArr.length;i++){
                    // Rows missing any required value are skipped silently rather than rejected.
                    if(polygonNoArr[i]==null||roundNoArr[i]==null||pntIndexArr[i]==null||
                            xcoordArr[i]==null||ycoordArr[i]==null){
                        continue;
                    }
                    // Zero or negative values also skip the row. For example, the untouched "demo"
                    // row with x = 0 is never saved.
                    if(xcoordArr[i].doubleValue()<=0||ycoordArr[i].doubleValue()<=0||
                            polygonNoArr[i].doubleValue()<=0||roundNoArr[i].doubleValue()<=0||
                            pntIndexArr[i].doubleValue()<=0){//如果坐标值为0 则跳过
                        continue;
                    }

                    BlPntCoord vo = new BlPntCoord();
                    // The "demo" id is swapped for a new UUID, so the getById check below finds
                    // nothing and the row is inserted.
                    if(pcdIdArr[i] !=null && pcdIdArr[i].equals("demo")){
                        vo.setPcdId(UUIDGenerator.generate());
                    }else{
                        vo.setPcdId(pcdIdArr[i]);
                    }
                    vo.setBlSurveyBound(blSurveyBound);
                    vo.setPolygonNo(polygonNoArr[i]);
                    vo.setRoundNo(roundNoArr[i]);
                    vo.setPntIndex(pntIndexArr[i]);
                    vo.setPntNo(pntNoArr[i]);
                    vo.setxCoord(xcoordArr[i]);
                    vo.setyCoord(ycoordArr[i]);
                    if(borderLengthArr!=null && borderLengthArr[i]!=null){
                        vo.setBorderLength(borderLengthArr[i]);
                    }
                    vo.setPntType(pntTypeArr[i]);
                    vo.setRemark(remarkArr[i]);

                    // The existing-row lookup by id chooses between insert and update, so a posted
                    // id that is not yet stored is inserted under that id.
                    BlPntCoord tempvo = baseDao.getById(BlPntCoord.class, vo.getPcdId());
                    if (tempvo == null) {
                        baseDao.save(vo);
                    } else {
                        baseDao.update(vo);
                    }

                }
                // Success is reported only after the loop finishes. An exception in any row stops
                // the loop and renders the failure JSON instead.
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            }
        }catch (Exception err){
            err.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    /**
     * Deletes each listed point id that exists and returns an AJAX response. message and result
     * start at the failure values and switch to success only when ids is non-blank and no
     * exception occurs. Ids that match no stored row are skipped without error.
     */
    @SuppressWarnings("all")
    public String deleteRecord() throws Exception {
        message = "操作异常";
        result="false";
        HashMap<String, Object> params = new HashMap<String, Object>();
        try{
            if (StringUtils.isNotBlank(ids)) {
                String idParam = URLDecoder.decode(ids,"utf-8");
                String idArr[] = idParam.split(",");
                for (int i = 0; i < idArr.length; i++) {
                    BlPntCoord tempvo = baseDao.getById(BlPntCoord.class, idArr[i]);
                    if (tempvo != null) {
                        baseDao.delete(BlPntCoord.class,idArr[i]);
                    }
                }
                message = "操作成功";
                result="true" ;
            }
        }catch (Exception err){
            err.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(),message,result);
    }


    /**
     * Handles a coordinate-file upload and then returns execute(), so the page reloads with the
     * stored points.
     */
    public String uploadJzdFile() throws Exception{
        //shape 的文件路径通过读取上传文件获取
        String filePath = getUploadFilePath();
        // These == checks match because getUploadFilePath returns these same string literals,
        // which Java interns; a real file path is a different object.
        if(filePath=="0"){
            message = "上传文件类型不正确!";
        }else if(filePath=="1"){
            message = "请选取上传文件!";
        }else if(filePath=="2"){
            message = "上传文件出错!";
        }else {

            String tempPath = filePath;
            // For type 8 the file is copied into the project's common/temp folder. filePath then
            // becomes that copy's URL for the parser, and tempPath becomes the copy's local path
            // for deletion. If no filename comes back, both keep the uploaded path.
            if (StringUtils.equalsIgnoreCase(jzdType, "8")) { //cad  先将文件路径转为url  然后调接口上图
                String filename = FileUtil.copyCadFile(filePath,null,ServletActionContext.getRequest());
                if(StringUtils.isNotBlank(filename)){
                    filePath = PlatformHelper.getBusiSystemServerURL("buildland") + "/common/temp/" + filename;
                    tempPath = PublicUtil.getProjectPath(ServletActionContext.getRequest()) + File.separator + "common" + File.separator + "temp" + File.separator + filename;
                }
            }
            // jzdType must parse as an integer; a null or non-numeric value throws
            // NumberFormatException out of this method.
            List<String[]> list = JzdFileUtil.getPntCoordArrList(filePath,proid,Integer.valueOf(jzdType),busiType,check);
            // A null list means the file did not parse for the chosen type; result is left unset
            // and no stored points change.
            if(list==null){
               message="请检查坐标文件是否匹配所选类型!";
            }else{
            // For type 6 the stored points are deleted first. Because the if/else that follows
            // tests only for "8", setToDataBase also runs for type 6 and its message replaces the
            // one set here.
            if(StringUtils.equals(jzdType,"6")){//shape
                blSurveyBoundService.deletePntCoord(proid,busiType);//shape上图不管是否存在数据 先删除原有数据
                message ="Shape文件上图成功！";
            }
            // Type 8 only deletes the stored points here and does not call setToDataBase.
            if(StringUtils.equals(jzdType,"8")){//cad
                blSurveyBoundService.deletePntCoord(proid,busiType);//cad上图不管是否存在数据 先删除原有数据
                message ="CAD文件上图成功！";
            }else{
                setToDataBase(list,proid,xyFormat);
                message="操作成功";
            }
            result="true";
          }
            // The file at tempPath is deleted whether or not parsing succeeded, but only when an
            // upload path was obtained.
            FileUtil.deleteFile(tempPath);
         }
        return execute();
    }

    /**
     * Replaces all stored points of the project with the parsed rows and numbers them. It returns
     * a status text that shadows the message field. Each row is read as: [0] polygon number, [1]
     * ring number, [2] index, [3] and [4] coordinates, optional [5] border length, optional [6]
     * point type. Columns 0 to 2 must be integer text.
     */
    @SuppressWarnings("all")
    private String setToDataBase(List<String[]> list,String proId,String xyFormat) throws Exception{
        String message = "";
        BigDecimal xcoord = new BigDecimal(0);
        BigDecimal ycoord = new BigDecimal(0);

        if(StringUtils.isNotBlank(proId)){

            if(StringUtils.isBlank(busiType)){
                busiType = PublicUtil.getBusiTypeByConfig(proId) ;
            }
            if (busiType.indexOf(",")>-1){
                busiType = busiType.substring(0,busiType.indexOf(","));
            }

            //如果业务类型还为空  看是否存在集体返回的父项目id 如果存在的话 取集体的现场勘查
            if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid)){
                busiType = PublicUtil.getBusiTypeByConfig(parentProid);
            }
            // The survey bound is created if missing, this time with the project name, so the
            // points below always have a parent.
            BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proId,busiType);
            if(blSurveyBound==null){
                blSurveyBound = new BlSurveyBound();
                blSurveyBound.setProId(proId);
                blSurveyBound.setSbId(UUIDGenerator.generate());
                blSurveyBound.setProjName(PlatformHelper.getProNameByProId(proId));
                blSurveyBound.setBusiType(busiType);
                baseDao.save(blSurveyBound);
            }

            // Existing points are removed before the insert loop, so a rerun replaces the data
            // rather than appending to it.
            blSurveyBoundService.deletePntCoord(proId,busiType);//不管是否存在数据 先删除原有数据

            // polygonNO and ringNO track the current polygon and ring, and J1 is the name given to
            // the current ring's first point. count is the number of rows seen so far in the
            // current polygon, and xyCoord is the raw text of the ring's first coordinate pair.
            Integer polygonNO=0,ringNO=0;//地块编号  组成界址点编号的第一部分   起始值为第一个地块编号
            String J1 = "";//初始值
            String no_new; //当前点的点编号
            Integer count = 0; //不同地块编号下边界点个数
            String xyCoord="";

            for (int i=0;i<list.size();i++){
                String[] strArray = list.get(i);
                Integer maxPntIndex =Integer.parseInt(strArray[2].trim());
                int polygonNo_new =  Integer.parseInt(strArray[0].trim());
                int ringNo_new =  Integer.parseInt(strArray[1].trim());

                if ("xy".equalsIgnoreCase(xyFormat)) {
                    xcoord = new BigDecimal(strArray[3].trim());
                    ycoord = new BigDecimal(strArray[4].trim());
                } else {
                    ycoord = new BigDecimal(strArray[3].trim());
                    xcoord = new BigDecimal(strArray[4].trim());
                }

                // The default name is J followed by count + 1. For example, the third row of a
                // polygon, with count = 2, becomes J3.
                no_new = "J"+(count+1);//假定一个地块内没有外环拐点

                // The first row starts numbering at J1. A polygon number of 0 looks the same as
                // the unset state, so this branch runs again on each such row and all of them
                // become J1.
                if(polygonNO==0) {//初始地块编号
                    polygonNO = polygonNo_new;
                    ringNO= ringNo_new;
                    J1 = "J1";
                    // Coordinates are compared as raw text, so the same value written as 1.0 and
                    // 1.00 counts as two different points.
                    xyCoord=strArray[3]+","+strArray[4];//不考虑浮点数的影响 即使没有外环拐点  两点坐标不一样也可以组成不同的点编号
                    no_new =J1;
                    count=1;
                }

                if(i>0){
                    // polygonNO is an Integer compared with an int, so it is unboxed and compared
                    // by value. The same holds for ringNO on the next line.
                    if(polygonNO==polygonNo_new){
                        if(ringNO==ringNo_new){//地块编号和环号相同
                            // A row that repeats the ring's first coordinates reuses that point's
                            // name. For example, a ring A,B,C,A is numbered J1,J2,J3,J1.
                            if(xyCoord.equals(strArray[3]+","+strArray[4])){//坐标相同
                                no_new =J1;//点编号为J1
                            }
                        }else{//地块编号相同 环号不同
                            ringNO= ringNo_new;
                            J1="J"+count;
                            no_new =J1;//点编号为J+过去count
                            xyCoord=strArray[3]+","+strArray[4];
                        }
                        count++;
                    }else{//地块编号不同
                        polygonNO = polygonNo_new;
                        ringNO= ringNo_new;
                        xyCoord=strArray[3]+","+strArray[4];
                        J1="J1";
                        count=1;
                        no_new =J1;//点编号为J1
                    }
                }


                BlPntCoord pntCoord = new BlPntCoord();
                pntCoord.setPcdId(UUIDGenerator.generate());
                pntCoord.setBlSurveyBound(blSurveyBound);
                // pntIndex runs 1, 2, 3, … across the whole file; it does not restart for each
                // polygon or ring.
                pntCoord.setPntIndex(i + 1);
                pntCoord.setPolygonNo(polygonNo_new);
                pntCoord.setPntNo(no_new);
                pntCoord.setRoundNo(ringNo_new);
                // The ring number is stored twice: as an integer in roundNo and as text in
                // ringLevel.
                pntCoord.setRingLevel(String.valueOf(ringNo_new));
                pntCoord.setxCoord(xcoord);
                pntCoord.setyCoord(ycoord);
                if(strArray.length>5  &&  StringUtils.isNotBlank(strArray[5])){
                    pntCoord.setBorderLength(new BigDecimal(strArray[5].trim()));
                }
                if(strArray.length>6  &&  StringUtils.isNotBlank(strArray[6])){
                    pntCoord.setPntType(strArray[6]);
                }
                // When column 6 is absent or blank, the point type falls back to a fixed default
                // label.
                if (StringUtils.isBlank(pntCoord.getPntType())) {//界址点类型
                    pntCoord.setPntType("解析界址点");
                }
                baseDao.save(pntCoord);
            }
            message = "成功导入！";

        }else{
            // With a blank proId nothing is deleted or written; only this message is returned.
            message = proId+"项目ID为空，界址点导入失败！";
        }
        return message;
    }

    /**
     * 获取上传文件路径
     * @return
     */
    private String getUploadFilePath(){
        // Returns the server-side path of the first uploaded file, or a code: "0" if its extension
        // is not txt, xls, zip or dwg (case-insensitive), "1" if the file input has no file names,
        // and "2" if the request is not multipart or no usable input was found. The cast assumes
        // Struts has already wrapped a multipart request in MultiPartRequestWrapper.
        if (ServletFileUpload.isMultipartContent(ServletActionContext.getRequest())) {
            MultiPartRequestWrapper multiWrapper = (MultiPartRequestWrapper) ServletActionContext.getRequest();
            Enumeration fileparams = multiWrapper.getFileParameterNames();

            while (fileparams != null && fileparams.hasMoreElements()) {
                String inputName = (String) fileparams.nextElement();
                String[] contentType = multiWrapper.getContentTypes(inputName);

                // Inputs without content types are passed over and the next parameter is tried.
                if (contentType != null && inputName.length()>0) {//如果file参数不存在 inputName 会==0,未检测到
                    String[] fileNames = multiWrapper.getFileNames(inputName);
                    if (fileNames != null && fileNames.length > 0) {//有数据
                        File[] files = multiWrapper.getFiles(inputName);
                        if (files != null) {
                            // The loop returns on its first pass, so only files[0] is ever
                            // checked, and an unsupported first file gives "0" even if a later one
                            // would fit.
                            for (int index = 0; index < files.length; index++) {
                                String strtxt = getExtension(fileNames[index], "");

                                if (StringUtils.equalsIgnoreCase("txt", strtxt)||
                                        StringUtils.equalsIgnoreCase("xls", strtxt) ||
                                        StringUtils.equalsIgnoreCase("zip", strtxt) ||
                                        StringUtils.equalsIgnoreCase("dwg",strtxt)) {//只传递第一个文件
                                    return files[index].getPath();
                                } else {
                                    return "0";//上传文件类型不正确

                                }
                            }
                        }
                    } else {
                        return "1";//请选取上传文件
                    }
                }
            }
        }
        return "2";//上传文件出错
    }

    /**
     * Returns the text after the last dot, or defExt if there is no dot or it is the final
     * character. For example, "a.b.TXT" gives "TXT", and "file." gives defExt.
     */
    private String getExtension(String filename, String defExt) {
        if ((filename != null) && (filename.length() > 0)) {
            int i = filename.lastIndexOf('.');
            if ((i > -1) && (i < (filename.length() - 1))) {
                return filename.substring(i + 1);
            }
        }
        return defExt;
    }

    /**
     * Writes a print XML document straight to the response as GBK-encoded text/xml and returns
     * "none". The summary part holds the point count, the barcode and the survey-bound fields, and
     * the detail part holds one entry per point. Any exception in the outer try is swallowed, so a
     * partly built document is still sent.
     */
    @SuppressWarnings("all")
    public String goPagePrint() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        try{
            // This overload takes no busiType, unlike the two-argument lookups in the other
            // handlers.
            blSurveyBound = blSurveyBoundService.findByProId(proid);
            // A missing record gets an empty, unsaved BlSurveyBound so the XML can still be
            // produced.
            if(blSurveyBound==null){
                blSurveyBound = new BlSurveyBound();
            }
            jzdlist = new ArrayList(blSurveyBound.getBlPntCoords());

            int size = jzdlist.size();

            xml.append("<data name=\"size\" type=\"String\">");//详细信息总行数
            xml.append(size);
            xml.append("</data>");

            String txm = "";
            if(StringUtils.isBlank(txm)){
                txm = blSurveyBound.getSbNo();
            }
            xml.append("<data name=\"txm\" type=\"String\">");//条形码
            // blBuildlanditem is not loaded in this method, so unless it was set earlier on this
            // action instance, the thirteen-zero fallback is written.
            xml.append(blBuildlanditem == null || blBuildlanditem.getTxm() == null ? "0000000000000" : blBuildlanditem.getTxm());
            xml.append("</data>");

            try {
                // Non-blank landName and useMode from the supply plot overwrite projName and
                // landUse on the survey bound before it is turned into XML. A failure here is
                // printed, and the survey bound keeps its own values.
                blSupplyPlot = PublicUtil.initSupplyPlot(blProjPlotRelService, blSupplyPlotService, blSurveyBound, proid);
                if(blSupplyPlot!=null){
                    if(StringUtils.isNotBlank(blSupplyPlot.getLandName())){
                        blSurveyBound.setProjName(blSupplyPlot.getLandName());
                    }
                    if(StringUtils.isNotBlank(blSupplyPlot.getUseMode())){
                        blSurveyBound.setLandUse(blSupplyPlot.getUseMode());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            xml.append(xmlBuildHelper.voToXml(blSurveyBound));
            xml.append("</datas>");//data合并

            detailXml.append("<detail ID=\"JZD\">\n");
            detailXml.append(xmlBuildHelper.voListToXml(jzdlist));//合并xml详细信息
        }catch (Exception e){
        }

        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        HttpServletResponse response = ServletActionContext.getResponse();
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }
    //get,set

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        // Filled from the request parameter. execute and saveRecord may rewrite the value before
        // using it.
        this.proid = proid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BlPntCoord> getJzdlist() {
        return jzdlist;
    }

    public void setJzdlist(List<BlPntCoord> jzdlist) {
        this.jzdlist = jzdlist;
    }

    public BlBuildlanditem getBlBuildlanditem() {
        return blBuildlanditem;
    }

    public void setBlBuildlanditem(BlBuildlanditem blBuildlanditem) {
        this.blBuildlanditem = blBuildlanditem;
    }

    public BlSurveyBound getBlSurveyBound() {
        return blSurveyBound;
    }

    public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
        this.blSurveyBound = blSurveyBound;
    }

    public String[] getPcdIdArr() {
        return pcdIdArr;
    }

    /**
     * The length of this array sets how many rows saveRecord reads from every parallel array.
     */
    public void setPcdIdArr(String[] pcdIdArr) {
        this.pcdIdArr = pcdIdArr;
    }

    public Integer[] getPolygonNoArr() {
        return polygonNoArr;
    }

    public void setPolygonNoArr(Integer[] polygonNoArr) {
        this.polygonNoArr = polygonNoArr;
    }

    public Integer[] getRoundNoArr() {
        return roundNoArr;
    }

    public void setRoundNoArr(Integer[] roundNoArr) {
        this.roundNoArr = roundNoArr;
    }

    public Integer[] getPntIndexArr() {
        return pntIndexArr;
    }

    public void setPntIndexArr(Integer[] pntIndexArr) {
        this.pntIndexArr = pntIndexArr;
    }

    public String[] getPntNoArr() {
        return pntNoArr;
    }

    public void setPntNoArr(String[] pntNoArr) {
        this.pntNoArr = pntNoArr;
    }

    public BigDecimal[] getXcoordArr() {
        return xcoordArr;
    }

    public void setXcoordArr(BigDecimal[] xcoordArr) {
        this.xcoordArr = xcoordArr;
    }

    public BigDecimal[] getYcoordArr() {
        return ycoordArr;
    }

    public void setYcoordArr(BigDecimal[] ycoordArr) {
        this.ycoordArr = ycoordArr;
    }

    public BigDecimal[] getBorderLengthArr() {
        return borderLengthArr;
    }

    public void setBorderLengthArr(BigDecimal[] borderLengthArr) {
        this.borderLengthArr = borderLengthArr;
    }

    public String[] getPntTypeArr() {
        return pntTypeArr;
    }

    public void setPntTypeArr(String[] pntTypeArr) {
        this.pntTypeArr = pntTypeArr;
    }

    public String[] getRemarkArr() {
        return remarkArr;
    }

    public void setRemarkArr(String[] remarkArr) {
        this.remarkArr = remarkArr;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public BlSupplyPlot getBlSupplyPlot() {
        return blSupplyPlot;
    }

    public void setBlSupplyPlot(BlSupplyPlot blSupplyPlot) {
        this.blSupplyPlot = blSupplyPlot;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public List<PublicVo> getJzdTypeList() {
        return jzdTypeList;
    }

    public void setJzdTypeList(List<PublicVo> jzdTypeList) {
        this.jzdTypeList = jzdTypeList;
    }

    public List<PublicVo> getXyFormatList() {
        return xyFormatList;
    }

    public void setXyFormatList(List<PublicVo> xyFormatList) {
        this.xyFormatList = xyFormatList;
    }

    public File getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
    }

    public String getJzdType() {
        return jzdType;
    }

    /**
     * Must be integer text whenever uploadJzdFile is called.
     */
    public void setJzdType(String jzdType) {
        this.jzdType = jzdType;
    }

    public String getXyFormat() {
        return xyFormat;
    }

    public void setXyFormat(String xyFormat) {
        this.xyFormat = xyFormat;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getParentProid() {
        return parentProid;
    }

    public void setParentProid(String parentProid) {
        this.parentProid = parentProid;
    }

    public String getCheck() {
        return check;
    }

    /**
     * Passed unchanged to the coordinate-file parser.
     */
    public void setCheck(String check) {
        this.check = check;
    }

    public String getWiid() {
        return wiid;
    }

    /**
     * A non-blank value here makes execute use it in place of proid.
     */
    public void setWiid(String wiid) {
        this.wiid = wiid;
    }

    public GyGdxmDk getGyGdxmDk() {
        return gyGdxmDk;
    }

    public void setGyGdxmDk(GyGdxmDk gyGdxmDk) {
        this.gyGdxmDk = gyGdxmDk;
    }
}
