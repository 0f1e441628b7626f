<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>成交确认书</title></head>
<body>
<s:form namespace="/landsource" action="gy-churang!saveCjqrsRecord" method="post">
    <s:textfield name="gyGdxmCjqrs.cjqrsId" label="cjqrsId" readonly="true"/>
    <s:textfield name="gyGdxmCjqrs.proid" label="proid"/>
    <s:textfield name="gyGdxmCjqrs.gpr" label="gpr"/>
    <s:textfield name="gyGdxmCjqrs.gprDz" label="gprDz"/>
    <s:textfield name="gyGdxmCjqrs.jmr" label="jmr"/>
    <s:textfield name="gyGdxmCjqrs.jmrDz" label="jmrDz"/>
    <s:textfield name="gyGdxmCjqrs.gpsj" label="gpsj"/>
    <s:textfield name="gyGdxmCjqrs.dkmc" label="dkmc"/>
    <s:textfield name="gyGdxmCjqrs.jmdj" label="jmdj"/>
    <s:textfield name="gyGdxmCjqrs.tdzj" label="tdzj"/>
    <s:textfield name="gyGdxmCjqrs.tdyt" label="tdyt"/>
    <s:textfield name="gyGdxmCjqrs.tdmj" label="tdmj"/>
    <s:textfield name="gyGdxmCjqrs.lybzjJnsj" label="lybzjJnsj"/>
    <s:textfield name="gyGdxmCjqrs.lybzj" label="lybzj"/>
    <s:textfield name="gyGdxmCjqrs.qdsj" label="qdsj"/>
    <s:textfield name="gyGdxmCjqrs.qddd" label="qddd"/>
    <s:submit value="保存"/>
</s:form>
<a href="gy-churang!goPagePrintCjqrs.action?proid=<s:property value="cjqrsId"/>">打印</a>
</body>
</html>
