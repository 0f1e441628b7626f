<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>审查会签表</title></head>
<body>
<s:form namespace="/plot" action="plot-schqb!saveRecord" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="plotSchqb.schcId"/>
    <s:textfield name="plotSchqb.xmMc" label="xmMc"/>
    <s:textfield name="plotSchqb.geoArea" label="geoArea"/>
    createDate（yyyy-MM-dd）<input name="plotSchqb.createDate" value="<s:date name="plotSchqb.createDate" format="yyyy-MM-dd"/>"/><br/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/plot" action="plot-schqb!goPagePrint"><s:param name="proid" value="plotSchqb.schcId"/></s:url>">打印</a>
</body>
</html>
