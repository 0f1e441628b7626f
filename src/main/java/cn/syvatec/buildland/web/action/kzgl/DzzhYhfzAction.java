/*
 * Struts2 action for KcBtywDcb records with five views: a paged list, a full edit form, a narrower
 * form for a fixed set of columns, deletion and Excel export. Struts binds proid and kcBtywDcb
 * from the request before an action method runs. The open methods load the record, or build an
 * unsaved one, into kcBtywDcb for the view. The save methods write it back and reply with JSON
 * through Struts2Utils, then return "none". The full form also keeps a repeating table of
 * WYT_BXFYS rows as JSON in propertyJson, and opening it prepares file-center folders whose ids
 * and token are exposed through getters.
 */
package cn.syvatec.buildland.web.action.kzgl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.KcBtywDcb;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.printexcel.access.ExcelBean;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.QueryCondition;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 地质灾害易发片点 action
 */
@Results({@Result(name = "excel",location = "/common/jsp/DownExcel.jsp"),
          @Result(name = "success", location = "/WEB-INF/views/kzgl/dzzh-yhd-list.jsp"),
          @Result(name = "input", location = "/WEB-INF/views/kzgl/dzzh-yhd-input.jsp"),
          @Result(name = "mapView",location = "/WEB-INF/views/kzgl/dzzh-yhd-tz-view.jsp"),
          @Result(name = "tz",location = "/WEB-INF/views/kzgl/dzzh-yhd-tz-input.jsp")})
public class DzzhYhfzAction implements ServletRequestAware, ServletResponseAware {

    // Set through the ServletRequestAware and ServletResponseAware callbacks before an action
    // method runs; saveRecord reads the raw parameter map from request, and deleteRecord writes
    // its reply to response.
    private HttpServletRequest request;
    private HttpServletResponse response;

    // One record id, or several ids joined by semicolons for deleteRecord and goExcel; the open
    // methods replace a blank value with a fresh UUID, and goExcel treats blank as "export
    // everything".
    private String proid;
    private SplitParam splitParam;
    // result holds the text "true" or "false", not a boolean; the save methods compare it with
    // equals before rendering the JSON reply.
    private String message;
    private String result;

    @Autowired
    BaseDao baseDao;

    @Autowired
    private PublicDao publicDao;

    // Lookup lists injected by bean name and exposed only through the getters further down.
    @Resource
    @Qualifier("boolList")
    private List<PublicVo> boolList;

    @Resource
    @Qualifier("xplxList")
    private List<PublicVo> xplxList;

    @Resource
    @Qualifier("btlxList")
    private List<PublicVo> btlxList;

    @Resource
    @Qualifier("btWdmList")
    private List<PublicVo> btWdmList;

    @Resource
    @Qualifier("btDxs1List")
    private List<PublicVo> btDxs1List;

    @Resource
    @Qualifier("btDxs2List")
    private List<PublicVo> btDxs2List;

    @Resource
    @Qualifier("btTdlyList")
    private List<PublicVo> btTdlyList;

    @Resource
    @Qualifier("wytBxfysYfysList")
    private List<PublicVo> wytBxfysYfysList;

    @Resource
    @Qualifier("btXphl1List")
    private List<PublicVo> btXphl1List;

    @Resource
    @Qualifier("btXphl2List")
    private List<PublicVo> btXphl2List;

    @Resource
    @Qualifier("gmdjList")
    private List<PublicVo> gmdjList;

    @Resource
    @Qualifier("jglxList")
    private List<PublicVo> jglxList;

    @Resource
    @Qualifier("xpjglxList")
    private List<PublicVo> xpjglxList;

    @Resource
    @Qualifier("xpjglxList2")
    private List<PublicVo> xpjglxList2;

    @Resource
    @Qualifier("yzlxList")
    private List<PublicVo> yzlxList;

    @Resource
    @Qualifier("tzmsdList")
    private List<PublicVo> tzmsdList;

    @Resource
    @Qualifier("dxsltList")
    private List<PublicVo> dxsltList;

    @Resource
    @Qualifier("dxsBjlxList")
    private List<PublicVo> dxsBjlxList;

    @Resource
    @Qualifier("knswysList")
    private List<PublicVo> knswysList;

