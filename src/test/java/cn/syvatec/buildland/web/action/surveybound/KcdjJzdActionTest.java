/*
 * Tests the boundary-point action: upload a coordinate file as a real multipart request, edit,
 * delete and print the points. upload() builds the multipart body by hand and puts a wrapped
 * request into the invocation context, so the action sees an uploaded file. points() reads the
 * stored points in index order, so list positions follow point numbering throughout.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPntCoord;

import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionSupport;

import java.util.List;
import java.util.Map;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.dispatcher.multipart.JakartaMultiPartRequest;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;

/**
 * Boundary points of a survey: read from an uploaded coordinate file (numbered J1... per ring, a
 * point that closes its ring numbered as the ring's first), edited, deleted and printed.
 */
public class KcdjJzdActionTest extends BuildlandTestCase {

    /**
     * Each line is polygon, ring, index, x, y. The fourth point repeats the first point's
     * coordinates and closes the ring.
     */
    private static final String POINTS = "1,1,1,3500000.5,40000000.5\n1,1,2,3500100,40000000.5\n"
            + "1,1,3,3500100,40000100\n1,1,4,3500000.5,40000000.5\n";

    public void testPointsUploadedEditedDeletedAndPrinted() throws Exception {
        KcdjJzdAction open = (KcdjJzdAction) run("/surveybound/kcdj-jzd.action", "proid", "jz-1");
        assertEquals("jz-1", open.getBlSurveyBound().getProId());
        // Before any upload the list holds a single row whose id is "demo".
        assertEquals("demo", open.getJzdlist().get(0).getPcdId());
        KcdjJzdAction action = upload("jz-1", "jzd.txt", POINTS);
        assertEquals("success", result);
        assertEquals("操作成功", action.getMessage());
        List<BlPntCoord> points = points("jz-1");
        assertEquals(4, points.size());
        assertEquals("J1", points.get(0).getPntNo());
        assertEquals("J3", points.get(2).getPntNo());
        // The closing fourth point is numbered J1, like the point it repeats.
        assertEquals("J1", points.get(3).getPntNo());
        // With xyFormat "xy" the first coordinate column becomes x.
        assertEquals(3500100.0, points.get(1).getxCoord().doubleValue());
        // Uploaded points get the default type "解析界址点".
        assertEquals("解析界址点", points.get(1).getPntType());
        // The list holds five rows for four stored points.
        assertEquals(5, action.getJzdlist().size());

        ActionProxy save = proxy("/surveybound/kcdj-jzd!saveRecord.action", "proid", "jz-1");
        Map<String, Object> params = save.getInvocation().getInvocationContext().getParameters();
        // Parameters are put straight into the invocation context because they are string arrays.
        // "demo" adds a new point, and the second id edits the existing J3.
        params.put("pcdIdArr", new String[]{"demo", points.get(2).getPcdId()});
        params.put("polygonNoArr", new String[]{"1", "1"});
        params.put("roundNoArr", new String[]{"1", "1"});
        params.put("pntIndexArr", new String[]{"5", "3"});
        params.put("pntNoArr", new String[]{"J5", "J3"});
        // J3 is posted with an x of 0, and its stored x of 3500100 is still there after the save.
        params.put("xcoordArr", new String[]{"3500050", "0"});
        params.put("ycoordArr", new String[]{"40000050", "40000100"});
        params.put("pntTypeArr", new String[]{"钢钉", ""});
        params.put("remarkArr", new String[]{"补点", ""});
        execute(save);
        assertTrue(response.getContentAsString(), response.getContentAsString().contains("保存成功！"));
        points = points("jz-1");
        assertEquals(5, points.size());
        // The new point, index 5, sorts last and keeps its posted type.
        assertEquals("钢钉", points.get(4).getPntType());
        assertEquals(3500100.0, points.get(2).getxCoord().doubleValue());

        // Ids are joined with a comma to delete the two highest-indexed points, leaving 3.
        String json = post("/surveybound/kcdj-jzd!deleteRecord.action", "ids", points.get(4).getPcdId() + "," + points.get(3).getPcdId());
        assertTrue(json, json.contains("操作成功"));
        assertEquals(3, points("jz-1").size());

        String xml = post("/surveybound/kcdj-jzd!goPagePrint.action", "proid", "jz-1");
        // The print XML carries the point count as a size field and lists the points under a JZD
        // detail; the x prints as 3500100.
        assertTrue(xml, xml.contains("name=\"size\" type=\"String\">3<") && xml.contains("<detail ID=\"JZD\">")
                && xml.contains(">3500100<"));
    }

    public void testUploadMistakes() throws Exception {
        // Without a multipart request there is no file, so the upload-error message is returned.
        assertEquals("上传文件出错!", ((KcdjJzdAction) run("/surveybound/kcdj-jzd!uploadJzdFile.action",
                "proid", "jz-2", "jzdType", "1")).getMessage());
        assertEquals("上传文件类型不正确!", upload("jz-2", "jzd.doc", POINTS).getMessage());
        // Non-numeric coordinates are reported as a file not matching the chosen type.
        assertEquals("请检查坐标文件是否匹配所选类型!", upload("jz-2", "jzd.txt", "1,1,1,东,北\n").getMessage());
        // None of the failed uploads stores a point.
        assertEquals(0, points("jz-2").size());
    }

    /**
     * Builds a one-part multipart body with boundary "b0" under the field name uploadFile. It then
     * wraps the request with a 1000000-byte limit and the system temp directory, so the action
     * receives the uploaded file and its name.
     */
    private KcdjJzdAction upload(String proid, String fileName, String content) throws Exception {
        ActionProxy proxy = proxy("/surveybound/kcdj-jzd!uploadJzdFile.action", "proid", proid, "jzdType", "1", "xyFormat", "xy");
        request.setMethod("POST");
        request.setContentType("multipart/form-data; boundary=b0");
        request.setContent(("--b0\r\nContent-Disposition: form-data; name=\"uploadFile\"; filename=\"" + fileName
                + "\"\r\nContent-Type: text/plain\r\n\r\n" + content + "\r\n--b0--\r\n").getBytes("UTF-8"));
        JakartaMultiPartRequest multiPart = new JakartaMultiPartRequest();
        multiPart.setMaxSize("1000000");
        proxy.getInvocation().getInvocationContext().put(ServletActionContext.HTTP_REQUEST, new MultiPartRequestWrapper(
                multiPart, request, System.getProperty("java.io.tmpdir"), new ActionSupport()));
        // Stores the outcome in the shared result field, as run does.
        result = execute(proxy);
        return (KcdjJzdAction) proxy.getAction();
    }

    private List<BlPntCoord> points(String proid) {
        // Points are found through their bound's project id and ordered by pntIndex.
        return bean(BaseDao.class).getByJpql("from BlPntCoord t where t.blSurveyBound.proId = ?0 order by t.pntIndex", proid);
    }
}
