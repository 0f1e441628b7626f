<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>caiwu-proj-pc-input</title></head>
<body>
批次: <s:property value="blProjBuild.projName"/><br/>
<table border="1">
    <tr><th>XMMC</th><th>SFXM</th><th>YSJE</th><th>SSJE</th><th>JFRQ</th><th></th></tr>
    <s:iterator value="jfmxList">
    <tr><td><s:property value="XMMC"/></td><td><s:property value="SFXM"/></td><td><s:property value="YSJE"/></td><td><s:property value="SSJE"/></td><td><s:property value="JFRQ"/></td><td><a href="${pageContext.request.contextPath}/caiwu/cw-proj!openRecord.action?cwId=<s:property value="CW_ID"/>&proid=<s:property value="PROID"/>">编辑</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
