<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>挂牌出让公告</title></head>
<body>
<div>#request.dksum: <s:property value="#request.dksum"/></div>
<table border="1">
<tr><th>dkid</th><th>dkbh</th><th>xmmc</th><th>tdyt</th><th>ydArea</th></tr>
<s:iterator value="dkList" var="row">
<tr><td><s:property value="#row.dkid"/></td><td><s:property value="#row.dkbh"/></td><td><s:property value="#row.xmmc"/></td><td><s:property value="#row.tdyt"/></td><td><s:property value="#row.ydArea"/></td></tr>
</s:iterator>
</table>
<s:form namespace="/landsource" action="%{#act}!saveGpcrGg" method="post">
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
<a href="<s:property value="#act"/>!openGpdkqd.action?busyType=qd&amp;proid=<s:property value="gyGdxmGg.ggid"/>">地块清单</a>
</body>
</html>
