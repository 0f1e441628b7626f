<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>供地方式审查表</title></head>
<body>
<s:form namespace="/landsource" action="gddk-scb!saveRecord" method="post">
    <s:textfield name="gddkScb.proid" label="proid" readonly="true"/>
    <s:textfield name="gddkScb.xmmc" label="xmmc"/>
    <s:textfield name="gddkScb.yddw" label="yddw"/>
    <s:textfield name="gddkScb.sqmj" label="sqmj"/>
    <s:textfield name="gddkScb.ngzmj" label="ngzmj"/>
    <s:textfield name="gddkScb.ydwz" label="ydwz"/>
    <s:textfield name="gddkScb.yt" label="yt"/>
    <s:textfield name="gddkScb.gdfs" label="gdfs"/>
    <s:textfield name="gddkScb.szxzq" label="szxzq"/>
    <s:submit value="保存"/>
</s:form>
<a href="gddk-scb!goPagePrint.action?proid=<s:property value="gddkScb.proid"/>">打印</a>
</body>
</html>