    @Resource
    @Qualifier("mqwdcdList")
    private List<PublicVo> mqwdcdList;

    @Resource
    @Qualifier("pmxtList")
    private List<PublicVo> pmxtList;

    @Resource
    @Qualifier("cqdjList")
    private List<PublicVo> cqdjList;

    @Resource
    @Qualifier("whdxList")
    private List<PublicVo> whdxList;

    @Resource
    @Qualifier("jcyjList")
    private List<PublicVo> jcyjList;

    @Resource
    @Qualifier("qcqfList")
    private List<PublicVo> qcqfList;

    @Resource
    @Qualifier("qcqfList")
    private List<PublicVo> zyjcList;

    @Resource
    @Qualifier("bqbrList")
    private List<PublicVo> bqbrList;

    @Resource
    @Qualifier("gczlList")
    private List<PublicVo> gczlList;

    @Resource
    @Qualifier("pdList")
    private List<PublicVo> pdList;

    // Bound from the submitted form on save, and loaded or freshly built by the open methods for
    // the view.
    private KcBtywDcb kcBtywDcb;

    // Ids of the three sub-folders made by createFileCenterNode; they stay 0 when that method has
    // not run or its file-center calls failed.
    private int nodeId_pingmt;

    private int nodeId_poumt;

    private int nodeId_smt;

    // File-center token for the record's folder, set by createFileCenterNode.
    private String token;

    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;

