<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>选择批次地块（国有建设用地）</title></head>
<body>
<a href="<s:url namespace="/landsource" action="tdly-manage!getGdDkJsonByPc"><s:param name="pbId" value="pbId"/><s:param name="dkid" value="dkid"/></s:url>">批次地块及剩余面积（JSON）</a>
<%-- paramString: one entry per plot, separated by ;, each "plot id,area,remaining area,farmland,building land,unused land" --%>
<s:form namespace="/landsource" action="tdly-manage!saveSelectPcGdDkInfo" method="post">
    <s:hidden name="pbId"/>
    <s:hidden name="dkid"/>
    <s:textfield name="paramString" label="地块及面积" size="80"/>
    <s:submit value="确定"/>
</s:form>
</body>
</html>
