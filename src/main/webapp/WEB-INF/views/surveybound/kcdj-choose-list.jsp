<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>选择宗地</title></head>
<body>
<h3>未选用的宗地</h3>
<table border="1">
    <tr><th>宗地编号</th><th>项目名称</th><th>用地单位</th><th>坐落</th><th>面积</th><th>业务类型</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="SB_NO"/></td><td><s:property value="PROJ_NAME"/></td><td><s:property value="UNIT_NAME"/></td>
            <td><s:property value="LAND_LOCATION"/></td><td><s:property value="ACTUAL_SURVEY_AREA"/></td><td><s:property value="BUSI_TYPE"/></td>
            <td><a href="kcdj-main!openKcdjMain.action?proid=<s:property value="SB_ID"/>">查看</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
