<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>选择地块</title></head>
<body>
<h3>选择地块</h3>
<p>批次：<s:iterator value="pcList"><s:property value="name"/>；</s:iterator></p>
<table border="1">
    <tr><th>批次</th><th>地块编号</th><th>地块名称</th><th>公告号</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="PROJ_NAME"/></td><td><s:property value="PRO_CODE"/></td><td><s:property value="PRO_NAME"/></td>
            <td><s:property value="GGH"/></td>
            <td><form action="<s:url namespace="/zdgg" action="zdgg!saveSelectPcDkInfo"/>" method="post">
                <input type="hidden" name="proid" value="<s:property value="proid"/>"/>
                <input type="hidden" name="wfType" value="<s:property value="wfType"/>"/>
                <input type="hidden" name="dkid" value="<s:property value="DKID"/>"/>
                <input type="hidden" name="pbId" value="<s:property value="PB_ID"/>"/>
                <input type="hidden" name="currProid" value="<s:property value="CURR_PROID"/>"/>
                <input type="hidden" name="ggh" value="<s:property value="GGH"/>"/>
                <input type="submit" value="选择"/></form></td></tr>
    </s:iterator>
</table>
<a href="<s:url namespace="/zdgg" action="zdgg"><s:param name="proid" value="proid"/><s:param name="wfType" value="wfType"/></s:url>">返回</a>
</body>
</html>
