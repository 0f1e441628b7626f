<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>出让金缴纳证明审批表</title></head>
<body>
<s:form namespace="/landsource" action="gy-gdxm-crjjn!saveCrjjnzmSpbRecord" method="post">
    <s:hidden name="gyGdxmCrjjn.crjjnId"/>
    <s:textfield name="gyGdxmCrjjn.bh" label="bh"/>
    <s:textfield name="gyGdxmCrjjn.bhFirst" label="bhFirst"/>
    <s:textfield name="gyGdxmCrjjn.bhTwo" label="bhTwo"/>
    <s:textfield name="gyGdxmCrjjn.bhThree" label="bhThree"/>
    <s:textfield name="gyGdxmCrjjn.sqDw" label="sqDw"/>
    <s:textfield name="gyGdxmCrjjn.crdkWz" label="crdkWz"/>
    <s:textfield name="gyGdxmCrjjn.crdkArea" label="crdkArea"/>
    <s:textfield name="gyGdxmCrjjn.crdkCrhth" label="crdkCrhth"/>
    <s:textfield name="gyGdxmCrjjn.bz" label="bz"/>
    <s:textfield name="gyGdxmCrjjn.crjjnId" label="crjjnId"/>
    <s:submit value="保存"/>
</s:form>
<a href="gy-gdxm-crjjn!goPagePrint.action?crjjnId=<s:property value="gyGdxmCrjjn.crjjnId"/>">打印</a>
</body>
</html>
