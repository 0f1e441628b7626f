<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报批流程</title></head>
<body>
<h3>报批流程</h3>
<table border="1">
    <tr><th>批次</th><th>批次项目</th><th>批复文号</th><th>环节</th><th>开始时间</th><th>完成时间</th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="PCND"/></td><td><s:property value="PCXM"/></td><td><s:property value="PFWH"/></td>
            <td><s:property value="ACTIVITY_NAME"/></td><td><s:date name="BEGIN_TIME" format="yyyy-MM-dd HH:mm"/></td><td><s:date name="FINISH_TIME" format="yyyy-MM-dd HH:mm"/></td></tr>
    </s:iterator>
</table>
</body>
</html>
