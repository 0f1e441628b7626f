<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地补偿安置方案公告办结台账</title></head>
<body>
<h3>征地补偿安置方案公告办结台账</h3>
<s:form namespace="/zdgg" action="zdgg!exportExcel" method="post">
<table border="1">
    <tr><th></th><th>公告号</th><th>批次</th><th>地块编号</th><th>地块名称</th><th>办结日期</th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><a href="<s:url namespace="/zdgg" action="zdgg!exportExcel"><s:param name="dkid" value="DKID"/></s:url>">导出</a></td><td><s:property value="GGH"/></td>
            <td><s:property value="PROJ_NAME"/></td><td><s:property value="PRO_CODE"/></td><td><s:property value="PRO_NAME"/></td>
            <td><s:date name="WF_DATE" format="yyyy-MM-dd"/></td></tr>
    </s:iterator>
</table>
地块（逗号分隔）<input name="dkid" size="80" value="<s:iterator value="splitParam.rows" status="st"><s:property value="DKID"/><s:if test="!#st.last">,</s:if></s:iterator>"/>
<s:submit value="导出Excel"/>
</s:form>
</body>
</html>
