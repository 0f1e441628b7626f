<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>tdzz-xmtj-detail-list</title></head>
<body>
<h3>项目详细信息：<s:property value="tjlxvalue"/></h3>
<a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!goExcelXmtjDetail.action?tjlx=<s:property value="tjlx"/>&amp;tjlxvalue=<s:property value="tjlxvalue"/>&amp;qssj=<s:property value="qssj"/>&amp;jssj=<s:property value="jssj"/>">导出</a>
<table border="1">
    <tr><th>立项批准文号</th><th>项目名称</th><th>项目类型</th><th>项目规模</th><th>验收文号</th><th>增加耕地面积</th><th>年份</th></tr>
    <s:iterator value="tdzzZttzPcDetailList">
    <tr><td><s:property value="lxXmlxpzwh"/></td><td><s:property value="lxXmmc"/></td><td><s:property value="lxXmlx"/></td><td><s:property value="lxJszgm"/></td><td><s:property value="ysYswh"/></td><td><s:property value="lxXzgdmj"/></td><td><s:property value="lxNf"/></td></tr>
    </s:iterator>
</table>
</body>
</html>
