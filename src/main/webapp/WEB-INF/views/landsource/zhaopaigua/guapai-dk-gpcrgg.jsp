<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地块挂牌出让公告</title></head>
<body>
<s:form namespace="/landsource" action="gy-churang!saveRecord" method="post">
    <s:textfield name="gyGdxmGg.ggid" label="ggid" readonly="true"/>
    <s:textfield name="gyGdxmGg.ggBh" label="ggBh"/>
    <s:textfield name="gyGdxmGg.tdyt" label="tdyt"/>
    <s:textfield name="gyGdxmGg.ydArea" label="ydArea"/>
    <s:textfield name="gyGdxmGg.sflp" label="sflp"/>
    <s:textfield name="gyGdxmGg.cjdj" label="cjdj"/>
    <s:textfield name="gyGdxmGg.cjj" label="cjj"/>
    <s:textfield name="gyGdxmGg.lybzj" label="lybzj"/>
    <s:submit value="保存"/>
</s:form>
<a href="gy-churang!goPagePrint.action?proid=<s:property value="gyGdxmGg.ggid"/>">打印</a>
</body>
</html>
