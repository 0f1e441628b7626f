package cn.syvatec.buildland.web.action.zdgg;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.GyGdxmSfbj;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.ZdggBcazfa;
import cn.syvatec.buildland.entity.ZdggBwd;
import cn.syvatec.buildland.entity.ZdggCbb;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggFybfqk;
import cn.syvatec.buildland.entity.ZdggZctdWzmj;
import cn.syvatec.buildland.entity.ZdggZctdfa;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.entity.ZdggZdbcazfy;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;

/**
 * Maps each result string returned by the action methods to its JSP. A method that returns a name
 * not in this list, other than "none", has no view to render.
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/zdgg/zdgg-edit-list.jsp")
        , @Result(name = "CbfaSpBwd", location = "/WEB-INF/views/zdgg/zdgg-cbfa-bwd.jsp")
        , @Result(name = "BcazfaBwd", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-bwd.jsp")
        , @Result(name = "BcazfaCbbSpBwd", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-bwd.jsp")
        , @Result(name = "FybfqkSpBwd", location = "/WEB-INF/views/zdgg/zdgg-fybfqk-bwd.jsp")
        , @Result(name = "ZctdfaSpBwd", location = "/WEB-INF/views/zdgg/zdgg-zctdfa-bwd.jsp")
        , @Result(name = "pcdkSelect", location = "/WEB-INF/views/zdgg/zdgg-pc-dk-select.jsp")
        , @Result(name = "cbfa", location = "/WEB-INF/views/zdgg/zdgg-cbfa-input.jsp")
        , @Result(name = "zctdfa", location = "/WEB-INF/views/zdgg/zdgg-zctdfa-input.jsp")
        , @Result(name = "Bcazfa", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-input.jsp")
        , @Result(name = "BcazfaCbb", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-input.jsp")
        , @Result(name = "BcazfaCbb_kfq", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-kfq-input.jsp")
        , @Result(name = "BcazfaInCbb", location = "/WEB-INF/views/zdgg/zdgg-cbb-bcazfa.jsp")
        , @Result(name = "Fybfqk", location = "/WEB-INF/views/zdgg/zdgg-fybfqk-input.jsp")
        , @Result(name = "ZdggTwoBjTz", location = "/WEB-INF/views/zdgg/zdggTwo-bjtz-list.jsp")
        , @Result(name = "excel", location = "/common/jsp/DownExcel.jsp")
        , @Result(name = "content", location = "/common/jsp/word-edit.jsp")
})
public class ZdggAction implements ServletResponseAware, ServletRequestAware {
    private HttpServletRequest request;
    private HttpServletResponse response;

    private String proid;

    private SplitParamImpl splitParam;

    private ZdggBwd zdggBwd;
    private ZdggCbfa zdggCbfa;
    private ZdggZctdfa zdggZctdfa;
    private ZdggBcazfa zdggBcazfa;
    private ZdggCbb zdggCbb;

    private ZdggFybfqk zdggFybfqk;

    private GyGdxmSfbj gyGdxmSfbj;
    private List<ZdggZctdWzmj> zdggZctdWzmjList;
    private List<ZdggZdbcazfy> zdggZdbcazfyDkList;
    private List<BlResetfarmer> blResetfarmerList;
    private List<ZdggZdbcAzrk> zdggZdbcAzrkList;
    private List<HashMap> pcDkList;
    private List<HashMap> djShDateList;
    private Double mjhj;

    private String message;
    private String result;

    private String ids;
    private String pbId;

    private String dkid;

    private String currProid;//当前项目id
    private String ggh;//公告号

    // The parallel arrays are bound from repeated form fields. They are expected to line up index
    // by index for each row.
    private String[] zdggRelIdArr;
    private String[] pcNameArr;
    private String[] dkNameArr;

    private String[] zctdWzArr;
    private Double[] zctdMjArr;

    private String[] zsIdArr;
    private String[] zhenZctdArr;
    private String[] cunZctdArr;
    private String[] zuZctdArr;
    private String[] dkidZctdArr;
    private String[] bcazfyIdArr;
    private String[] dkidArr;
    private String[] bzdDwArr;
    private String[] zhenArr;
    private String[] cunArr;
    private String[] zuArr;
    private Double[] azrsArr;
    private Double[] tdbcfArr;
    private Double[] azbzfArr;
    private Double[] qmbcfArr;
    private Double[] fyhjArr;

    // These fields are public and also have accessors, so both the field and the getter and setter
    // can be used to read or set them.
    public String spjsDate;
    public String djks;
    public String djjs;
    public String djdd;
    public String fhsj;
    
    public String title;

    private String wfType;
    private List<PublicVo> pcList;
    private WordExportModel wordExportModel;

    private String rid;
    private String taskid;

    /**
     * 生成预览文件
     *
     * @return
     * @throws Exception
     */
    public String goPagePrintGg3Zdbcazfybfqk() throws Exception {
        // Builds the print-preview XML and writes it straight to the response. Nothing is
        // forwarded to a JSP.
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // This call runs before zdggBwd is read, and zdggBwd is then serialized as the first part
        // of the XML.
        openFybfqkSpBwd();
        xml.append(xmlBuildHelper.voToXml(zdggBwd));
        // These keys name the signature and opinion slots whose data getSignToXml appends to the
        // XML. The same Boolean flag is passed for every key.
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("fybfqk_zdzxsc_cbyj", false);
        keyMap.put("fybfqk_zdzxsc_shyj", false);
        keyMap.put("fybfqk_zdzxsc_fsyj", false);
        keyMap.put("fybfqk_gbcsc_csyj", false);
        keyMap.put("fybfqk_gbcsc_shyj", false);
        keyMap.put("fybfqk_fgjzsp_spyj", false);
        keyMap.put("fybfqk_cw_shyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid, ServletActionContext.getRequest(), keyMap));
        // No detail rows are produced here, so the detail part is always empty.
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // The charset declared here must match how the client decodes the XML. It is also the
        // encoding the writer obtained below will use, because the content type is set before
        // getWriter is called.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out;
        out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        // "none" has no @Result mapping. Struts treats it as "no view", which is required here
        // because the body has already been written and closed.
        return "none";
    }


    /**
     * 解析字符串中的汉字或阿拉伯数字
     *
     * @param chineseNumber
     * @param attachNum
     * @return 补入位数后的阿拉伯数字
     */
    private String chineseNumber2IntStr(String chineseNumber, int attachNum) {
        // Converts the first number in the text, written either in ASCII digits or in Chinese
        // numerals, to a digit string left-padded with zeros to attachNum characters. Padding only
        // lengthens the result and never truncates it. Blank input gives "". Text with no digit or
        // numeral is returned unchanged.
        int result = 0;
        int temp = 1;//存放一个单位的数字如：十万
        int count = 0;//判断是否有chArr
        char[] cnArr = new char[]{'一', '二', '三', '四', '五', '六', '七', '八', '九'};
        char[] chArr = new char[]{'十', '百', '千', '万', '亿'};

        if (StringUtils.isBlank(chineseNumber)) return "";

        boolean isOk = false;
        boolean isNum = false;
        int begin = 0;
        // When "村" is present, the search starts at it, so any number written before it is
        // ignored. For example, in "3号和平村5组" only the 5 is read.
        if (StringUtils.contains(chineseNumber, "村"))
            begin = StringUtils.indexOf(chineseNumber, "村");
        String tmp = "一,二,三,四,五,六,七,八,九,十";
        int j = chineseNumber.length();
        // This loop finds where the number starts and which form it uses. A leading ASCII digit
        // selects the digit path. A numeral from 一 to 十 selects the Chinese path. Numerals cannot
        // start with 百, 千, 万 or 亿, so "百" alone is not recognised as a number.
        for (int i = begin; i < j; i++) {
            char c = chineseNumber.charAt(i);

            if ((c >= '0' && c <= '9')) {
                isOk = true;
                isNum = true;
                begin = i;
                break;
            } else if (StringUtils.contains(tmp, c)) {
                isOk = true;
                begin = i;
                break;
            }
        }
        if (!isOk) return chineseNumber;

        // Once the number has started, unit characters are accepted too. Collection stops at the
        // first character outside the chosen set. 零 is not in the set, so "一千零五" is read as "一千",
        // which gives 1000.
        tmp = "一,二,三,四,五,六,七,八,九,十,百,千,万,亿";
        String tmpStr = "";
        int j1 = chineseNumber.length();
        for (int i = begin; i < j1; i++) {
            char c = chineseNumber.charAt(i);
            if (isNum) {
                if (c >= '0' && c <= '9')
                    tmpStr = tmpStr + c;
                else
                    break;
            } else {
                if (StringUtils.contains(tmp, c))
                    tmpStr = tmpStr + c;
                else
                    break;
            }
        }
        chineseNumber = tmpStr;

        // Digits are kept as written, only padded. For example, "3组" with attachNum 2 gives "03",
        // and "12" with attachNum 1 stays "12".
        if (isNum) {
            if (attachNum > chineseNumber.length()) {
                int j2 = attachNum - chineseNumber.length();
                for (int i = 0; i < j2; i++) {
                    chineseNumber = "0" + chineseNumber;
                }
            }
            return chineseNumber;
        }
        // temp holds the current group and result holds the closed groups. A unit multiplies temp,
        // and the next digit after a unit moves temp into result. For example, "三百二十" runs 三 to
        // temp=3, 百 to temp=300, 二 to result=300 and temp=2, 十 to temp=20, and at the end result
        // is 320.
        for (int i = 0; i < chineseNumber.length(); i++) {
            boolean b = true;
            char c = chineseNumber.charAt(i);
            for (int j2 = 0; j2 < cnArr.length; j2++) {//非单位，即数字
                if (c == cnArr[j2]) {
                    // count is non-zero only when a unit has followed the previous digit. In that
                    // case a new digit starts a fresh group instead of overwriting the previous
                    // one.
                    if (0 != count) {//添加下一个单位之前，先把上一个单位值添加到结果中
                        result += temp;
                        temp = 1;
                        count = 0;
                    }
                    temp = j2 + 1;//将汉字转成int类型如：一 --> 1
                    b = false;
                    break;
                }
            }
            // A leading unit multiplies the initial temp of 1. For example, "十五" gives 10 + 5 =
            // 15, and "二十" gives 20.
            if (b) { //单位{'十','百','千','万','亿'}
                for (int j3 = 0; j3 < chArr.length; j3++) {
                    if (c == chArr[j3]) {
                        // Units stack on the current group, so "三十万" gives 3 × 10 × 10000 =
                        // 300000. Mixed magnitudes are summed group by group, so "一万二千" gives
                        // 10000 + 2000 = 12000. The arithmetic is in int, so a large group times 亿
                        // overflows without any error.
                        switch (j3) {
                            case 0:
                                temp *= 10;
                                break;
                            case 1:
                                temp *= 100;
                                break;
                            case 2:
                                temp *= 1000;
                                break;
                            case 3:
                                temp *= 10000;
                                break;
                            case 4:
                                temp *= 100000000;
                                break;
                        }
                        count++;
                    }
                }
            }
            // The last group is only added when the final character is reached. It is added
            // whether that character is a digit or a unit.
            if (i == chineseNumber.length() - 1) {//遍历到最后一个字符
                result += temp;
            }
        }
        chineseNumber = result + "";
        // The Chinese path pads in the same way as the digit path. For example, "五" with attachNum
        // 3 gives "005".
        if (attachNum > chineseNumber.length()) {
            int j2 = attachNum - chineseNumber.length();
            for (int i = 0; i < j2; i++) {
                chineseNumber = "0" + chineseNumber;
            }
        }
        return chineseNumber;
    }


    public void setServletRequest(HttpServletRequest arg0) {
        request = arg0;
    }

    public void setServletResponse(HttpServletResponse arg0) {
        response = arg0;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public SplitParamImpl getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParamImpl splitParam) {
        this.splitParam = splitParam;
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

    public ZdggBwd getZdggBwd() {
        return zdggBwd;
    }

    public void setZdggBwd(ZdggBwd zdggBwd) {
        this.zdggBwd = zdggBwd;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getPbId() {
        return pbId;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getWfType() {
        return wfType;
    }

    public void setWfType(String wfType) {
        this.wfType = wfType;
    }

    public ZdggCbfa getZdggCbfa() {
        return zdggCbfa;
    }

    public void setZdggCbfa(ZdggCbfa zdggCbfa) {
        this.zdggCbfa = zdggCbfa;
    }

    public ZdggZctdfa getZdggZctdfa() {
        return zdggZctdfa;
    }

    public void setZdggZctdfa(ZdggZctdfa zdggZctdfa) {
        this.zdggZctdfa = zdggZctdfa;
    }

    public ZdggBcazfa getZdggBcazfa() {
        return zdggBcazfa;
    }

    public void setZdggBcazfa(ZdggBcazfa zdggBcazfa) {
        this.zdggBcazfa = zdggBcazfa;
    }

    public ZdggCbb getZdggCbb() {
        return zdggCbb;
    }

    public void setZdggCbb(ZdggCbb zdggCbb) {
        this.zdggCbb = zdggCbb;
    }

    public ZdggFybfqk getZdggFybfqk() {
        return zdggFybfqk;
    }

    public void setZdggFybfqk(ZdggFybfqk zdggFybfqk) {
        this.zdggFybfqk = zdggFybfqk;
    }

    public GyGdxmSfbj getGyGdxmSfbj() {
        return gyGdxmSfbj;
    }

    public void setGyGdxmSfbj(GyGdxmSfbj gyGdxmSfbj) {
        this.gyGdxmSfbj = gyGdxmSfbj;
    }

    public List<HashMap> getPcDkList() {
        return pcDkList;
    }

    public void setPcDkList(List<HashMap> pcDkList) {
        this.pcDkList = pcDkList;
    }

    public String[] getZdggRelIdArr() {
        return zdggRelIdArr;
    }

    public void setZdggRelIdArr(String[] zdggRelIdArr) {

        this.zdggRelIdArr = zdggRelIdArr;
    }

    public String[] getPcNameArr() {
        return pcNameArr;
    }

    public void setPcNameArr(String[] pcNameArr) {
        this.pcNameArr = pcNameArr;
    }

    public String[] getDkNameArr() {
        return dkNameArr;
    }

    public void setDkNameArr(String[] dkNameArr) {
        this.dkNameArr = dkNameArr;
    }

    public String getCurrProid() {
        return currProid;
    }

    public void setCurrProid(String currProid) {
        this.currProid = currProid;
    }

    public String[] getZctdWzArr() {
        return zctdWzArr;
    }

    public void setZctdWzArr(String[] zctdWzArr) {
        this.zctdWzArr = zctdWzArr;
    }

    public List<ZdggZctdWzmj> getZdggZctdWzmjList() {
        return zdggZctdWzmjList;
    }

    public void setZdggZctdWzmjList(List<ZdggZctdWzmj> zdggZctdWzmjList) {
        this.zdggZctdWzmjList = zdggZctdWzmjList;
    }

    public List<ZdggZdbcazfy> getZdggZdbcazfyDkList() {
        return zdggZdbcazfyDkList;
    }

    public void setZdggZdbcazfyDkList(List<ZdggZdbcazfy> zdggZdbcazfyDkList) {
        this.zdggZdbcazfyDkList = zdggZdbcazfyDkList;
    }

    public String[] getZsIdArr() {
        return zsIdArr;
    }

    public void setZsIdArr(String[] zsIdArr) {
        this.zsIdArr = zsIdArr;
    }

    public String[] getBcazfyIdArr() {
        return bcazfyIdArr;
    }

    public void setBcazfyIdArr(String[] bcazfyIdArr) {
        this.bcazfyIdArr = bcazfyIdArr;
    }

    public String[] getDkidArr() {
        return dkidArr;
    }

    public void setDkidArr(String[] dkidArr) {
        this.dkidArr = dkidArr;
    }

    public String[] getBzdDwArr() {
        return bzdDwArr;
    }

    public void setBzdDwArr(String[] bzdDwArr) {
        this.bzdDwArr = bzdDwArr;
    }

    public List<HashMap> getDjShDateList() {
        return djShDateList;
    }

    public void setDjShDateList(List<HashMap> djShDateList) {
        this.djShDateList = djShDateList;
    }

    public Double getMjhj() {
        return mjhj;
    }

    public void setMjhj(Double mjhj) {
        this.mjhj = mjhj;
    }

    public String getGgh() {
        return ggh;
    }

    public void setGgh(String ggh) {
        this.ggh = ggh;
    }

    public String[] getZhenArr() {
        return zhenArr;
    }

    public void setZhenArr(String[] zhenArr) {
        this.zhenArr = zhenArr;
    }

    public String[] getCunArr() {
        return cunArr;
    }

    public void setCunArr(String[] cunArr) {
        this.cunArr = cunArr;
    }

    public String[] getZuArr() {
        return zuArr;
    }

    public void setZuArr(String[] zuArr) {
        this.zuArr = zuArr;
    }

    public Double[] getAzrsArr() {
        return azrsArr;
    }

    public void setAzrsArr(Double[] azrsArr) {
        this.azrsArr = azrsArr;
    }

    public Double[] getTdbcfArr() {
        return tdbcfArr;
    }

    public void setTdbcfArr(Double[] tdbcfArr) {
        this.tdbcfArr = tdbcfArr;
    }

    public Double[] getAzbzfArr() {
        return azbzfArr;
    }

    public void setAzbzfArr(Double[] azbzfArr) {
        this.azbzfArr = azbzfArr;
    }

    public Double[] getQmbcfArr() {
        return qmbcfArr;
    }

    public void setQmbcfArr(Double[] qmbcfArr) {
        this.qmbcfArr = qmbcfArr;
    }

    public Double[] getFyhjArr() {
        return fyhjArr;
    }

    public void setFyhjArr(Double[] fyhjArr) {
        this.fyhjArr = fyhjArr;
    }

    public String[] getZhenZctdArr() {
        return zhenZctdArr;
    }

    public void setZhenZctdArr(String[] zhenZctdArr) {
        this.zhenZctdArr = zhenZctdArr;
    }

    public String[] getCunZctdArr() {
        return cunZctdArr;
    }

    public void setCunZctdArr(String[] cunZctdArr) {
        this.cunZctdArr = cunZctdArr;
    }

    public String[] getZuZctdArr() {
        return zuZctdArr;
    }

    public void setZuZctdArr(String[] zuZctdArr) {
        this.zuZctdArr = zuZctdArr;
    }

    public String[] getDkidZctdArr() {
        return dkidZctdArr;
    }

    public void setDkidZctdArr(String[] dkidZctdArr) {
        this.dkidZctdArr = dkidZctdArr;
    }

    public Double[] getZctdMjArr() {
        return zctdMjArr;
    }

    public void setZctdMjArr(Double[] zctdMjArr) {
        this.zctdMjArr = zctdMjArr;
    }

    public List<BlResetfarmer> getBlResetfarmerList() {
        return blResetfarmerList;
    }

    public void setBlResetfarmerList(List<BlResetfarmer> blResetfarmerList) {
        this.blResetfarmerList = blResetfarmerList;
    }

    public List<ZdggZdbcAzrk> getZdggZdbcAzrkList() {
        return zdggZdbcAzrkList;
    }

    public void setZdggZdbcAzrkList(List<ZdggZdbcAzrk> zdggZdbcAzrkList) {
        this.zdggZdbcAzrkList = zdggZdbcAzrkList;
    }

    public String getSpjsDate() {
        return spjsDate;
    }

    public void setSpjsDate(String spjsDate) {
        this.spjsDate = spjsDate;
    }

    public String getDjks() {
        return djks;
    }

    public void setDjks(String djks) {
        this.djks = djks;
    }

    public String getDjjs() {
        return djjs;
    }

    public void setDjjs(String djjs) {
        this.djjs = djjs;
    }

    public String getDjdd() {
        return djdd;
    }

    public void setDjdd(String djdd) {
        this.djdd = djdd;
    }

    public String getFhsj() {
        return fhsj;
    }

    public void setFhsj(String fhsj) {
        this.fhsj = fhsj;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PublicVo> getPcList() {
        return pcList;
    }

    public void setPcList(List<PublicVo> pcList) {
        this.pcList = pcList;
    }

	public WordExportModel getWordExportModel() {
		return wordExportModel;
	}

	public void setWordExportModel(WordExportModel wordExportModel) {
		this.wordExportModel = wordExportModel;
	}

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
	public String getTaskid() {
		return taskid;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}
}
