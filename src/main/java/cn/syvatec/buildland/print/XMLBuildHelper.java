package cn.syvatec.buildland.print;

import cn.syvatec.buildland.print.sign.SignVo;
import cn.syvatec.buildland.utils.CalendarUtil;

import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;
import com.gtis.spring.Container;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds the XML the client-side web print control fills its template with (sent as
 * text/xml; charset=GBK):
 * <pre>
 * &lt;?xml version="1.0" encoding="GBK"?&gt;
 * &lt;print&gt;&lt;datas&gt;&lt;data name="..." type="String"&gt;...&lt;/data&gt;...&lt;/datas&gt;
 * &lt;detail ID="..."&gt;&lt;row ID="0"&gt;&lt;data .../&gt;...&lt;/row&gt;...&lt;/detail&gt;...&lt;/print&gt;
 * </pre>
 * The callers build the data elements with voToXml and getSignToXml, open each detail themselves
 * and let voListToXml or hashMapListToXml write its rows and close it.
 */
public class XMLBuildHelper {
    /**
     * HEAD opens both print and datas. getPrintXml closes datas unless the data part already does.
     */
    private static final String HEAD = "<?xml version=\"1.0\" encoding=\"GBK\"?>\n<print><datas>";
    private static final String TAIL = "</print>";

    /** The data elements of one VO's plain properties, named after the properties. */
    public String voToXml(Object vo) {
        return new VoXml(vo).getXMLData();
    }

    /** One row per VO, then the closing detail tag. */
    public String voListToXml(List list) {
        // A null list is passed on as an empty one.
        return new VoListXml(list == null ? new ArrayList() : list).getXMLData();
    }

    /** One row per map (keys are the data names), then the closing detail tag. */
    public String hashMapListToXml(List<HashMap<String, String>> list) {
        VoListXml voListXml = new VoListXml();
        voListXml.setMaplist(list);
        return voListXml.getXMLDataByHashMap();
    }

    /**
     * The signatures of a business record, per sign key: the opinion as KEY, the signer as
     * KEY_NAME, the date as KEY_DATE and the picture as KEY_PIC (an image URL). Keys without a
     * signature get empty elements. A key mapped to true writes only its picture.
     */
    public String getSignToXml(String proid, HttpServletRequest request, Map<String, Boolean> keyMap) {
        StringBuilder sb = new StringBuilder();
        // A null keyMap returns before the sign service is looked up.
        if (keyMap == null) {
            return "";
        }
        SysSignService signService = (SysSignService) Container.getBean("SysSignService");
        for (Map.Entry<String, Boolean> entry : keyMap.entrySet()) {
            String key = entry.getKey();
            SignVo signVo = new SignVo();
            signVo.setSignKey(key);
            List<PfSignVo> signList = signService.getSignList(key, proid);
            // Only the first signature in the list is used. A null first entry counts as unsigned,
            // so that key's elements are written empty.
            if (signList != null && !signList.isEmpty() && signList.get(0) != null) {
                PfSignVo pfSignVo = signList.get(0);
                signVo.setSignId(pfSignVo.getSignId());
                signVo.setSignName(pfSignVo.getSignName());
                signVo.setSignOpinion(pfSignVo.getSignOpinion());
                signVo.setSignDate(pfSignVo.getSignDate());
                PfSignVo picVo = signService.getSignImage(pfSignVo.getSignId());
                // With no picture the URL stays unset and escapes to "", so KEY_PIC is still
                // written, just empty.
                if (picVo != null && picVo.getSignImage() != null && picVo.getSignImage().length > 0) {
                    signVo.setSignPicUrl(getSignPicUrl(request, pfSignVo.getSignId(), picVo.getSignImage()));
                }
            }
            // A null value counts as false, so the opinion, name and date are written.
            if (!Boolean.TRUE.equals(entry.getValue())) {
                VoXml.appendData(sb, key, signVo.getSignOpinion());
                VoXml.appendData(sb, key + "_NAME", signVo.getSignName());
                VoXml.appendData(sb, key + "_DATE", signVo.getSignDate() == null ? "" : CalendarUtil.date2China(signVo.getSignDate()));
            }
            // Written by hand rather than through appendData because its type is image, not
            // String. Every key gets one.
            sb.append("<data name=\"").append(VoXml.escape(key)).append("_PIC\" type=\"image\">");
            sb.append(VoXml.escape(signVo.getSignPicUrl())).append("</data>");
        }
        return sb.toString();
    }

    /** The whole document from the data elements and the detail sections. */
    public String getPrintXml(String dataXml, String detailXml) {
        StringBuilder sb = new StringBuilder(HEAD);
        sb.append(dataXml == null ? "" : dataXml);
        // Some callers close the datas element themselves before their details.
        if (dataXml == null || !dataXml.contains("</datas>")) {
            sb.append("</datas>");
        }
        sb.append(detailXml == null ? "" : detailXml);
        sb.append(TAIL);
        return sb.toString();
    }

    public String getPrintXml(String dataXml) {
        return getPrintXml(dataXml, "");
    }

    /**
     * Writes the signature picture to the temporary sign folder and returns the address of the
     * getSignServlet that serves it, as the other print pictures do.
     */
    private String getSignPicUrl(HttpServletRequest request, String signId, byte[] image) {
        try {
            // Pictures share one folder and are named by sign id, so printing the same signature
            // again overwrites its file.
            File dir = new File(System.getProperty("java.io.tmpdir"), "buildland-sign");
            dir.mkdirs();
            String fileName = signId + ".jpg";
            OutputStream out = new FileOutputStream(new File(dir, fileName));
            try {
                out.write(image);
            } finally {
                out.close();
            }
            return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort()
                    + request.getContextPath() + "/getSignServlet?filename=" + URLEncoder.encode(fileName, "UTF-8")
                    + "&filepath=" + URLEncoder.encode(dir.getAbsolutePath() + File.separator, "UTF-8");
        } catch (Exception e) {
            // Any failure gives "", so the picture element is empty and the print still proceeds.
            e.printStackTrace();
            return "";
        }
    }
}
