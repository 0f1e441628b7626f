<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>建设用地报批项目</title></head>
<body>
<table border="1">
    <tr><th>项目编号</th><th>项目名称</th><th>建设单位</th><th>项目位置</th><th>行政区</th><th>受理时间</th></tr>
    <s:iterator value="splitParam.rows">
        <tr>
            <td><s:property value="PROJECT_NO"/></td>
            <td><s:property value="PROJ_NAME"/></td>
            <td><s:property value="UNIT_NAME"/></td>
            <td><s:property value="PROJECT_LOCATION"/></td>
            <td><s:property value="REGION_CODE"/></td>
            <td><s:date name="ACCEPT_DATE" format="yyyy-MM-dd"/></td>
        </tr>
    </s:iterator>
</table>
</body>
</html>
