<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>项目文件</title></head>
<body>
<s:form namespace="/landsource" action="guapai-ydpzssh!saveXmwj" method="post">
    <s:hidden name="gyGdxm.gyId"/>
    <s:textfield name="gyGdxm.gdZmj" label="gdZmj"/>
    <s:hidden name="gyGdxmDk.dkid" value="%{gyGdxmDk == null ? gyGdxm.gyId : gyGdxmDk.dkid}"/>
    <s:textfield name="gyGdxmDk.nsrrDwmc" label="nsrrDwmc"/>
    <s:textfield name="gyGdxmDk.dkbh" label="dkbh"/>
    <s:textfield name="gyGdxmDk.tdzl" label="tdzl"/>
    <s:textfield name="gyGdxmDk.crjJnsj" label="crjJnsj"/>
    <s:textfield name="gyGdxmDk.lyrq" label="lyrq"/>
    <s:textfield name="gyGdxmPzsJbxx.proId" label="proId" readonly="true"/>
    <s:textfield name="gyGdxmPzsJbxx.ghtjwh" label="ghtjwh"/>
    <s:textfield name="gyGdxmPzsJbxx.ghtjsj" label="ghtjsj"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
