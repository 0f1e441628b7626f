<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>经营性用地出让呈报表</title></head>
<body>
<div>cbbtype: <s:property value="cbbtype"/></div>
<div>nodeId: <s:property value="nodeId"/></div>
<s:form namespace="/landsource" action="gy-crcbb!saveCrcbbRecord" method="post">
    <s:textfield name="gyCrcbb.crcbbId" label="crcbbId" readonly="true"/>
    <s:textfield name="gyCrcbb.proid" label="proid"/>
    <s:textfield name="gyCrcbb.cbbtype" label="cbbtype"/>
    <s:textfield name="gyCrcbb.bhOne" label="bhOne"/>
    <s:textfield name="gyCrcbb.bhTwo" label="bhTwo"/>
    <s:textfield name="gyCrcbb.bz1" label="bz1"/>
    <s:textfield name="gyCrcbb.bz2" label="bz2"/>
    <s:textfield name="gyCrcbb.tdbh" label="tdbh"/>
    <s:textfield name="gyCrcbb.crfs" label="crfs"/>
    <s:textfield name="gyCrcbb.ghyt" label="ghyt"/>
    <s:textfield name="gyCrcbb.crtdsl" label="crtdsl"/>
    <s:textfield name="gyCrcbb.tdxzZyjttd" label="tdxzZyjttd"/>
    <s:textfield name="gyCrcbb.tdxzGytd" label="tdxzGytd"/>
    <s:textfield name="gyCrcbb.tdxzGd" label="tdxzGd"/>
    <s:textfield name="gyCrcbb.tdxzYd" label="tdxzYd"/>
    <s:textfield name="gyCrcbb.tdxzCzcz" label="tdxzCzcz"/>
    <s:textfield name="gyCrcbb.tdxzSy" label="tdxzSy"/>
    <s:textfield name="gyCrcbb.tdxzLd" label="tdxzLd"/>
    <s:textfield name="gyCrcbb.tdzlEast" label="tdzlEast"/>
    <s:textfield name="gyCrcbb.tdzlWest" label="tdzlWest"/>
    <s:textfield name="gyCrcbb.tdzlSouth" label="tdzlSouth"/>
    <s:textfield name="gyCrcbb.tdzlNorth" label="tdzlNorth"/>
    <s:submit value="保存"/>
</s:form>
<a href="gy-crcbb!goPagePrint.action?proid=<s:property value="proid"/>&amp;crcbbId=<s:property value="crcbbId"/>">打印</a>
</body>
</html>