    // Builds paging parameters with an empty filter map and the statement name get_KC_BTYW_DCB,
    // exposes them through getSplitParam, and shows the list view.
    public String execute() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_KC_BTYW_DCB");
        return "success";
    }

    // Read-only view of one record; nothing is saved here, so a blank proid yields a fresh unsaved
    // record with a new id.
    public String viewTzRecord() throws Exception{

        if (StringUtils.isBlank(proid)) {
            proid =  UUIDGenerator.generate();
        }
        // With a freshly generated id this lookup normally finds nothing, so the branch below
        // builds an empty entity that carries that id.
        kcBtywDcb = baseDao.getById(KcBtywDcb.class, proid);
        if(kcBtywDcb==null){
            kcBtywDcb=new KcBtywDcb();
            kcBtywDcb.setBtywDcbId(proid);
        }

        return "mapView";
    }

    // Same load-or-build step as viewTzRecord, but forwards to the edit form for the fixed-column
    // fields.
    public String openTzRecord() throws Exception{

        if (StringUtils.isBlank(proid)) {
            proid =  UUIDGenerator.generate();
        }
        kcBtywDcb = baseDao.getById(KcBtywDcb.class, proid);
        if(kcBtywDcb==null){
            kcBtywDcb=new KcBtywDcb();
            kcBtywDcb.setBtywDcbId(proid);
        }

        return "tz";
    }

    // Saves the narrower form: a record that does not exist is inserted whole, while an existing
    // one gets only the nine listed columns copied onto the stored copy, so propertyJson and every
    // other column keep their stored values.
    public String saveTzRecord() throws Exception {
        message = "操作失败";
        result = "false";
        // This lookup sits outside the try, so an exception here, or a null kcBtywDcb, leaves the
        // method without sending the JSON failure reply.
        KcBtywDcb tempVo = baseDao.getById(KcBtywDcb.class, kcBtywDcb.getBtywDcbId());
        try {
            if(tempVo==null){
                baseDao.save(kcBtywDcb);
            }else{
                tempVo.setMc(kcBtywDcb.getMc());
                tempVo.setDlwzZlXian(kcBtywDcb.getDlwzZlXian());
                tempVo.setZz(kcBtywDcb.getZz());
                tempVo.setFzcs(kcBtywDcb.getFzcs());
                tempVo.setJcr(kcBtywDcb.getJcr());
                tempVo.setJcrLxdh(kcBtywDcb.getJcrLxdh());
                tempVo.setZrdw(kcBtywDcb.getZrdw());
                tempVo.setZrr(kcBtywDcb.getZrr());
                tempVo.setZrrLxdh(kcBtywDcb.getZrrLxdh());
                baseDao.update(tempVo);
            }
            // Reached only when save or update returned normally; otherwise the failure message
            // and "false" set at the top are sent.
            message = "操作成功";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
        }

        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));

        // "none" means no view is rendered, because the JSON reply has already been written.
        return "none";

    }

    // Opens the full form: loads or builds the record, rebuilds the property map from
    // propertyJson, and appends one empty WYT_BXFYS row whose id is the literal "demo". saveRecord
    // drops that row if it comes back blank, and gives it a new UUID if it was filled in.
    public String openRecord() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid =  UUIDGenerator.generate();
        }
        kcBtywDcb = baseDao.getById(KcBtywDcb.class, proid);
        if(kcBtywDcb==null){
            kcBtywDcb=new KcBtywDcb();
            kcBtywDcb.setBtywDcbId(proid);
        }


        HashMap dzzhMap = new HashMap();
        // fastjson returns nested JSON arrays as List objects, so a stored WYT_BXFYS array can be
        // cast to List and appended to below.
        if(StringUtils.isNotBlank(kcBtywDcb.getPropertyJson())){
            dzzhMap = JSON.parseObject(kcBtywDcb.getPropertyJson(),HashMap.class);
        }

        // Covers a propertyJson that parses to null, such as the text "null".
        if(dzzhMap==null){
            dzzhMap = new HashMap();
        }
        // Makes sure the row list exists before the template row is added. Example: two stored
        // rows give a list of three, and WYT_BXFYS_SIZE becomes 3.
        if(!dzzhMap.containsKey("WYT_BXFYS")){
            List wytBxfysList =  new ArrayList();
            dzzhMap.put("WYT_BXFYS",wytBxfysList);
        }
        List wytBxfysList =  (List) dzzhMap.get("WYT_BXFYS");
        HashMap map1 = new HashMap();
        map1.put("WYT_BXFYS_ID","demo");
        map1.put("WYT_BXFYS_XH",null);
        map1.put("WYT_BXFYS_FSSJ",null);
        map1.put("WYT_BXFYS_GM",null);
        // The template row uses the bare key WYT_BXFYS_YFYS_, whereas rows saved by saveRecord
        // carry that key with a position suffix.
        map1.put("WYT_BXFYS_YFYS_",null);
        map1.put("WYT_BXFYS_SWRS",null);
        map1.put("WYT_BXFYS_ZJJJSS",null);
        wytBxfysList.add(map1);
        dzzhMap.put("WYT_BXFYS",wytBxfysList);
        dzzhMap.put("WYT_BXFYS_SIZE",wytBxfysList.size());

        // Handed to the view as request attribute dzzhMap; saveRecord expects the form fields back
        // under parameter names that start with "#request" and contain ".dzzhMap.".
        request.setAttribute("dzzhMap",dzzhMap);
        // Any file-center error is caught and printed inside createFileCenterNode, so the form
        // still opens, with folder ids of 0.
        createFileCenterNode(proid); //创建文件中心节点（附件管理）

        System.out.println(JSON.toJSONString(dzzhMap));
        return "input";
    }

    // Saves the full form. It rebuilds the property map from the parameters, rebuilds the
    // WYT_BXFYS rows from parallel arrays, and writes the map as JSON into propertyJson. It then
    // inserts or updates the record and replies with JSON. Any exception inside the try is printed
    // and produces the failure reply.
    public String saveRecord() throws Exception {
        message = "操作失败";
        result = "false";

        try{
            HashMap dzzhMap = new HashMap();

            System.out.println(JSONUtil.serialize(request.getParameterMap()));
            List<Integer> xhList = new ArrayList<Integer>();
            HashMap<String,Integer> detailIdMap = new HashMap<String,Integer>();
            Map map = request.getParameterMap();
            Set<String> keySet = map.keySet();
            // Each parameter name is one of two kinds: a plain form field bound to dzzhMap, or a
            // row marker whose suffix is that row's number.
            for(String key:keySet){
                // The field name is the text after the last dot. Example: "#request.dzzhMap.FIELD"
                // with one value stores FIELD as that string; with values a and b it stores the
                // list [a, b].
                if(StringUtils.startsWith(key,"#request")&&StringUtils.contains(key,".dzzhMap.")
                        &&map.get(key)!=null&&StringUtils.isNotBlank(map.get(key).toString())){
                    Object[] valueArr = (Object[]) map.get(key);

                    if(valueArr!=null&&valueArr.length>0){
                        if(valueArr.length==1){
                            dzzhMap.put(StringUtils.substring(key,key.lastIndexOf(".")+1),valueArr[0]);
                        }else{
                            List tempList = new ArrayList();
                            for(int i=0;i<valueArr.length;i++){
                                tempList.add(valueArr[i]);
                            }
                            dzzhMap.put(StringUtils.substring(key,key.lastIndexOf(".")+1),tempList);

                        }
                    }
                }else if(StringUtils.startsWith(key,"WYT_BXFYS.WYT_BXFYS_ID_")){
                    // Example: "WYT_BXFYS.WYT_BXFYS_ID_3" adds row number 3 to xhList;
                    // Integer.valueOf throws on a non-numeric suffix, which sends the failure
                    // reply.
                    String xhString = StringUtils.replace(key,"WYT_BXFYS.WYT_BXFYS_ID_","");
                    Integer xhInteger = Integer.valueOf(xhString);
                    xhList.add(xhInteger);
                    detailIdMap.put(request.getParameterValues(key).toString(),xhInteger);
                }
            }
            // After sorting, the i-th number in xhList is matched to the i-th submitted row value,
            // which assumes the rows arrive in ascending number order.
            Collections.sort(xhList);
            System.out.println(JSON.toJSONString(xhList));


            List wytBxfysList = new ArrayList();

            // Parallel arrays where index i is one row; every array must be at least as long as
            // idArr, or indexing throws and the failure reply is sent.
            String[] idArr = request.getParameterValues("WYT_BXFYS.WYT_BXFYS_ID");
            String[] xhArr = request.getParameterValues("WYT_BXFYS.WYT_BXFYS_XH");
            String[] fssjArr = request.getParameterValues("WYT_BXFYS.WYT_BXFYS_FSSJ");
            String[] gmArr = request.getParameterValues("WYT_BXFYS.WYT_BXFYS_GM");
            String[] swrsArr = request.getParameterValues("WYT_BXFYS.WYT_BXFYS_SWRS");
            String[] zjjjssArr = request.getParameterValues("WYT_BXFYS.WYT_BXFYS_ZJJJSS");

            // Rows are rebuilt only when the count of numbered id markers equals the count of id
            // values; otherwise an empty list is saved, replacing any stored rows.
            if(idArr!=null&&idArr.length>0&&xhList!=null&&xhList.size()>0&&xhList.size()==idArr.length){

                // Counts the blank template rows skipped so far, so the YFYS key suffix (i -
                // index) numbers the kept rows without gaps. Example: rows [blank demo, r1, r2]
                // store r1 with suffix 0 and r2 with suffix 1.
                Integer index = 0;
                for(int i=0;i<idArr.length;i++){
                     HashMap map1 = new HashMap();
                    if("demo".equals(idArr[i])&&StringUtils.isBlank(xhArr[i])&&StringUtils.isBlank(fssjArr[i])
                            &&StringUtils.isBlank(gmArr[i])&&StringUtils.isBlank(swrsArr[i])&&StringUtils.isBlank(zjjjssArr[i])){
                        index++;
                    }else{
                        // A template row that was filled in gets a real id here, so each later
                        // save treats it as an ordinary row.
                        if("demo".equals(idArr[i])){
                            idArr[i] = UUIDGenerator.generate();
                        }
                        map1.put("WYT_BXFYS_ID",idArr[i]);
                        map1.put("WYT_BXFYS_XH",xhArr[i]);
                        map1.put("WYT_BXFYS_FSSJ",fssjArr[i]);
                        map1.put("WYT_BXFYS_GM",gmArr[i]);
                        // This field is multi-valued. It is read from the parameter carrying the
                        // row's original number, xhList.get(i), but stored under the renumbered
                        // key.
                        map1.put("WYT_BXFYS_YFYS_"+(i-index),request.getParameterValues("#WYT_BXFYS.WYT_BXFYS_YFYS_"+xhList.get(i)));
                        map1.put("WYT_BXFYS_SWRS",swrsArr[i]);
                        map1.put("WYT_BXFYS_ZJJJSS",zjjjssArr[i]);
                        wytBxfysList.add(map1);
                    }

                }
            }
            dzzhMap.put("WYT_BXFYS", wytBxfysList);
            dzzhMap.put("WYT_BXFYS_SIZE", wytBxfysList.size());

            // A form with no id saves as a new record under a fresh UUID.
            if (StringUtils.isBlank(kcBtywDcb.getBtywDcbId())) {
                kcBtywDcb.setBtywDcbId(UUIDGenerator.generate());
            }

            System.out.println(JSONUtil.serialize(dzzhMap));
            // The whole rebuilt map replaces the stored JSON, so property keys not submitted this
            // time are lost.
            kcBtywDcb.setPropertyJson(JSON.toJSONString(dzzhMap));
            // For an existing record the bound entity replaces the stored one, except for the
            // seven columns copied back below. Name and location therefore come from this form,
            // while the others keep the values saved by saveTzRecord.
            KcBtywDcb tempVo = baseDao.getById(KcBtywDcb.class,kcBtywDcb.getBtywDcbId());
            if(tempVo==null){
                baseDao.save(kcBtywDcb);
            }else{
                kcBtywDcb.setZz(tempVo.getZz());
                kcBtywDcb.setFzcs(tempVo.getFzcs());
                kcBtywDcb.setJcr(tempVo.getJcr());
                kcBtywDcb.setJcrLxdh(tempVo.getJcrLxdh());
                kcBtywDcb.setZrdw(tempVo.getZrdw());
                kcBtywDcb.setZrr(tempVo.getZrr());
                kcBtywDcb.setZrrLxdh(tempVo.getZrrLxdh());
                baseDao.update(kcBtywDcb);
            }
            message = "操作成功";
            result = "true";
        }catch(Exception e){
            e.printStackTrace();
        }

        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));

        return "none";
    }

    // Deletes every id in proid, split on semicolons, skipping ids with no stored record. A blank
    // proid deletes nothing and still reports success. The reply goes out through
    // PublicUtil.returnAjaxResponse with the message and flag.
    public String deleteRecord() throws Exception {
        try {
            String[] btywDcbIds=null;
            if (StringUtils.isNotBlank(proid)) {
                btywDcbIds = proid.split(";");
                for (int i=0; i<btywDcbIds.length; i++) {
                    KcBtywDcb vo = baseDao.getById(KcBtywDcb.class, btywDcbIds[i]);
                    if (vo!=null ) {
                        baseDao.delete(KcBtywDcb.class, btywDcbIds[i]);
                    }
                }
            }
            message = "删除数据成功！";
            result = "true";
        }catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }

        return PublicUtil.returnAjaxResponse(response, message, result);
    }
    
    // Returns "none" without writing any response content.
    public String goPagePrint() throws Exception {

        return "none";
    }

    /**
     * 用于生成excel的数据
     *
     * @param idList
     * @return
     */
    public List<String[]> getResult(String[] idList) {
        // The idList argument is overwritten by proid split on semicolons, so callers must set
        // proid first. Missing ids are skipped but j still advances, so ids a;b;c with b missing
        // give rows numbered 1 and 3.
        List<String[]> retList = new ArrayList<String[]>();
            idList = proid.split(";");
            for (int j = 0; j < idList.length; j++) {
                KcBtywDcb vo = baseDao.getById(KcBtywDcb.class, idList[j]);
                if (vo == null) {
                    continue;
                }

                // Each row has 80 slots, of which only the first ten are filled: the serial number
                // and nine text columns, with the rest left null.
                String[] strs = new String[80];
                strs[0] = (j + 1) + "";
                strs[1] = vo.getMc();
                strs[2] = vo.getDlwzZlXian();
                strs[3] = vo.getZz();
                strs[4] = vo.getFzcs();
                strs[5] = vo.getJcr();
                strs[6] = vo.getJcrLxdh();
                strs[7] = vo.getZrdw();
                strs[8] = vo.getZrr();
                strs[9] = vo.getZrrLxdh();
                retList.add(strs);
            }
        return retList;
    }

    // Builds the export rows, from all records when proid is blank or from the listed ids
    // otherwise. It puts them under group key "group1" in an ExcelBean with the named template and
    // mapping files, asks it to print using the request, and forwards to the download page.
    public String goExcel() throws Exception {
        List<String[]> retList = new ArrayList<String[]>();
        // A null proid gives a null idList, but it then takes the all-records branch, so idList is
        // used only when proid is non-empty.
        String[] idList = proid != null ? proid.split(";") : null;
        //如果有选择就打印选择项
        if(proid==null||"".equals(proid)){
            List<QueryCondition> queryCondition=new ArrayList<QueryCondition>();
            new QueryCondition("");
            // Fetches with an empty condition list, so no filter condition is applied; rows here
            // are numbered without gaps, unlike getResult.
            List<KcBtywDcb> lst = baseDao.get(KcBtywDcb.class, queryCondition);
            System.out.println(lst.size());
            for (int j = 0; j < lst.size(); j++) {
                KcBtywDcb vo = lst.get(j);
                String[] strs = new String[80];
                strs[0] = (j + 1) + "";
                strs[1] = vo.getMc();
                strs[2] = vo.getDlwzZlXian();
                strs[3] = vo.getZz();
                strs[4] = vo.getFzcs();
                strs[5] = vo.getJcr();
                strs[6] = vo.getJcrLxdh();
                strs[7] = vo.getZrdw();
                strs[8] = vo.getZrr();
                strs[9] = vo.getZrrLxdh();
                retList.add(strs);
            }
        }else {
            retList = getResult(idList);
        }

        String title = null;
        HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
        ExcelBean eb = new ExcelBean();
        map.put("group1", retList);
        eb.setGroupMap(map);
        //找到你的 request
        HttpServletRequest request = ServletActionContext.getRequest();
        //excel模板名称
        eb.setExcelTemplate("地质灾害隐患点台账.xls");
        eb.setExcelXml("地质灾害隐患点台账.xml");
        eb.printExcel(request);

        return "excel";
    }

    
    // Lower-cases a column name and, when isRemove_ is true and the name has an underscore,
    // camel-cases it. Example: "BTYW_DCB_ID" becomes "btywDcbId", while "a_b" becomes "ab" because
    // each later segment's first letter keeps its original case. An empty middle segment, as in
    // "A__B", makes substring throw.
    public String getLowerColumnName(String upperColumnName, boolean isRemove_) {
        String lowerColumnName = upperColumnName.toLowerCase();
        if (isRemove_ && upperColumnName.indexOf("_") > -1) {
            lowerColumnName = "";
            String[] _Arrays = upperColumnName.split("_");
            lowerColumnName += _Arrays[0].toLowerCase();
            for (int i = 1; i < _Arrays.length; i++) {
                lowerColumnName += _Arrays[i].substring(0,1) + _Arrays[i].substring(1, _Arrays[i].length()).toLowerCase();
            }
        }
        return lowerColumnName;
    }

    /**
     * 获取文件夹节点，没有则创建
     * @param nid
     * @param fName
     * @return
     */
    public Node getOrCreateNode(Integer nid, String fName) {
        // Tries to fetch the child folder first and creates it only if that call throws. If the
        // fetch returns null instead, it calls getNode again and sets the display name, name and
        // description before saving.
        Node nodeChild = null;
        try {
            nodeChild = nodeService.getNode(nid, fName, true);
        } catch (Exception e) {
            nodeChild = nodeService.createNode(nid, fName);
            nodeChild.setViewName(fName);
            nodeChild.setName(fName);
            nodeChild.setDescription(fName);
            nodeService.save(nodeChild);
        }
        if (nodeChild == null) {
            nodeChild = nodeService.getNode(nid, fName, true);
            nodeChild.setViewName(fName);
            nodeChild.setName(fName);
            nodeChild.setDescription(fName);
            nodeService.save(nodeChild);
        }
        return nodeChild;
    }

    /**
     * 创建（获取）文件夹节点
     * @param proID
     * @throws Exception
     */
    private void createFileCenterNode(String proID) throws Exception {
        // Gets the WORK_FLOW_STUFF workspace and the node named after the record id, takes its
        // token, then gets or creates three fixed sub-folders and stores their ids. Any exception
        // is only printed, leaving the remaining fields at their earlier values.
        Space space = null;
        try {
            space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);
            Node prjNode = nodeService.getNode(space.getId(), proID, true);
            Integer nodeId = prjNode.getId();
            token = nodeService.getToken(prjNode); //取得token
            Node pingmtNode = getOrCreateNode(nodeId, "平面图");
            nodeId_pingmt = pingmtNode.getId();
            Node poumtNode = getOrCreateNode(nodeId, "剖面图");
            nodeId_poumt = poumtNode.getId();
            Node smtNode = getOrCreateNode(nodeId, "素描图");
            nodeId_smt = smtNode.getId();
        } catch (Exception e) {
            System.out.println("文件中心异常：" + e.getMessage());
        }
    }

    // Called by Struts before the action method, so request is set for every action call.
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    // Called by Struts the same way; deleteRecord needs it to write its reply.
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    // No-argument getter for the flag; it overloads the export helper getResult(String[]), which
    // has a different signature.
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<PublicVo> getBoolList() {
        return boolList;
    }

    public void setBoolList(List<PublicVo> boolList) {
        this.boolList = boolList;
    }

    public List<PublicVo> getXplxList() {
        return xplxList;
    }

    public void setXplxList(List<PublicVo> xplxList) {
        this.xplxList = xplxList;
    }

    public List<PublicVo> getBtlxList() {
        return btlxList;
    }

    public void setBtlxList(List<PublicVo> btlxList) {
        this.btlxList = btlxList;
    }

    public List<PublicVo> getBtWdmList() {
        return btWdmList;
    }

    public void setBtWdmList(List<PublicVo> btWdmList) {
        this.btWdmList = btWdmList;
    }

    public List<PublicVo> getWytBxfysYfysList() {
        return wytBxfysYfysList;
    }

    public void setWytBxfysYfysList(List<PublicVo> wytBxfysYfysList) {
        this.wytBxfysYfysList = wytBxfysYfysList;
    }

    public KcBtywDcb getKcBtywDcb() {
        return kcBtywDcb;
    }

    public void setKcBtywDcb(KcBtywDcb kcBtywDcb) {
        this.kcBtywDcb = kcBtywDcb;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public List<PublicVo> getBtDxs1List() {
        return btDxs1List;
    }

    public void setBtDxs1List(List<PublicVo> btDxs1List) {
        this.btDxs1List = btDxs1List;
    }

    public List<PublicVo> getBtDxs2List() {
        return btDxs2List;
    }

    public void setBtDxs2List(List<PublicVo> btDxs2List) {
        this.btDxs2List = btDxs2List;
    }

    public List<PublicVo> getBtTdlyList() {
        return btTdlyList;
    }

    public void setBtTdlyList(List<PublicVo> btTdlyList) {
        this.btTdlyList = btTdlyList;
    }

    public List<PublicVo> getBtXphl1List() {
        return btXphl1List;
    }

    public void setBtXphl1List(List<PublicVo> btXphl1List) {
        this.btXphl1List = btXphl1List;
    }

    public List<PublicVo> getBtXphl2List() {
        return btXphl2List;
    }

    public void setBtXphl2List(List<PublicVo> btXphl2List) {
        this.btXphl2List = btXphl2List;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    public BaseDao getBaseDao() {
        return baseDao;
    }

    public void setBaseDao(BaseDao baseDao) {
        this.baseDao = baseDao;
    }

    public PublicDao getPublicDao() {
        return publicDao;
    }

    public void setPublicDao(PublicDao publicDao) {
        this.publicDao = publicDao;
    }

    public List<PublicVo> getGmdjList() {
        return gmdjList;
    }

    public void setGmdjList(List<PublicVo> gmdjList) {
        this.gmdjList = gmdjList;
    }

    public List<PublicVo> getJglxList() {
        return jglxList;
    }

    public void setJglxList(List<PublicVo> jglxList) {
        this.jglxList = jglxList;
    }

    public List<PublicVo> getXpjglxList() {
        return xpjglxList;
    }

    public void setXpjglxList(List<PublicVo> xpjglxList) {
        this.xpjglxList = xpjglxList;
    }

    public List<PublicVo> getXpjglxList2() {
        return xpjglxList2;
    }

    public void setXpjglxList2(List<PublicVo> xpjglxList2) {
        this.xpjglxList2 = xpjglxList2;
    }

    public List<PublicVo> getYzlxList() {
        return yzlxList;
    }

    public void setYzlxList(List<PublicVo> yzlxList) {
        this.yzlxList = yzlxList;
    }

    public List<PublicVo> getTzmsdList() {
        return tzmsdList;
    }

    public void setTzmsdList(List<PublicVo> tzmsdList) {
        this.tzmsdList = tzmsdList;
    }

    public List<PublicVo> getDxsltList() {
        return dxsltList;
    }

    public void setDxsltList(List<PublicVo> dxsltList) {
        this.dxsltList = dxsltList;
    }

    public List<PublicVo> getDxsBjlxList() {
        return dxsBjlxList;
    }

    public void setDxsBjlxList(List<PublicVo> dxsBjlxList) {
        this.dxsBjlxList = dxsBjlxList;
    }

    public List<PublicVo> getKnswysList() {
        return knswysList;
    }

    public void setKnswysList(List<PublicVo> knswysList) {
        this.knswysList = knswysList;
    }

    public List<PublicVo> getMqwdcdList() {
        return mqwdcdList;
    }

    public void setMqwdcdList(List<PublicVo> mqwdcdList) {
        this.mqwdcdList = mqwdcdList;
    }

    public List<PublicVo> getPmxtList() {
        return pmxtList;
    }

    public void setPmxtList(List<PublicVo> pmxtList) {
        this.pmxtList = pmxtList;
    }

    public List<PublicVo> getCqdjList() {
        return cqdjList;
    }

    public void setCqdjList(List<PublicVo> cqdjList) {
        this.cqdjList = cqdjList;
    }

    public List<PublicVo> getWhdxList() {
        return whdxList;
    }

    public void setWhdxList(List<PublicVo> whdxList) {
        this.whdxList = whdxList;
    }

    public List<PublicVo> getJcyjList() {
        return jcyjList;
    }

    public void setJcyjList(List<PublicVo> jcyjList) {
        this.jcyjList = jcyjList;
    }

    public List<PublicVo> getQcqfList() {
        return qcqfList;
    }

    public void setQcqfList(List<PublicVo> qcqfList) {
        this.qcqfList = qcqfList;
    }

    public List<PublicVo> getZyjcList() {
        return zyjcList;
    }

    public void setZyjcList(List<PublicVo> zyjcList) {
        this.zyjcList = zyjcList;
    }

    public List<PublicVo> getBqbrList() {
        return bqbrList;
    }

    public void setBqbrList(List<PublicVo> bqbrList) {
        this.bqbrList = bqbrList;
    }

    public List<PublicVo> getGczlList() {
        return gczlList;
    }

    public void setGczlList(List<PublicVo> gczlList) {
        this.gczlList = gczlList;
    }

    public List<PublicVo> getPdList() {
        return pdList;
    }

    public void setPdList(List<PublicVo> pdList) {
        this.pdList = pdList;
    }

    // Folder id set by createFileCenterNode during openRecord, or 0.
    public int getNodeId_pingmt() {
        return nodeId_pingmt;
    }

    public void setNodeId_pingmt(int nodeId_pingmt) {
        this.nodeId_pingmt = nodeId_pingmt;
    }

    // Folder id set by createFileCenterNode during openRecord, or 0.
    public int getNodeId_poumt() {
        return nodeId_poumt;
    }

    public void setNodeId_poumt(int nodeId_poumt) {
        this.nodeId_poumt = nodeId_poumt;
    }

    // Folder id set by createFileCenterNode during openRecord, or 0.
    public int getNodeId_smt() {
        return nodeId_smt;
    }

    public void setNodeId_smt(int nodeId_smt) {
        this.nodeId_smt = nodeId_smt;
    }

    // Null until createFileCenterNode has got the record folder's token.
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public NodeService getNodeService() {
        return nodeService;
    }

    public void setNodeService(NodeService nodeService) {
        this.nodeService = nodeService;
    }
}
