<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-proj-input</title></head>
<body>
<s:form namespace="/chubei" action="cb-proj!saveRecord" method="post">
    <s:textfield name="cbProj.cbId" label="cbId" readonly="true"/>
    <s:textfield name="cbProj.dkMc" label="dkMc"/>
    <s:textfield name="cbProj.pc" label="pc"/>
    <s:textfield name="cbProj.dw" label="dw"/>
    <s:textfield name="cbProj.jhscDate" label="jhscDate"/>
    <s:textfield name="cbProj.scDate" label="scDate"/>
    <s:textfield name="cbProj.scMj" label="scMj"/>
    <s:textfield name="cbProj.jzMj" label="jzMj"/>
    <s:textfield name="cbProj.scCb" label="scCb"/>
    <s:textfield name="cbProj.crJg" label="crJg"/>
    <s:textfield name="cbProj.crj" label="crj"/>
    <s:textfield name="cbProj.tdDyqr" label="tdDyqr"/>
    <s:textfield name="cbProj.tdTxqlr" label="tdTxqlr"/>
    <s:textfield name="cbProj.tdZl" label="tdZl"/>
    <s:textfield name="cbProj.zdBh" label="zdBh"/>
    <s:textfield name="cbProj.tdZh" label="tdZh"/>
    <s:textfield name="cbProj.syqLx" label="syqLx"/>
    <s:textfield name="cbProj.tdYt" label="tdYt"/>
    <s:textfield name="cbProj.zdMj" label="zdMj"/>
    <s:textfield name="cbProj.dyMj" label="dyMj"/>
    <s:textfield name="cbProj.dj" label="dj"/>
    <s:textfield name="cbProj.dyJe" label="dyJe"/>
    <s:textfield name="cbProj.dysdDate" label="dysdDate"/>
    <s:textfield name="cbProj.cxQx" label="cxQx"/>
    <s:textfield name="cbProj.qlSx" label="qlSx"/>
    <s:textfield name="cbProj.remark" label="remark"/>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/chubei/cb-proj!getBusiJSONProperty.action?cbId=<s:property value="cbId"/>">图层属性</a>
</body>
</html>
